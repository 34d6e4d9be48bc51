/*
 * Shows a screen that lists premium features and offers an upgrade. onCreate sets the layout and
 * then has populateFeatureList build one row per item from buildFeatureItems. Those rows go
 * straight into a LinearLayout through HistoryAdapter. Rows that carry an Intent call back into
 * onIntentSelected, which opens the theme or font screens. A remote config, when available,
 * decides whether the first row appears and whether a sale percentage is shown. The restore
 * message is shown or hidden by testing the package name.
 */
package com.soltavik.tool.calc.fx580.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.evaluator.FallbackEvaluator;
import app.evaluator.FunctionEvaluator;
import app.evaluator.SymjaEvaluator;
import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;
import app.ui.adapter.HistoryAdapter;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.font.FontActivity;
import com.soltavik.tool.calc.fx580.theme.ThemeActivity;

import java.io.BufferedOutputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class PremiumFeaturesActivity extends BaseActivity implements HistoryAdapter.OnIntentListener {

    protected InputStreamReader reader;
    public BufferedOutputStream outputStream;
    public ByteOrder byteOrder;
    public ThreadDeath deathSignal;

    /**
     * True when the package name contains either of the two substrings. onCreate uses this only to
     * pick the visibility of the restore message.
     */
    private boolean isVariantPackage() {
        return getPackageName().contains("ncalcv2") || getPackageName().contains("tavern");
    }

    private void populateFeatureList() {
        // findViewById is generic, so the view with this id in the layout must be a LinearLayout,
        // or this assignment throws ClassCastException. It must also run after setContentView, or
        // it returns null.
        LinearLayout container = findViewById(R.id.recycler_view);

        HistoryAdapter historyAdapter = new HistoryAdapter(this, buildFeatureItems());

        // Views are inflated directly into the layout instead of using a recycler
        for (int i = 0; i < historyAdapter.getItemCount(); i++) {
            // Each row asks for its own view type first, so different item kinds (result rows and
            // expression rows) can get different holders from the adapter.
            final int type = historyAdapter.getItemViewType(i);
            // The container is passed as the parent so the row's layout parameters are resolved
            // against it. The view is then added by hand, because no RecyclerView attaches it.
            RecyclerView.ViewHolder holder = historyAdapter.onCreateViewHolder(container, type);
            container.addView(holder.itemView);
            historyAdapter.setOnItemClickListener(this);
            // Binding happens after the view is added and after this activity is registered as the
            // listener, so clicks on the bound row reach onIntentSelected.
            historyAdapter.onBindViewHolder(holder, i);
        }
    }

    /**
     * Returns the rows in display order. Feature rows with a description and an Intent link to
     * another screen. Rows with a null Intent open nothing. ExpressionItem pairs a title with an
     * evaluator instance and a sample expression. For example, when ConfigFactory returns null or
     * the flag is false, the list starts with the remove-ads row.
     */
    private ArrayList<HistoryAdapter.ResultItem> buildFeatureItems() {
        ArrayList<HistoryAdapter.ResultItem> items = new ArrayList<>();
        RemoteConfig remoteConfig = ConfigFactory.getInstance();
        // The null check comes first, so getFlag is never called on a missing config.
        if (remoteConfig != null && remoteConfig.getFlag("zzzaabbaawwsawssadsab")) {
            items.add(new HistoryAdapter.ResultItem(getString(R.string.pro_feature_photo_math)));
        }

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_remove_ads),
                "Remove ads. EXCEPT reward ads in Photo Math screen.\n" +
                        "- Main screen (press back)\n" +
                        "- Setting screen\n" +
                        "- Select fonts screen\n" +
                        "- Math formulas screen\n" +
                        "- Unit converter screen\n" +
                        "- Document screen\n" +
                        "- Calculation history screen\n" +
                        "- Banner ads in Photo Math screen\n" +
                        "- Photo Math result screen",
                null));
        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_all_themes),
                "Amoled, Analog, Black Blue, Black Gold, Black Gray, " +
                        "Bluish Black White, Bluish Black Green, Neon, ... (30+ Themes)",
                new Intent(this, ThemeActivity.class)));
        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_all_fonts),
                "Arvo, Bitter, Copse, Crimsontext, Graduate, Iceland, Kameron, ... (26+ Fonts)",
                new Intent(this, FontActivity.class)));
        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_change_sound),
                "20+ sounds effect",
                null));
        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_premium_keyboard),
                "Over 400+ Builtin math function",
                null));
        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pref_title_multi_lines_display),
                getString(R.string.pref_desc_multi_lines_display),
                null));

        // Each expression row gets its own new evaluator instance, so rows share no evaluator
        // state.
        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_derivative),
                new SymjaEvaluator(),
                "Derivative((x^2+3)/(3*x+2),x)"));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_integrate)));

        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_simplify_expr),
                new SymjaEvaluator(),
                "(x-1)(x+1)(x^2+1)+1"));
        // This row and the next one use evaluator classes other than SymjaEvaluator, so their
        // sample outputs may come from different evaluation code.
        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_expand_expr),
                new FallbackEvaluator(),
                "(x+y)(x+2y)(3x+4y+5)"));
        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_factor_expr),
                new FunctionEvaluator(),
                "(-3)*x^3+10*x^2-11*x+4"));

        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_vector),
                new SymjaEvaluator(),
                "{1,2,3}+{2,3,4}"));
        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_matrix),
                new SymjaEvaluator(),
                "HilbertMatrix(3)"));

        items.add(new HistoryAdapter.ExpressionItem(
                getString(R.string.pro_feature_logic),
                new SymjaEvaluator(),
                "PrimeQ(22)"));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_more_variable)));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_no_limit_history)));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_export_to_latex)));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_tex_rendering)));

        items.add(new HistoryAdapter.ResultItem(
                getString(R.string.pro_feature_basic_graphing)));
        return items;
    }

    protected Cloneable getPlaceholder() {
        return null;
    }

    private Writer getLogWriter() {
        return null;
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing can handle the Intent. The
     * exception is caught and logged, so tapping the row does not crash the screen.
     */
    @Override
    public void onIntentSelected(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the base behaviour and, only when resultChange is true, also sets result code 31201
     * for the caller. When resultChange is false, any result set earlier stays as it was.
     */
    @Override
    public void setFinishResult(boolean resultChange) {
        super.setFinishResult(resultChange);
        if (resultChange) {
            setResult(31201);
        }
    }

    /**
     * The lint suppression covers the sale text, which is built by concatenating the remote value
     * with "%" rather than from a string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_features);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle(R.string.title_premium_features);

        // This must run after setContentView, because it looks up the container inside that
        // layout.
        populateFeatureList();

        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumFeaturesActivity.this.upgradeToPremium();
            }
        });

        RemoteConfig remoteConfig = ConfigFactory.getInstance();
        if (remoteConfig != null) {
            // For example, a value of "30" makes the sale image visible and shows "30%". A null or
            // empty value leaves both views as the layout defines them.
            String sale = remoteConfig.getValue("casio_sale_off");

            if (sale != null && !sale.isEmpty()) {
                // Any exception here, such as a missing view causing a NullPointerException, is
                // only logged, so a bad layout does not stop onCreate.
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    TextView text = findViewById(R.id.txt_sale);
                    text.setText(sale + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Both branches set the visibility explicitly, so the result does not depend on the
        // layout's default.
        if (isVariantPackage()) {
            findViewById(R.id.txt_restore_message).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_restore_message).setVisibility(View.GONE);
        }
    }
}
