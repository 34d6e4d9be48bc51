/*
 * Supplies the settings pages to a ViewPager: getItem builds a new preference fragment for each of
 * the seven position constants and getPageTitle returns that page's string resource. The activity
 * passed to create provides both the support FragmentManager and the Context used for titles.
 * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, and getCount
 * bounds the positions it asks for.
 */
package app.settings;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import app.internal.misc.AboutFragment;
import app.internal.misc.CurrencyPreferenceFragment;
import app.internal.misc.FeedbackPreferenceFragment;
import app.internal.misc.GeneralPreferenceFragment;
import app.internal.misc.KeyboardPreferenceFragment;
import app.internal.misc.MathPreferenceFragment;
import app.internal.misc.NumberFormatFragment;

import com.soltavik.tool.calc.fx580.R;

import java.io.NotSerializableException;
import java.nio.ReadOnlyBufferException;

public class SettingsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page positions 0 to 6; getCount returns 7, so adding a page needs a new constant, a getItem
     * case, a title case and a higher count.
     */
    public static final int GENERAL = 0;
    public static final int KEYBOARD = 1;
    public static final int NUMBER_FORMAT = 2;
    /**
     * The DEGREE position shows MathPreferenceFragment, titled with the calculate string.
     */
    public static final int DEGREE = 3;
    public static final int FEEDBACK = 4;
    public static final int CURRENCY = 5;
    public static final int ABOUT = 6;
    private final Context context;
    public ReadOnlyBufferException lastError;
    private Throwable pendingError;

    /**
     * Returns a fresh fragment from each class's newInstance factory; reuse across calls is left
     * to FragmentPagerAdapter.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case GENERAL:
                fragment = GeneralPreferenceFragment.newInstance();
                break;
                
            case KEYBOARD:
                fragment = KeyboardPreferenceFragment.newInstance();
                break;
                
            case NUMBER_FORMAT:
                fragment = NumberFormatFragment.newInstance();
                break;
                
            case DEGREE:
                fragment = MathPreferenceFragment.newInstance();
                break;
                
            case FEEDBACK:
                fragment = FeedbackPreferenceFragment.newInstance();
                break;
                
            case CURRENCY:
                fragment = CurrencyPreferenceFragment.newInstance();
                break;
                
            case ABOUT:
                fragment = AboutFragment.newInstance();
                break;
                
            // Positions outside 0..6 fall back to a number format fragment rather than failing.
            default:
                fragment = NumberFormatFragment.newInstance();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 7;
    }

    /**
     * @return A title for the fragment at {@code position}
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case GENERAL:
                title = context.getString(R.string.display);
                break;
            case NUMBER_FORMAT:
                title = context.getString(R.string.format);
                break;
            case DEGREE:
                title = context.getString(R.string.calculate);
                break;
            case FEEDBACK:
                title = context.getString(R.string.vibrate_and_sound);
                break;
            case KEYBOARD:
                title = context.getString(R.string.keyboard);
                break;
            case CURRENCY:
                title = context.getString(R.string.unit_converter);
                break;
            case ABOUT:
                title = context.getString(R.string.about);
                break;

            // Unknown positions get an empty title.
            default:

                title = "";
        }
        return title;
    }

    /**
     * Private so instances come from create, which takes both arguments from one activity.
     */
    private SettingsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    public static SettingsPagerAdapter create(android.support.v7.app.AppCompatActivity fragmentActivity) {
        return new SettingsPagerAdapter(fragmentActivity.getSupportFragmentManager(), fragmentActivity);
    }

    private NotSerializableException getLastError() {
        return null;
    }
}
