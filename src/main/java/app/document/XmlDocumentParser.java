/*
 * Turns an XML string into a vertical LinearLayout of Android views. parseDocument parses the text
 * with a DOM builder and takes the first "document" element. Each of its child elements goes to
 * createNode, which picks a builder by tag name: title, text, display or latex. Text builders turn
 * **bold** markup and backtick segments into spans, then apply optional background and textColor
 * attributes. Display elements parse an expr child into a TermList and either show it at once or
 * hand it to DisplayEvalTask, which evaluates it off the main thread and writes the result back if
 * the view still exists.
 */
package app.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ComputeContext;
import app.config.CalculateType;
import app.evaluator.Context2;
import app.format.DisplayMode;
import calc.ops.Radix;
import app.result.Result;
import app.result.StatLabel;
import app.text.spans.RoundedTextSpan;
import app.text.spans.SpanStyleConfig;
import app.text.spans.BorderedImageSpan;
import app.text.spans.MarkupSpanner;
import expr.ExpressionConverter;
import app.matrix.TermList;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;

import io.github.kexanie.library.MathView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentParser implements ViewLoader {
    @SuppressWarnings("unused")
    private static final String TAG = "XmlDocumentParserImpl";
    /**
     * Non-greedy, so "`a` and `b`" gives two matches with group 1 "a" and "b"; the group is read
     * either as an image name or as highlighted inline text.
     */
    public static final Pattern inlineMathPattern = Pattern.compile("`(.*?)`");

    private final Context context;

    public XmlDocumentParser(Context context) {
        this.context = context;
    }

    @Nullable
    private View createNode(Element node) {
        // Any other tag yields null, and parseDocument skips null results, so unknown elements are
        // dropped without error.
        switch (node.getNodeName()) {
            case "title":
                return createTextView(node);
            case "text":
                return createStyledText(node);
            case "display":
                return createDisplayView(node);
            case "latex":
                return createMathView(node);
            default:
                return null;
        }
    }

    private void applyStyle(@NonNull View view, @NonNull Element node) {
        // getAttribute returns an empty string for a missing attribute, which TextUtils.isEmpty
        // treats as unset; a colour string Color.parseColor can't read throws
        // IllegalArgumentException, which is not caught here.
        if (!node.hasAttributes()) {
            return;
        }
        String backgroundColor = node.getAttribute("background");
        if (!TextUtils.isEmpty(backgroundColor)) {
            view.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        String textColor = node.getAttribute("textColor");
        if (!TextUtils.isEmpty(textColor)) {
            // textColor is applied only to TextView instances; for other views it has no effect.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(textColor));
            }
        }
    }

    /**
     * Render document, execute if calculate = true
     */
    private void renderResult(SelectableFormulaView view, final TermList parseExpr,
                              boolean calculate, Radix radix, String outputType, Element exprNode,
                              SpanStyleConfig format) {
        // With calculate the expression is evaluated on a background task and the view is filled
        // later; otherwise the parsed input is shown immediately.
        if (calculate) { //compute async
            DisplayEvalTask displayEvalTask = new DisplayEvalTask(context, view, parseExpr,
                    radix, outputType, exprNode, format);
            displayEvalTask.execute();
        } else { //set display formula only
            view.setExpression(parseExpr);
        }
    }

    /**
     * Create latex expr
     */
    private View createMathView(Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final MathView mathView = (MathView) inflater.inflate(R.layout.item_document_latex, null);
        // Wraps the raw element text in $$ delimiters so MathView treats it as a LaTeX formula
        // block.
        mathView.setText("$$" + node.getTextContent() + "$$");

        return mathView;
    }

    @NonNull
    private SpannableStringBuilder boldMarkup(@NonNull String content) {
        SpannableStringBuilder markup = new SpannableStringBuilder(content);
        // MarkupSpanner runs on the same builder before the bold pass, so the ** search sees the
        // text as it stands after that step.
        new MarkupSpanner().applyMarkup(markup);

        Pattern boldPattern = Pattern.compile("\\*\\*(.*?)\\*\\*");

        Matcher matcher = boldPattern.matcher(markup);
        // Each replacement shortens the text by four characters and shifts later indices, so a
        // fresh matcher is made after every replacement and searches from the start; the loop ends
        // when find fails and matcher is set to null.
        while (matcher != null) {
            if (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();

                // Drops two asterisks from each end: for "a **b**" the match is 2..7 and
                // subSequence(4, 5) is "b".
                CharSequence group1 = markup.subSequence(startIndex + 2, endIndex - 2);
                SpannableString boldSpan = new SpannableString(group1);
                StyleSpan style = new StyleSpan(Typeface.BOLD);

                boldSpan.setSpan(style, 0, boldSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Replacing with a Spannable carries the bold span into the builder.
                markup.replace(startIndex, endIndex, boldSpan);

                //re-init matcher for new markup
                matcher = boldPattern.matcher(markup);
            } else {
                matcher = null;
            }
        }
        return markup;
    }

    /**
     * Create display view
     */
    private View createDisplayView(final Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_document_display, null);

        final SelectableFormulaView selectableFormulaView = (SelectableFormulaView) view.findViewById(R.id.display_output);
        final TextView status = (TextView) view.findViewById(R.id.txt_status);

        try {
            Element exprNode;

            // Without a status attribute the whole status container is hidden, not just left
            // empty.
            String currentStatus = node.getAttribute("status");
            if (!TextUtils.isEmpty(currentStatus)) {
                status.setText(currentStatus);
            } else {
                //hide status bar
                view.findViewById(R.id.container_status).setVisibility(View.GONE);
            }

            // Only the first expr descendant is used; if none exists, item(0) is null and the
            // getTextContent call below throws, which the outer catch turns into no view.
            exprNode = (Element) node.getElementsByTagName("expr").item(0);
            String base = node.getAttribute("base");
            String parse = node.getAttribute("parse");
            final String customDisplay = node.getAttribute("decimal_format");
            String calculate = node.getAttribute("calculate");
            String outputType = node.getAttribute("output_type");

            boolean mParse = false;
            boolean mCalculate = false;

            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // value counts as false.
            if (!TextUtils.isEmpty(parse)) {
                mParse = Boolean.parseBoolean(parse);
            }
            if (!TextUtils.isEmpty(calculate)) {
                mCalculate = Boolean.parseBoolean(calculate);
            }

            Radix mRadix;
            // Radix.valueOf needs an exact constant name; an unknown base throws
            // IllegalArgumentException, which the outer catch turns into no view.
            if (TextUtils.isEmpty(base)) {
                mRadix = Radix.DECIMAL;
            } else {
                mRadix = Radix.valueOf(base);
            }

            TermList parseExpr;

            // When calculating, the parse attribute is used as given; when only displaying,
            // parsing with true is tried first and the attribute value is used only if that
            // throws.
            if (mCalculate) {
                parseExpr = ExpressionConverter.parseWithFormatOptions(exprNode.getTextContent(),
                        mRadix, mParse);
            } else {
                try {
                    parseExpr = ExpressionConverter.parseWithFormatOptions(exprNode.getTextContent(),
                            mRadix, true);
                } catch (Exception e) {
                    parseExpr = ExpressionConverter.parseWithFormatOptions(exprNode.getTextContent(),
                            mRadix, mParse);
                }
            }

            // A null display mode is the format used when decimal_format is absent.
            SpanStyleConfig documentAdapter = new SpanStyleConfig(null);
            if (TextUtils.isEmpty(customDisplay)) { //no set display mode

                renderResult(selectableFormulaView, parseExpr, mCalculate, mRadix, outputType, exprNode, documentAdapter);

            } else { //with custom display mode
                // In this branch renderResult is not called, so the parsed expression is formatted
                // directly through StatLabel and the calculate attribute has no effect.
                final DisplayMode displayMode;
                displayMode = DisplayMode.valueOf(customDisplay);
                documentAdapter = new SpanStyleConfig(displayMode);
                TermList formatResult = new StatLabel(parseExpr).toDisplayList(documentAdapter);

                try {
                    // A failure to set the expression is swallowed and the view is still returned,
                    // with an empty formula area.
                    selectableFormulaView.setExpression(formatResult);
                } catch (Exception ignored) {
                }
            }

            return view;
        } catch (Exception e) {
            Log.e(TAG, "createDisplayNode: ", e);
            return null;
        }
    }

    @NonNull
    private View createTextView(Element node) {
        String content = node.getTextContent().trim();
        // Collapses each run of whitespace to a single space, e.g. "  Hello\n   World " becomes
        // "Hello World".
        content = content.replaceAll("\\s+", " ");
        SpannableString contentSpan = new SpannableString(content);

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        TextView textView = (TextView) inflater.inflate(R.layout.item_document_title, null);
        textView.setAllCaps(true);
        textView.setText(contentSpan);
        applyStyle(textView, node);
        return textView;
    }

    @NonNull
    private View createStyledText(Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        TextView textView = (TextView) inflater.inflate(R.layout.item_document_text, null);

        // Same whitespace normalisation as titles, then the bold pass, so the backtick scan below
        // runs on text that no longer holds ** markers.
        String content = node.getTextContent().trim().replaceAll("\\s+", " ");
        SpannableStringBuilder contentSpan = boldMarkup(content);

        // One colour is shared by image spans and inline text spans, so both styles match.
        int color = Toaster.resolveColor(context, 1);
        Matcher m = inlineMathPattern.matcher(contentSpan);
        // setSpan does not change the characters, so unlike the bold pass one matcher stays valid
        // for the whole scan; the backticks remain in the text and sit under each span.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            String imgName = m.group(1);
            // Image segments are names with the R.drawable. prefix or one of the three arrow
            // keywords; anything else is styled as inline text.
            if (imgName.startsWith("R.drawable.") || imgName.equals("right") || imgName.equals("down") || imgName.equals("left")) {
                int id;
                try {
                    switch (imgName) {
                        case "right":
                            id = R.drawable.ic_arrow_forward_black_24dp;
                            break;
                        case "down":
                            id = R.drawable.ic_keyboard_arrow_down_black_24dp;
                            break;
                        case "left":
                            id = R.drawable.ic_arrow_back_black_24dp;
                            break;
                        default:
                            // Looks the drawable up by the name after the prefix; getIdentifier
                            // returns 0 for an unknown name, and the lookup below then fails and
                            // the catch block draws a fallback icon.
                            id = context.getResources().getIdentifier(imgName.substring("R.drawable.".length()), "drawable", context.getPackageName());
                            break;
                    }
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    // Throwing here sends a null drawable to the same fallback as a failed lookup.
                    if (drawable == null) {
                        throw new RuntimeException();
                    }
                    //noinspection ConstantConditions
                    Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
                    int descent = fm.descent;
                    int ascent = fm.ascent;
                    // ascent is negative, so with ascent -30 and descent 8 the icon height is 38
                    // px, the full line height of the text.
                    int drawableHeight = descent - ascent;
                    drawable.setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    // Keeps the aspect ratio: a 24x24 icon at height 38 becomes 38 wide, a 48x24
                    // icon becomes 76 wide.
                    int drawableWidth = (int) (drawable.getIntrinsicWidth() / ((float) drawable.getIntrinsicHeight()) * drawableHeight);
                    drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                    // The span covers the whole match, backticks included, so the image is drawn
                    // in place of the entire `name` segment.
                    contentSpan.setSpan(new BorderedImageSpan(drawable, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // The fallback icon is tinted like the others but keeps its intrinsic size
                    // instead of being scaled to the line height.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_action_content_copy);

                    drawable.setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    contentSpan.setSpan(new BorderedImageSpan(drawable, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Plain inline segments get a rounded background and bold over the same range,
                // backticks included.
                contentSpan.setSpan(new RoundedTextSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(contentSpan);
        applyStyle(textView, node);
        return textView;
    }

    @NonNull
    @Override
    public View loadView(@NonNull String content) throws IOException, ParserConfigurationException, SAXException {
        return parseDocument(content);
    }

    /**
     * Parse xml string
     *
     * @return {@link View} with content
     */
    @NonNull
    public LinearLayout parseDocument(@NonNull String xmlRecords) throws IOException, ParserConfigurationException, SAXException {
        StringReader xmlString = new StringReader(xmlRecords);
        InputSource is = new InputSource(xmlString);
        is.setEncoding("UTF-8");

        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // Returning empty input for every external entity means the parser never reads files or
        // network resources named in the XML.
        db.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                // external entities are never loaded
                return new InputSource(new StringReader(""));
            }
        });
        Document document = db.parse(is);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);

        // Only direct children of the first document element are read; if there is no document
        // element, item(0) is null and a NullPointerException reaches the caller.
        NodeList nodeList = document.getElementsByTagName("document").item(0).getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            // Text, comment and other non-element nodes between elements are skipped.
            if (node instanceof Element) {
                View nodeView = createNode((Element) node);
                if (nodeView != null) {
                    linearLayout.addView(nodeView);
                }
            }
        }
        return linearLayout;
    }

    /**
     * Evaluates one display expression in the background and posts the formatted result to its
     * view.
     */
    static class DisplayEvalTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * A weak reference, so a pending task does not keep a view alive after it has been
         * discarded; onPostExecute checks for null.
         */
        private WeakReference<SelectableFormulaView> viewRef;
        /**
         * Starts as the parsed input and is replaced by the formatted output; if evaluation fails
         * part way it keeps the last value set, which is then shown.
         */
        private TermList result;
        private Radix mode;
        private String outputType;
        private Element element;
        private SpanStyleConfig format;
        private ComputeContext calculator;

        DisplayEvalTask(Context context, SelectableFormulaView view, TermList termList, Radix mode,
                        String outputType, Element element, SpanStyleConfig format) {
            viewRef = new WeakReference<>(view);
            this.result = termList;
            this.mode = mode;
            this.outputType = outputType;
            this.element = element;
            this.format = format;

            // The calculator is set to exact, symbolic mode before any work runs, so every display
            // evaluates the same way whatever the app's settings.
            this.calculator = ComputeContext.create(context);
            calculator.setExact(true);
            calculator.setMode(CalculateType.SYMBOLIC);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                Result noFormat = Context2.computeResult(result, calculator);
                // The default formatted value is stored first, so a later conversion that throws
                // still leaves a computed result to show.
                result = noFormat.toDisplayList(format);

                // decimal and repeated_decimal keep the earlier result when the conversion returns
                // null; the other conversions call toDisplayList directly, so a null there throws
                // and the catch keeps the earlier result.
                if (!TextUtils.isEmpty(outputType)) {
                    switch (outputType) {
                        case "decimal":
                            noFormat = noFormat.toStandardForm(format, calculator);
                            if (noFormat != null) {
                                result = noFormat.toDisplayList(format);
                            }
                            break;
                        case "repeated_decimal":
                            noFormat = noFormat.toDecimal(format, calculator);
                            if (noFormat != null) {
                                result = noFormat.toDisplayList(format);
                            }
                            break;
                        case "fraction":
                            result = noFormat.toFraction(format, calculator).toDisplayList(format);
                            break;
                        case "mixed_fraction":
                            result = noFormat.toMixedFraction(format, calculator).toDisplayList(format);
                            break;
                        case "dms":
                            result = noFormat.toExtendedForm(format, calculator).toDisplayList(format);
                            break;
                        case "polar":
                            result = noFormat.toAlternativeForm(format, calculator).toDisplayList(format);
                            break;
                        // Unknown output types fall back to the default display, as an empty one
                        // does.
                        default:
                            result = noFormat.getDefaultDisplay();
                            break;
                    }
                } else {
                    result = noFormat.getDefaultDisplay();
                }
            } catch (Throwable ignored) {
                // result is null only if formatting produced null; then the raw expr text is
                // parsed again with parse set to true, and false is returned only if that also
                // fails.
                try {
                    if (result == null) {
                        result = ExpressionConverter.parseWithFormatOptions(element.getTextContent(), mode, true);
                    }
                } catch (Throwable throwable) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                if (!isCancelled()) {
                    SelectableFormulaView view = viewRef.get();
                    if (view != null) {
                        try {
                            view.setExpression(result);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }
}
