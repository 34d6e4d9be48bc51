/*
 * Lists functions that have a bundled help document and lets the user either insert one or read
 * its help. newInstance stores the names and a result listener in fields. onViewCreated sorts the
 * names, builds the list adapter and wires a flipper whose first page is the list and whose second
 * page is the document. A tap sends a one-token statement for the function to the listener and
 * closes the dialog. A long press loads the asset XML, turns it into views and flips to page two,
 * and the back button flips back.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.result.StatLabel;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.ui.base.DialogFragmentBase;
import app.document.XmlDocumentParser;
import app.term.Token;
import app.math.function.BuiltinFunctions;

import com.soltavik.common.utils.StreamUtil;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FunctionsDialog extends DialogFragmentBase {
    /**
     * Supplied by newInstance and sorted in place in onViewCreated, so the caller's list is
     * reordered too.
     */
    private List<String> functionNames;
    private CalcTask.ResultListener listener;
    private View backButton;
    private ViewFlipper flipper;
    private RecyclerView recyclerView;
    private ViewGroup scrollContainer;

    /**
     * Names and listener go into fields, not arguments, so a fragment rebuilt by the framework has
     * neither and closes itself in onViewCreated.
     */
    public static FunctionsDialog newInstance(Activity context, List<String> functionNames, CalcTask.ResultListener listener) {
        FunctionsDialog functionsDialog = new FunctionsDialog();
        functionsDialog.functionNames = functionNames;
        functionsDialog.listener = listener;
        return functionsDialog;
    }

    /**
     * path is a full asset path; a missing asset shows a toast and leaves the list page showing.
     */
    private void showDocument(String path) {
        Context context = getContext();
        boolean isValid = assetExists(context, path);
        if (!isValid) {
            Toaster.show(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        // Page 1 is the document view; the back button returns to page 0.
        flipper.setDisplayedChild(1);
        try {
            String loadString = StreamUtil.readString(context.getAssets().open(path));
            XmlDocumentParser convert = new XmlDocumentParser(getContext());
            LinearLayout layout = convert.parseDocument(loadString);
            // Old content is removed so only the newly parsed document is shown.
            scrollContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            scrollContainer.addView(layout, layoutParams);
            // Starts the new document at its top rather than at the previous scroll offset.
            scrollContainer.scrollTo(0, 0);
        } catch (IOException e) {
            // Read and parse failures are only printed, and no layout is added.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (functionNames == null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after the
            // state has been saved.
            dismissAllowingStateLoss();
            return;
        }
        // String.compareTo compares UTF-16 values, so uppercase sorts before lowercase: Sin comes
        // before abs.
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter filters the names itself, so it may show fewer rows than functionNames
        // holds.
        FunctionListAdapter fm = new FunctionListAdapter(getContext(), functionNames);
        recyclerView.setAdapter(fm);
        fm.setListener(new FunctionListAdapter.FunctionSelectionListener() {
            @Override
            public void onFunctionClick(String name) {
                if (listener != null) {
                    Token f = BuiltinFunctions.customFunction(name);
                    TermList statement = new TermList(new Token[]{f});
                    // The statement holds just the function token; the listener decides where it
                    // goes.
                    listener.onSuccess(new StatLabel(statement));
                }
                // Closes even when no listener was given.
                dismiss();
            }

            @Override
            public void onFunctionLongClick(String name) {
                // The adapter passes the full help path here, not the bare name, despite the
                // parameter name.
                showDocument(name);
            }
        });

        ((TextView) view.findViewById(R.id.txt_title))
                .setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These lookups come after setListener; that works because showDocument and the back
        // button run only on later user input.
        scrollContainer = (ViewGroup) view.findViewById(R.id.scroll_view);
        backButton = view.findViewById(R.id.btn_back);
        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.setDisplayedChild(0);
            }
        });
    }

    /**
     * Opens and closes the asset only to test that it exists; any IOException counts as missing.
     */
    private static boolean assetExists(Context context, String path) {
        try {
            context.getAssets().open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    public static class FunctionListAdapter extends RecyclerView.Adapter {
        private static final String DOC_PATH_PREFIX = "help/functions/";
        private final List<String> functions;
        private final LayoutInflater inflater;
        private final Context context;
        private FunctionSelectionListener listener;

        FunctionListAdapter(Context context, List<String> list) {
            this.context = context;
            // Names with no help/functions/NAME.xml asset are dropped here, and the sorted order
            // is kept.
            this.functions = filterAvailable(list);
            this.inflater = LayoutInflater.from(this.context);
        }

        private List<String> filterAvailable(List<String> input) {
            ArrayList<String> filteredList = new ArrayList<>();
            for (String name : input) {
                String path = DOC_PATH_PREFIX + name + ".xml";
                boolean exist = assetExists(context, path);
                if (exist) filteredList.add(name);
            }
            return filteredList;
        }

        @Override
        public int getItemCount() {
            return functions.size();
        }

        public FunctionViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FunctionViewHolder) holder, position);
        }

        public void setListener(FunctionSelectionListener listener) {
            this.listener = listener;
        }

        public void bindHolder(final FunctionViewHolder holder, int position) {
            final String name = functions.get(position);
            // Built from the same prefix as DOC_PATH_PREFIX, so this matches the path checked in
            // filterAvailable.
            final String path = "help/functions/" + name + ".xml";
            // Insert a space before each capital letter that starts a new word
            StringBuilder displayName = new StringBuilder();
            for (int i = 0; i < name.length(); i++) {
                char ch = name.charAt(i);
                // A space goes before an uppercase letter that is not first and is followed by a
                // lowercase one, so ArcTan becomes Arc Tan and XMLParser becomes XML Parser, while
                // GCD stays as it is.
                if (Character.isUpperCase(ch)
                        && i + 1 < name.length()
                        && Character.isLowerCase(name.charAt(i + 1))
                        && i != 0) {
                    displayName.append(" ");
                }
                displayName.append(name.charAt(i));
            }
            holder.nameView.setText(displayName);
            // Checked again on each bind; a missing asset greys out the row and returns before any
            // click listener is set.
            final boolean enabled = assetExists(context, path);

            if (!enabled) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
                return;
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
            }

            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFunctionClick(name);
                    }
                }
            });
            holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onFunctionLongClick(path);
                    }
                    // Returning true consumes the long press, so the ordinary click does not also
                    // fire.
                    return true;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public interface FunctionSelectionListener {
            void onFunctionClick(String name);

            void onFunctionLongClick(String name);
        }

        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
            }
        }
    }
}
