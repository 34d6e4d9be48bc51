package app.calc.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.keyboard.buttons.ButtonMode;
import app.mode.ModeRegistry;
import app.ui.multibutton.MultiButtonView;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFragmentTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** Records the key handler calls; SHIFT switches the keyboard to its shifted layer. */
    private static CalculatorEngine recorder(final FullKeyboardFragment keyboard, final List<String> calls) {
        return (CalculatorEngine) Proxy.newProxyInstance(CalculatorEngine.class.getClassLoader(),
                new Class[]{CalculatorEngine.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A key press reaches the handler, which runs the key's action (as handleClick does)
                        if (method.getName().equals("onKeyClick")) return ((MultiButtonView) args[0]).isActive();
                        calls.add(method.getName());
                        if (method.getName().equals("onShift")) keyboard.setButtonMode(ButtonMode.SHIFT);
                        return false;
                    }
                });
    }

    private static <F extends FullKeyboardFragment> F show(F fragment, List<String> calls) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getFragmentName()).commitNow();
        fragment.setRenderer(recorder(fragment, calls));
        return fragment;
    }

    @Test
    public void keyCallsItsHandlerMethod_andShiftCallsTheShiftedOne() {
        List<String> calls = new ArrayList<>();
        FullKeyboardFragment keyboard = show(FullKeyboardFragment.newInstance(true), calls);

        keyboard.getView().findViewById(R.id.btn_one).performClick();
        assertEquals("onOne", calls.get(calls.size() - 1));

        keyboard.getView().findViewById(R.id.btn_shift).performClick();
        keyboard.getView().findViewById(R.id.btn_one).performClick();
        assertEquals("onOneShift", calls.get(calls.size() - 1));
    }

    @Test
    public void pocketKeyboardKeyCallsItsHandlerMethod() {
        List<String> calls = new ArrayList<>();
        SimpleKeyboardFragment keyboard = show(SimpleKeyboardFragment.newInstance(true), calls);

        keyboard.getView().findViewById(R.id.btn_seven).performClick();
        assertEquals("onSeven", calls.get(calls.size() - 1));
    }

    @Test
    public void modeKeyListsTheRegistryModes() {
        List<String> calls = new ArrayList<>();
        FullKeyboardFragment keyboard = show(FullKeyboardFragment.newInstance(true), calls);

        keyboard.getView().findViewById(R.id.btn_modes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        RecyclerView list = find(dialog.getWindow().getDecorView());
        assertNotNull(list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.txt_name);
        assertEquals(ModeRegistry.getModes().get(0).getTitle(keyboard.getContext()).toString(),
                name.getText().toString());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
