/*
 * Pager adapter that makes one CalcPageFragment for each theme returned by
 * InflaterProvider.getThemes, passing that theme's style resource and the page position. Page
 * titles are the theme labels, with " (Pro)" added for positions that InflaterProvider marks as
 * extended. The theme list is read once in the constructor, so the page count stays fixed for the
 * life of this adapter.
 */
package app.ui.fragment2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.ui.InflaterProvider;
import app.ui.ThemeOption;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CalcPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<ThemeOption> items;
    private FileOutputStream outputStream;
    protected IOException ioError;
    public UnsatisfiedLinkError linkError;
    public Class fragmentClass;

    public CalcPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        items = InflaterProvider.getThemes(context);
    }

    private ClassLoader getLoader() {
        return null;
    }

    private Byte getByteValue() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by FragmentStatePagerAdapter when it needs a fresh fragment; a position outside
        // the theme list throws IndexOutOfBoundsException.
        ThemeOption entry = items.get(position);
        return CalcPageFragment.newInstance(entry.getStyleRes(), position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = items.get(position).getLabel();
        if (InflaterProvider.isExtendedTheme(position)) {
            title += " (Pro)";
        }
        return title;
    }

    public AbstractMethodError getError() {
        return null;
    }


    public interface PageCallback {
        void onItemAdded(ThemeOption newPageItem);

        void onReset();
    }
}
