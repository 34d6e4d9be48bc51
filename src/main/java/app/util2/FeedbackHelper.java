/*
 * Static helpers for the user-facing side of the calculator. They give short labels for the
 * display format and calculation mode, and compose a feedback email that carries device and
 * settings details. They also open the project page in a browser. sendFeedback reads
 * CalculatorSettings and hands the message to an email chooser, and openWebsite reports failures
 * as a toast.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import app.mode.CalcMode;
import app.mode.EquationMode;
import app.mode.Mode;
import app.format.DisplayMode;
import app.settings.CalculatorSettings;

import com.soltavik.common.util.Toaster;
import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;

import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.util.Locale;

public class FeedbackHelper {

    private ClassLoader classLoaderRef;

    protected ThreadDeath pendingThread;

    public static String getModeLabel(Context context, DisplayMode fmt) {
        // FIXED, ENG and SCI come from string resources, ENG_SI is a fixed literal, and NORMAL or
        // any other value gives an empty label. A null fmt throws NullPointerException at the
        // switch.
        switch (fmt) {
            case ENG:
                return context.getString(R.string.eng);
            case FIXED:
                return context.getString(R.string.fix);
            case ENG_SI:
                return "ENG(SI)";
            case NORMAL:
                return "";
            case SCI:
                return context.getString(R.string.sci);
            default:
                return "";
        }
    }

    /**
     * Get name of current calculation mode
     */
    public static String getModeName(Mode mode) {
        // Checks run in order and mode must be non-null. Any EquationMode instance maps to SOLVE
        // by type, while the others need equality with a CalcMode constant, and an unmatched mode
        // gives an empty string.
        if (mode.equals(CalcMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(CalcMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(CalcMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(CalcMode.STAT)) {
            return "STAT";
        } else if (mode instanceof EquationMode) {
            return "SOLVE";
        } else if (mode.equals(CalcMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(CalcMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(CalcMode.VECTOR)) {
            return "VECTOR";
        } else {
            return "";
        }
    }

    public static void sendFeedback(Activity activity) {
        CalculatorSettings settings = new CalculatorSettings(activity);
        // The subject joins a fixed build label with the app's package name.
        String title = "Feedback for NCALC 3.6.2-beta-build-24-10-2018-02-release " + activity.getPackageName();
        StringBuilder body = new StringBuilder();
        body.append("API: ").append(Build.VERSION.SDK_INT).append("\n");
        // The version line gets a p or f suffix depending on ConnectivityChecker.check.
        body.append("App version: 905").append(ConnectivityChecker.check(activity) ? "p" : "f").append("\n");
        body.append("Locale: ").append(Locale.getDefault().toString()).append("\n");
        // Falls back to the natural textbook display value when no keyboard style is stored.
        body.append("Keyboard: ").append(settings.getString(activity.getString(R.string.pref_key_keyboard_style),
                activity.getString(R.string.value_keyboard_natural_textbook_display))).append("\n");
        body.append("Percent type: ").append(settings.getPercentCalculateType()).append("\n");

        body.append("Available core: ").append(Runtime.getRuntime().availableProcessors());

        // The message/rfc822 type makes the chooser offer email apps, with the feedback address,
        // subject and plain-text body prefilled.
        ShareCompat.IntentBuilder.from(activity).setType("message/rfc822")
                .addEmailTo(AppConstants.CONTACT_EMAIL)
                .setSubject(title)
                .setText((CharSequence) body.toString())
                .setChooserTitle((CharSequence) "Select email client").startChooser();
    }

    /**
     * Open the project page in a browser
     *
     * @param context - {@link Context}
     */
    public static void openWebsite(Context context) {
        // Any failure to start the activity is shown as a short toast with the exception's
        // message, for example an ActivityNotFoundException when no app can show the page.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PROJECT_URL));
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.show(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    private Float getFloatValue() {
        return null;
    }

    private IntBuffer getBufferValue() {
        return null;
    }

    protected ClassLoader getClassLoader() {
        return null;
    }

    protected StackOverflowError lastError;
}
