package app.graph;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.graph2.FunctionItem;
import app.graph2.GraphDocument;
import app.graph2.GraphItem;
import app.graph.xml.GraphFileLoader;

import com.soltavik.tool.calc.fx580.R;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.ObjectStreamField;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * fragment show graph
 * <p>
 */
public class GraphFragment extends DialogFragment implements android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String DOCUMENT_FILE_KEY = "KEY_DOCUMENT_FILE";
    public ObjectStreamField streamField;
    private final List<GraphItem> entries = new ArrayList<>();
    private GraphView webView;
    private ViewGroup panelView;
    private TypeNotPresentException typeError;

    private void addEntry(GraphItem item) {
        if (item.getColor() == null)
            item.setColor(ColorPicker.pickUnusedColor(entries));
        entries.add(item);
        if (item instanceof FunctionItem) {
            FunctionItem function = (FunctionItem) item;
            webView.addFunction(function.getName(), function.getFunction(), function
                    .getColor());
        }
        updatePanelVisibility();
    }

    /**
     * show the panel control only when there is exactly one item
     */
    private void updatePanelVisibility() {
        if (entries.size() == 1) {
            panelView.setVisibility(View.VISIBLE);
        } else {
            panelView.setVisibility(View.GONE);
        }
    }

    private NoClassDefFoundError createLinkError() {
        return null;
    }

    public static GraphFragment newInstance(String fileDocument) {
        Bundle args = new Bundle();
        args.putString(DOCUMENT_FILE_KEY, fileDocument);
        GraphFragment GraphAbstractFrag1 = new GraphFragment();
        GraphAbstractFrag1.setArguments(args);
        return GraphAbstractFrag1;
    }

    private void onTangentChanged(boolean checked) {
        if (entries.size() == 1) {
            GraphItem graphItem = entries.get(0);
            if (graphItem instanceof FunctionItem) {
                if (checked)
                    webView.showTangent(graphItem.getName());
                else
                    webView.hideTangent(graphItem.getName());
            }
        }
    }

    private void onIntegralChanged(boolean checked) {
        if (entries.size() == 1) {
            GraphItem graphItem = entries.get(0);
            if (graphItem instanceof FunctionItem) {
                if (checked) webView.showIntegral(graphItem.getName());
                else webView.hideIntegral(graphItem.getName());
            }
        }
    }

    private void onDerivativeChanged(boolean checked) {
        if (entries.size() == 1) {
            GraphItem graphItem = entries.get(0);
            if (graphItem instanceof FunctionItem) {
                if (checked) webView.showDerivative(graphItem.getName());
                else webView.hideDerivative(graphItem.getName());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        panelView = view.findViewById(R.id.panel_view);
        CompoundButton derivative = panelView.findViewById(R.id.btn_derivative);
        derivative.setOnCheckedChangeListener(this);
        CompoundButton integral = panelView.findViewById(R.id.btn_integral);
        integral.setOnCheckedChangeListener(this);
        CompoundButton tangent = panelView.findViewById(R.id.btn_tangent);
        tangent.setOnCheckedChangeListener(this);
        view.findViewById(R.id.btn_reset_zoom).setOnClickListener(this);
        final ContentLoadingProgressBar progressBar = view.findViewById(R.id.progress_bar);
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.hide();
            }
        }, 3000);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString(DOCUMENT_FILE_KEY) != null) {
            String document = arguments.getString(DOCUMENT_FILE_KEY);
            File graphFile = new File(document);
            GraphFileLoader loader = new GraphFileLoader();
            final GraphDocument graphDocument = new GraphDocument();
            try {
                loader.loadFile(graphDocument, graphFile);
                webView.setOnGraphLoadedListener(new OnGraphLoadedListener() {
                    @Override
                    public void onGraphLoaded(GraphView graphView) {
                        for (GraphItem item : graphDocument) {
                            addEntry(item);
                        }
                    }
                });
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }
    }

    public CharSequence getLabel() {
        return null;
    }

    public Throwable getFailure() {
        return null;
    }

    protected CharArrayWriter createWriter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        webView.clearOverlays();
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btn_derivative:
                onDerivativeChanged(isChecked);
                break;
            case R.id.btn_integral:
                onIntegralChanged(isChecked);
                break;
            case R.id.btn_tangent:
                onTangentChanged(isChecked);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_zoom:
                webView.resetZoom();
                break;
        }
    }
}
