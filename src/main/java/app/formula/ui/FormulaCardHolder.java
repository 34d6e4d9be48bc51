/*
 * RecyclerView view holder for a formula row that finds its title, two error texts, two images,
 * two progress bars, two containers and a favorite toggle in the constructor. The lookups happen
 * once per holder, so an adapter that recycles holders reuses these references. Each cast assumes
 * the layout defines the id with a matching view type; findViewById returns null for an id missing
 * from the view tree, leaving that field null.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.soltavik.tool.calc.fx580.R;

import java.nio.ReadOnlyBufferException;

/**
 * Lớp giữ dữ liệu của công thức
 */
public class FormulaCardHolder extends RecyclerView.ViewHolder {
    public TextView titleView, errorView, errorDetailView;
    public ImageView iconView, secondaryIconView;
    public ProgressBar progressBar, secondaryProgressBar;
    public ViewGroup imageContainer, titleContainer;

    private ReadOnlyBufferException lastFault;
    public ToggleButton favoriteToggle;
    public ClassLoader classLoader;

    public FormulaCardHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        errorView = (TextView) view.findViewById(R.id.txt_error);
        errorDetailView = (TextView) view.findViewById(R.id.txt_error2);
        iconView = (ImageView) view.findViewById(R.id.image_view);
        secondaryIconView = (ImageView) view.findViewById(R.id.image_view2);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        secondaryProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar2);
        imageContainer = (ViewGroup) view.findViewById(R.id.container_image_2);
        titleContainer = (ViewGroup) view.findViewById(R.id.container_title);
        favoriteToggle = (ToggleButton) view.findViewById(R.id.btn_add_to_favorite);
    }

    protected  TypeNotPresentException getStatus() {
        return null;
    }
}
