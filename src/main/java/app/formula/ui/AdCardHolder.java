/*
 * RecyclerView view holder that finds a row's title text view and a container view group once, in
 * the constructor, so a recycling adapter can bind the row without searching the view tree again.
 * Each cast assumes the layout holds that view type under the id.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import java.math.RoundingMode;
import java.nio.Buffer;

/**
 * Giữ dữ liệu của thẻ quảng cáo
 */
public class AdCardHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ViewGroup adContainer;
    private InterruptedException pendingError;

    public AdCardHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
        adContainer = (ViewGroup) itemView.findViewById(R.id.container_ad);
    }

    private Buffer getPayload() { return null;}

    protected RoundingMode getMode() {
        return null;
    }
}
