/*
 * A plain row type that parseAbs uses to hold an absolute-value group; it adds no behaviour beyond
 * RowBox.
 */
package app.math.layout;

import app.math.context.Context2;
import app.math.view.box.Node2;
import app.math.view.box.RowBox;

import java.util.ArrayList;

class DelimitedGroup extends RowBox {
    public DelimitedGroup(Context2 ctx,
                          ArrayList<Node2> children) {
        super(ctx, children);
    }
}
