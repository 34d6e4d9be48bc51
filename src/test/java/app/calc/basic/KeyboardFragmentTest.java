/*
 * Robolectric tests of the calculator keypads, on two paths. Unit tests attach a keyboard fragment
 * to a bare themed HostActivity and swap its handler for a reflection proxy that records method
 * names, so each click can be matched to the handler method it reached. Screen tests start the
 * whole MainScreen at phone-sized qualifiers, send real touch events at key centres, and then read
 * the display or walk the key views. show must run before any click, because it installs the
 * recorder only once the fragment's view exists.
 */
package app.calc.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.display.ComputeDisplayFragment;
import app.keyboard.buttons.ButtonMode;
import app.mode.ModeRegistry;
import app.ui.multibutton.MultiButtonView;
import expr.ExpressionConverter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFragmentTest {

    /**
     * A minimal host for a lone keyboard fragment; the theme is set before super.onCreate so it is
     * already in force when the activity builds its window.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** Records the key handler calls; SHIFT switches the keyboard to its shifted layer. */
    private static CalculatorEngine recorder(final FullKeyboardFragment keyboard, final List<String> calls) {
        // Every CalculatorEngine method called on the proxy lands in invoke, so the test needs no
        // real engine.
        return (CalculatorEngine) Proxy.newProxyInstance(CalculatorEngine.class.getClassLoader(),
                new Class[]{CalculatorEngine.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A key press reaches the handler, which runs the key's action (as handleClick does)
                        if (method.getName().equals("onKeyClick")) return ((MultiButtonView) args[0]).isActive();
                        // Each other method name is appended in call order, so a test reads the
                        // last entry to learn which handler the most recent key reached.
                        calls.add(method.getName());
                        // Switching the fragment to SHIFT here mirrors a real shift key, so the
                        // next press goes to the shifted handler, e.g. onOne becomes onOneShift.
                        if (method.getName().equals("onShift")) keyboard.setButtonMode(ButtonMode.SHIFT);
                        return false;
                    }
                });
    }

    /**
     * The generic F hands back the caller's own fragment subtype. commitNow adds the fragment
     * synchronously, so its view exists before setRenderer replaces the handler with the recorder.
     */
    private static <F extends FullKeyboardFragment> F show(F fragment, List<String> calls) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getFragmentName()).commitNow();
        fragment.setRenderer(recorder(fragment, calls));
        return fragment;
    }

    /**
     * The list after these clicks is onOne, onShift, onOneShift; the shift press is what makes the
     * second press of the same key reach the shifted method.
     */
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

    /**
     * The pocket keyboard is checked only on its plain layer.
     */
    @Test
    public void pocketKeyboardKeyCallsItsHandlerMethod() {
        List<String> calls = new ArrayList<>();
        SimpleKeyboardFragment keyboard = show(SimpleKeyboardFragment.newInstance(true), calls);

        keyboard.getView().findViewById(R.id.btn_seven).performClick();
        assertEquals("onSeven", calls.get(calls.size() - 1));
    }

    /**
     * The mode key opens a dialog whose first RecyclerView lists the modes. A RecyclerView creates
     * its rows only during layout, so the list is measured and laid out at 1000×2000 px before row
     * 0 is read and compared with the first ModeRegistry title.
     */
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

    /**
     * Screen qualifiers as width and height in dp; each is applied before an activity is built, so
     * that activity lays out at that size.
     */
    private static final String[] PHONES = {"w360dp-h640dp", "w411dp-h891dp"};

    /** A finger's tap: down and up at the middle of the key's place on screen, sent to the window. */
    private static void tap(View root, int keyId) {
        View key = root.findViewById(keyId);
        int[] at = new int[2];
        // Screen coordinates are right here because the events go to the root decor view, which
        // spans the window.
        key.getLocationOnScreen(at);
        float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time now; the up's event time is 50 ms later, which makes a
        // short tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so the paused main looper is advanced 300 ms to run
        // that click and any delayed work before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Reads the display fragment's output expression in raw string form, e.g. "42".
     */
    private static String result(MainScreen screen) {
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    /**
     * AsyncTasks run inline on the calling thread so each = has finished before the tap helper
     * returns. Per phone: 7×6= gives 42; then clear, 2, SHIFT, x², = gives 2³ = 8.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapsOnTheKeysEvaluateAndShiftChangesTheLayer_atPhoneSizes() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String phone : PHONES) {
            RuntimeEnvironment.setQualifiers(phone);
            MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
            View root = screen.getWindow().getDecorView();
            for (int key : new int[]{R.id.btn_seven, R.id.btn_multiply, R.id.btn_six, R.id.btn_equals}) tap(root, key);
            assertEquals(phone, "42", result(screen));
            // x² squares; under SHIFT the same key cubes
            for (int key : new int[]{R.id.btn_clear, R.id.btn_two, R.id.btn_shift, R.id.btn_square, R.id.btn_equals}) tap(root, key);
            assertEquals(phone, "8", result(screen));
        }
    }

    /**
     * getNextStartedActivity takes started intents in order: the premium key's intent comes first,
     * and the MainScreen intent that follows the switch to the pocket keyboard comes second. The
     * stored layout stays FULL after the premium key and is COMPACT after the default-keyboard
     * key.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFullKeypadsKeyboardKeysOpenThePremiumScreenAndSwitchToThePocketKeyboard() {
        RuntimeEnvironment.setQualifiers(PHONES[0]);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        tap(root, R.id.btn_premium_keyboard);
        assertEquals(PremiumFeaturesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(KeyboardSwitcher.Layout.FULL_KEYBOARD, new KeyboardManager(screen).getKeyboardLayout());
        tap(root, R.id.btn_default_keyboard);
        assertEquals(KeyboardSwitcher.Layout.COMPACT_KEYBOARD, new KeyboardManager(screen).getKeyboardLayout());
        assertEquals(MainScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each key under the view: wholly on screen, of some size, and showing a label or an icon. */
    private static void assertKeysShown(String where, View view) {
        if (view instanceof MultiButtonView && view.getId() != View.NO_ID) {
            String name = where + " " + view.getResources().getResourceEntryName(view.getId());
            Rect shown = new Rect();
            assertTrue(name, view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                    && shown.height() == view.getHeight() && view.getHeight() > 0);
            View label = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1) : view;
            assertTrue(name, label.getHeight() > 0);
            assertTrue(name, label instanceof TextView ? ((TextView) label).getText().length() > 0
                    : ((ImageView) label).getDrawable() != null);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertKeysShown(where, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyKeyOfTheKeypadsIsOnScreenAndLabelled_atPhoneSizes() {
        for (String phone : PHONES) {
            RuntimeEnvironment.setQualifiers(phone);
            // The layout is stored before the activity is built, so the new screen opens with that
            // keypad.
            new KeyboardManager(RuntimeEnvironment.getApplication()).setKeyboardLayout(KeyboardSwitcher.Layout.FULL_KEYBOARD);
            MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
            assertKeysShown(phone + " full", screen.findViewById(R.id.pad_left));
            // a key's SHIFT label stands on that key
            ViewGroup square = screen.findViewById(R.id.btn_square);
            assertEquals(screen.getString(R.string.keyboard_function_cube),
                    ((TextView) ((ViewGroup) square.getChildAt(0)).getChildAt(0)).getText().toString());
            ((ViewPager) screen.findViewById(R.id.pager_keyboard)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertKeysShown(phone + " full, second pad", screen.findViewById(R.id.pad_right));

            new KeyboardManager(RuntimeEnvironment.getApplication()).setKeyboardLayout(KeyboardSwitcher.Layout.COMPACT_KEYBOARD);
            MainScreen pocket = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
            // The pocket layout is stored before a second screen is built, and its keyboard
            // fragment's whole view is walked.
            assertKeysShown(phone + " pocket", ((Fragment) pocket.getKeyboardFragment()).getView());

            // The converter opens on the category code "length", and its keyboard container is
            // checked the same way.
            Intent length = new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                    .putExtra(UnitConverterActivity.EXTRA_CATEGORY_CODE, "length");
            UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class, length).setup().visible().get();
            assertKeysShown(phone + " converter", converter.findViewById(R.id.container_keyboard));
        }
    }

    /**
     * Depth-first, parent before children: returns the first RecyclerView found, or null when the
     * tree has none.
     */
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
