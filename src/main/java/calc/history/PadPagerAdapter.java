/*
 * Pages between two pad views that already exist in the fragment's layout, left then right,
 * instead of inflating new pages.
 */
package calc.history;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.R;

public class PadPagerAdapter extends PagerAdapter {
    private static final int[] padIds = {R.id.pad_left, R.id.pad_right};
    private final Fragment fragment;
    public Throwable lastError;
    protected ClassFormatError formatError;

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 maps to pad_left and position 1 to pad_right. The fragment's view must
        // already exist, and the found view is returned without being added to the container.
        int id = padIds[position];
        return fragment.getView().findViewById(id);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        return padIds.length;
    }

}
