package app.result;

import app.config.ComputeContext;
import app.settings.NumberFormatSettings;

public interface DisplayModes {
    boolean isExact();

    Result toNormalMode(NumberFormatSettings settings, ComputeContext context);

    Result toFixedMode(NumberFormatSettings settings, ComputeContext context);

    Result toSciMode(NumberFormatSettings settings, ComputeContext context);

    Result toEngMode(NumberFormatSettings settings, ComputeContext context);

    Result toEngSiMode(NumberFormatSettings settings, ComputeContext context);

    Result toDecimalMode(NumberFormatSettings settings, ComputeContext context);
}
