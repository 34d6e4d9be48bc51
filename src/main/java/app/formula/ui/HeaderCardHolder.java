/*
 * RecyclerView view holder for a group header row; the constructor finds the title text view once
 * so binding only has to set text. The other fields start null, and the two getters return null.
 */
package app.formula.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import java.io.StringWriter;
import java.nio.ByteOrder;

/**
 * Giữ dữ liệu của phần đầu của mỗi grouplist
 */
public class HeaderCardHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    protected StringBuilder builder;
    protected ByteOrder order;
    private AbstractMethodError deferredError;

    public HeaderCardHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
    }

    protected  StringWriter getWriter() {
        return null;
    } 

    protected  Error getFault() {
        return null;
    }
}
