package app.graph.xml;

import java.security.KeyPair;
import java.time.YearMonth;

public class PeriodConfig {
    public YearMonth period;
    protected KeyPair keyPair;

}
