/*
 * Screen that lists premium features and offers an upgrade button. onCreate inflates the layout
 * and toolbar, then fills a plain LinearLayout with rows by driving the adapter by hand rather
 * than through a RecyclerView. It wires the upgrade button, and finally shows a sale badge if
 * remote config supplies a value. Rows that carry an Intent call back into onActionClick, which
 * opens the target screen. When the base activity reports that premium became active, the activity
 * sets a result code so whoever launched it can react.
 */
package com.soltavik.calc.casio.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.math.evaluator.DerivativeEvaluator;
import lib.math.evaluator.ExpandEvaluator;
import lib.math.evaluator.FactorEvaluator;
import lib.math.evaluator.SimplifyEvaluator;
import lib.remote.config.RemoteConfig;
import lib.remote.config.RemoteConfigManager;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.font.FontActivity;
import com.soltavik.calc.casio.premium.model.CalculateItem;
import com.soltavik.calc.casio.premium.model.SimpleItem;
import com.soltavik.calc.casio.theme.ThemeActivity;

import java.util.ArrayList;

public class PremiumFeaturesActivity extends BaseActivity implements PremiumFeaturesAdapter.OnActionClickListener {

    /**
     * Calls the adapter's create and bind methods directly for each position and appends each
     * row's root view, so every row is built exactly once and nothing is recycled or scrolled
     * lazily.
     */
    private void populateFeatures() {
        // The view looked up under this id is used as a LinearLayout; onCreateViewHolder accepts
        // it because it only needs a ViewGroup parent for inflation.
        LinearLayout recyclerView = findViewById(R.id.recycler_view);
        PremiumFeaturesAdapter adapter = new PremiumFeaturesAdapter(this, buildFeatureItems());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(recyclerView, viewType);
            recyclerView.addView(viewHolder.itemView);
            // Setting the listener before binding is enough, because the button's click handler
            // reads the adapter's listener when clicked, not when bound.
            adapter.setOnActionClickListener(this);
            adapter.onBindViewHolder(viewHolder, i);
        }
    }

    /**
     * Order here is display order, and each row shows its position plus one as its number, so
     * inserting an entry renumbers everything after it. Entries with an Intent (themes, fonts) get
     * an action button. CalculateItem entries evaluate their sample expression in the background
     * when bound.
     */
    private ArrayList<SimpleItem> buildFeatureItems() {
        ArrayList<SimpleItem> items = new ArrayList<>();
        items.add(new SimpleItem(getString(R.string.pro_feature_remove_ads),
                "Remove ads everywhere", null));
        items.add(new SimpleItem(getString(R.string.pro_feature_all_themes),
                "Amoled, Analog, Black Blue, Black Gold, Black Gray, Bluish Black White, Bluish Black Green, Neon, ... (30+ Themes)",
                new Intent(this, ThemeActivity.class)));
        items.add(new SimpleItem(getString(R.string.pro_feature_all_fonts),
                "Arvo, Bitter, Copse, Crimsontext, Graduate, Iceland, Kameron, ... (26+ Fonts)",
                new Intent(this, FontActivity.class)));
        items.add(new SimpleItem(getString(R.string.pro_feature_change_sound),
                "20+ sounds effect", null));
        items.add(new SimpleItem(getString(R.string.pro_feature_premium_keyboard),
                "Over 400+ Builtin math function", null));
        items.add(new SimpleItem(getString(R.string.pref_title_multi_lines_display),
                getString(R.string.pref_desc_multi_lines_display), null));

        // Each CalculateItem pairs an evaluator with sample input text that the adapter parses and
        // evaluates when the row is bound.
        items.add(new CalculateItem(getString(R.string.pro_feature_derivative),
                new DerivativeEvaluator(), "Derivative((x^2+3)/(3*x+2),x)"));
        // The one-argument constructor gives no summary and no intent, so this row shows only its
        // numbered title.
        items.add(new SimpleItem(getString(R.string.pro_feature_integrate)));
        items.add(new CalculateItem(getString(R.string.pro_feature_simplify_expr),
                new SimplifyEvaluator(), "(x-1)(x+1)(x^2+1)+1"));
        items.add(new CalculateItem(getString(R.string.pro_feature_expand_expr),
                new ExpandEvaluator(), "(x+y)(x+2y)(3x+4y+5)"));
        items.add(new CalculateItem(getString(R.string.pro_feature_factor_expr),
                new FactorEvaluator(), "(-3)*x^3+10*x^2-11*x+4"));
        // The vector, matrix and logic samples all reuse SimplifyEvaluator; only the input text
        // differs.
        items.add(new CalculateItem(getString(R.string.pro_feature_vector),
                new SimplifyEvaluator(), "{1,2,3}+{2,3,4}"));

        items.add(new CalculateItem(getString(R.string.pro_feature_matrix),
                new SimplifyEvaluator(), "HilbertMatrix(3)"));

        items.add(new CalculateItem(getString(R.string.pro_feature_logic),
                new SimplifyEvaluator(), "PrimeQ(22)"));

        items.add(new SimpleItem(getString(R.string.pro_feature_more_variable)));
        items.add(new SimpleItem(getString(R.string.pro_feature_no_limit_history)));
        items.add(new SimpleItem(getString(R.string.pro_feature_export_to_latex)));
        items.add(new SimpleItem(getString(R.string.pro_feature_tex_rendering)));
        items.add(new SimpleItem(getString(R.string.pro_feature_basic_graphing)));
        return items;
    }

    /**
     * If no activity can handle the intent, the exception is caught and logged, so the user stays
     * on this screen instead of the app crashing.
     */
    @Override
    public void onActionClick(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Super runs first so base-class handling is kept. The result 31201 is set only on a change to
     * premium; a false state leaves any earlier result untouched.
     */
    @Override
    public void onPremiumStateChanged(boolean isPremium) {
        super.onPremiumStateChanged(isPremium);
        if (isPremium) {
            setResult(31201);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_features);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_premium_features);

        // Rows and the upgrade button are set up before the remote-config checks, so the early
        // returns below never skip them.
        populateFeatures();
        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeToPremium();
            }
        });

        // The sale badge is optional: with no config, or a missing or empty casio_sale_off value,
        // onCreate returns and the badge views are left as they are.
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig();
        if (remoteConfig == null) return;
        String saleOff = remoteConfig.getString("casio_sale_off");
        if (saleOff == null || saleOff.isEmpty()) return;

        // The config value is shown as-is with a percent sign appended, e.g. "20" becomes "20%".
        // Any exception while finding or setting the views is caught and logged so onCreate still
        // completes.
        try {
            findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
            TextView vt = findViewById(R.id.txt_sale);
            vt.setText(saleOff + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
