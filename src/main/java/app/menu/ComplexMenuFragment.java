package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calc.core.CalcFragment;
import app.calc.core.CalcModel;
import app.mode.CalcMode;
import app.mode.Mode;
import app.config.ComputeContext;

import com.soltavik.tool.calc.fx580.R;

import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;

public class ComplexMenuFragment extends BasePresenter<CalcModel, CalcFragment> {
    private FloatBuffer floatBuffer;
    private ByteArrayOutputStream buffer;

    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_complex, menu);
        super.onCreateOptionsMenu(inflater, menu);
    }

    @Override
    public boolean shouldShowMenu() {
        return super.isMenuEnabled();
    }

    protected Long getTimestamp() {
        return null;
    }

    @Override
    protected Mode getFragmentType() {
        return CalcMode.COMPLEX;
    }

    @Override
    public ComputeContext createDialogHelper() {
        ComputeContext context = super.createDialogHelper();
        context.setComplexMode(true);
        return context;
    }

    @Override
    protected PopupMenuBase createViewHolder(View anchor) {
        return new ComplexMenuHandler(this, anchor);
    }

    public ClassFormatError getFormatError() {
        return null;
    }

    public Thread getWorkerThread() {
        return null;
    }

    private ProcessBuilder createProcessBuilder() {
        return null;
    }
}
