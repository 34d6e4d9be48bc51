/*
 * Holds a polar-form result as separate radius and angle token lists plus the raw input, each
 * wrapped in a new TermList when constructed. The display is the radius, then the polar operator,
 * then the angle. The angle is put in parentheses when its parse tree binds no tighter than that
 * operator. Converting to the alternative form returns the same object, and getParts gives the raw
 * input for the base-class conversions.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.matrix.TermList;
import app.config.ComputeContext;
import app.parse.ExpressionConverter;
import app.settings.NumberFormatSettings;
import math.bracket.BracketFactory;
import app.token2.ArithmeticOperators;
import app.token2.BinaryOperator;

import java.io.FileInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;

public class PolarResult extends BaseResult implements DisplayModes {
    private final TermList radius;
    private final TermList angle;
    private final TermList raw;

    public PolarResult(TermList raw, TermList radius, TermList angle) {
        this.raw = new TermList(raw);
        this.radius = new TermList(radius);
        this.angle = new TermList(angle);
    }

    private ObjectStreamException objectStreamError() {
        return null;
    }


    public TermList getRadius() {
        return radius;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings settings) {
        TermList displayList = new TermList();


        // substitute formats the radius only when it is a single number or a signed number; with
        // null settings it is added as stored.
        displayList.addAll(substitute(radius, settings));

        BinaryOperator polarAngle = ArithmeticOperators.polarOperator();
        displayList.add(polarAngle);

        //add brackets around angle if needed
        try {
            // The precedence of the angle's root node decides the brackets. For example, an angle
            // whose root operator has precedence equal to or lower than the polar operator is
            // wrapped so it reads as one operand.
            int angleTreePrecedence = ExpressionConverter.parseTree(angle).getPrecedence();
            if (angleTreePrecedence <= polarAngle.getPrecedence()) {
                displayList.add(BracketFactory.openParenthesis());
                displayList.addAll(substitute(angle, settings));
                displayList.add(BracketFactory.closeParenthesis());
            } else {
                displayList.addAll(substitute(angle, settings));
            }

        } catch (Exception e) {
            // If the angle cannot be parsed, it is appended without brackets rather than failing
            // the display.
            displayList.addAll(substitute(angle, settings));
        }

        return displayList;
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings settings, ComputeContext computeContext) {
        // The result is already polar, so there is nothing to convert to.
        return this;
    }

    @Override
    public String getLabel(Context context) {
        // Without an Android Context, the resource name itself is returned as the label text.
        if (context == null)
            return "output_format_polar";
        else
            return context.getString(R.string.output_format_polar);
    }


    public TermList getAngle() {
        return angle;
    }


    @Override
    public TermList getParts() {
        return raw;
    }


    @Override
    public TermList getDefaultDisplay() {
        // Null settings show radius and angle as stored, without number formatting.
        return toDisplayList(null);
    }

    public UnknownError unknownError() {
        return null;
    }

    public ObjectStreamField streamField() {
        return null;
    }

    protected FileInputStream openInputStream() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusExpr=" + radius +
                ", angleExpr=" + angle +
                ", mRawExpr=" + raw +
                "} " + super.toString();
    }
}
