package com.soltavik.tool.calc.fx580.converter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.calc.convert.store.UnitStore;
import app.converter.favorites.FavoritesStore;
import app.converter.ui.BaseConverterFragment;
import app.converter.ui.ConverterFragmentLoader;
import app.converter.ui.ConverterMenuController;
import app.converter.ui.ConverterShortcutHelper;
import app.currency.ConverterFactory;
import app.model.Category;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

/**
 * The converter of one category: loads the category's fragment through
 * {@link ConverterFragmentLoader} and has the options menu of {@link ConverterMenuController}.
 * Also started by pinned shortcuts, with the same extras.
 */
public class UnitConverterActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY_CODE = "selectedCategoryCode";
    public static final String EXTRA_SOURCE_UNIT_CODE = "selectedSourceUnitCode";
    public static final String EXTRA_TARGET_UNIT_CODE = "EXTRA_TARGET_UNIT_CODE";
    public static final String EXTRA_INITIAL_VALUE = "EXTRA_INITIAL_VALUE";
    private static final int REQUEST_CONVERTER = 1001;

    private final ConverterMenuController menuHelper = new ConverterMenuController();
    private ConverterFragmentLoader loader;
    private String categoryCode;

    private static Intent createIntent(Context context, String categoryCode, String sourceUnitCode,
                                       String targetUnitCode, String value) {
        Intent intent = new Intent(context, UnitConverterActivity.class);
        intent.putExtra(EXTRA_CATEGORY_CODE, categoryCode);
        intent.putExtra(EXTRA_SOURCE_UNIT_CODE, sourceUnitCode);
        intent.putExtra(EXTRA_TARGET_UNIT_CODE, targetUnitCode);
        intent.putExtra(EXTRA_INITIAL_VALUE, value);
        return intent;
    }

    public static void start(Activity activity, String categoryCode, String sourceUnitCode,
                             String targetUnitCode, String value) {
        activity.startActivityForResult(
                createIntent(activity, categoryCode, sourceUnitCode, targetUnitCode, value), REQUEST_CONVERTER);
    }

    public static void start(Fragment fragment, String categoryCode, String sourceUnitCode,
                             String targetUnitCode, String value) {
        fragment.startActivityForResult(
                createIntent(fragment.getContext(), categoryCode, sourceUnitCode, targetUnitCode, value), REQUEST_CONVERTER);
    }

    public ConverterMenuController getMenuHelper() {
        return menuHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        setContentView(R.layout.activity_unit_converter);
        setupToolbar();

        Intent intent = getIntent();
        categoryCode = intent.getStringExtra(EXTRA_CATEGORY_CODE);
        Category category = UnitStore.getInstance(this).findCategory(categoryCode);
        if (category == null) {
            finish();
            return;
        }
        setTitle(category.getSortOrder());

        loader = new ConverterFragmentLoader(this);
        if (savedInstanceState == null) {
            Fragment fragment = loader.createFragment(categoryCode,
                    intent.getStringExtra(EXTRA_SOURCE_UNIT_CODE),
                    intent.getStringExtra(EXTRA_TARGET_UNIT_CODE),
                    intent.getStringExtra(EXTRA_INITIAL_VALUE));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
        }
    }

    private BaseConverterFragment getConverterFragment() {
        return (BaseConverterFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private boolean isFavorite() {
        BaseConverterFragment fragment = getConverterFragment();
        if (fragment == null || fragment.getSourceUnit() == null || fragment.getTargetUnit() == null) {
            return false;
        }
        return FavoritesStore.create(this).isFavorite(categoryCode,
                fragment.getSourceUnit().getCode(), fragment.getTargetUnit().getCode());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        ConverterMenuController.tintMenuIcons(this, menu);
        menuHelper.setMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuHelper.updateMenuVisibility(loader);
        menuHelper.setFavoriteTitle(isFavorite());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseConverterFragment fragment = getConverterFragment();
        switch (item.getItemId()) {
            case R.id.action_refresh_rates: {
                ConverterFactory.getInstance(this).forceRefresh(this);
                return true;
            }
            case R.id.action_disclaimer: {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.currency_disclaimer_title)
                        .setMessage(R.string.currency_disclaimer)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return true;
            }
            case R.id.action_add_favorites: {
                if (fragment == null || fragment.getSourceUnit() == null || fragment.getTargetUnit() == null) {
                    return true;
                }
                FavoritesStore store = FavoritesStore.create(this);
                String source = fragment.getSourceUnit().getCode();
                String target = fragment.getTargetUnit().getCode();
                if (store.isFavorite(categoryCode, source, target)) {
                    store.removeFavorite(categoryCode, source, target);
                    menuHelper.setFavoriteTitle(false);
                } else {
                    store.addFavorite(categoryCode, source, target);
                    menuHelper.setFavoriteTitle(true);
                    Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.action_create_shortcut: {
                if (fragment != null && fragment.getSourceUnit() != null && fragment.getTargetUnit() != null) {
                    ConverterShortcutHelper.createShortcut(this, categoryCode,
                            fragment.getSourceUnit(), fragment.getTargetUnit());
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
