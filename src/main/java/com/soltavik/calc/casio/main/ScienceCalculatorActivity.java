/*
 * Hosts the calculator screen: one keyboard fragment plus one display fragment per mode. The two
 * are joined by the presenter in displayController, which receives back presses, settings,
 * refreshes and history restores. onCreate builds the keyboard first, then picks the display for
 * the saved or default mode, wires the navigation drawer and the premium views, and decides which
 * ads to show from premium status, remote config flags and a first-launch preference. Drawer items
 * open other screens, change the keyboard type (stored, then the activity restarts) or reach the
 * presenter's settings. Results from child screens can trigger a restart, a display refresh or the
 * replay of a chosen history entry.
 */
package com.soltavik.calc.casio.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import calc.ads.AdCallback;
import calc.ads.AdUtils;
import calc.core.CalculatorPresenter;
import calc.core.basen.BaseNPresenter;
import calc.core.basen.display.BaseNDisplayFragment;
import calc.core.compute.display.ComputeDisplayFragment;
import calc.core.contract.KeyboardView;
import calc.core.contract.Presenter;
import calc.core.generic.ModePresenter;
import calc.core.generic.display.ModeDisplayFragment;
import calc.core.keyboard.Calculator;
import calc.core.keyboard.CalculatorSettings;
import calc.core.keyboard.KeyboardFragment;
import calc.core.keyboard.SimpleKeyboardFragment;
import calc.core.matrix.MatrixPresenter;
import calc.core.matrix.display.MatrixDisplayFragment;
import calc.core.mode.CustomDisplayMode;
import calc.core.mode.DistributionMode;
import calc.core.mode.EquationMode;
import calc.core.mode.InequalityMode;
import calc.core.mode.Mode;
import calc.core.mode.ModeParser;
import calc.core.mode.Modes;
import calc.core.setup.loader.ComplexModeLoader;
import calc.core.setup.loader.ComputeModeLoader;
import calc.core.setup.loader.StatModeLoader;
import calc.core.table.TablePresenter;
import calc.core.table.display.TableDisplayFragment;
import calc.core.vector.VectorPresenter;
import calc.core.vector.display.VectorDisplayFragment;
import calc.dialog.ExitAdDialog;
import calc.expression.model.Expression;
import calc.feedback.BugReporter;
import calc.history.LifecycleHelper;
import calc.history.entries.HistoryEntry;
import calc.history.entries.view.HistoryAdapter;
import calc.history.events.HistoryEvents;
import calc.integration.task.StartIntegrationTask;
import calc.prefs.AppPreferences;
import calc.remote.config.RemoteConfig;
import calc.remote.config.RemoteConfigManager;
import calc.variable.VariableFragment;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.document.DocumentActivity;
import com.soltavik.calc.casio.font.ChangeFontSizeActivity;
import com.soltavik.calc.casio.font.FontActivity;
import com.soltavik.calc.casio.formulas.FormulasActivity;
import com.soltavik.calc.casio.graph.GraphActivity;
import com.soltavik.calc.casio.history.HistoryActivity;
import com.soltavik.calc.casio.latex.LaTexPreviewActivity;
import com.soltavik.calc.casio.premium.PremiumFeaturesActivity;
import com.soltavik.calc.casio.theme.ThemeActivity;
import com.soltavik.calc.casio.userdefine.CustomFunctionActivity;
import com.soltavik.calc.casio.view.CalcActionBarDrawerToggle;
import com.soltavik.common.premium.PremiumHelper;
import com.soltavik.common.utils.DebugLog;
import com.soltavik.common.utils.ShareUtil;
import com.soltavik.common.utils.StoreUtil;
import com.soltavik.common.utils.ToastUtil;
import com.soltavik.function.Action;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ScienceCalculatorActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        HistoryAdapter.OnHistoryItemClickListener {
    /**
     * Bundle key for the current mode's name, written in onSaveInstanceState and turned back into
     * a Mode through ModeParser in onCreate.
     */
    private static final String MODE_STATE_KEY = "KEY_MODE";
    private static final String TYPE_STATE_KEY = "KEY_TYPE";
    private static final String LOG_TAG = "CalculatorActivity";
    /**
     * This preference reads as true until onDestroy writes false, so every run before this
     * activity is first destroyed counts as a first launch for ads and the exit dialog.
     */
    private static final String FIRST_LAUNCH_PREF = "first_launcher";
    /*request code*/
    public static final int REQUEST_FONT_SIZE = 1001;
    /**
     * Request codes passed to startActivityForResult. Only REQUEST_FONT_SIZE and REQUEST_HISTORY
     * get their own handling in onActivityResult; the others are passed to the superclass.
     */
    public static final int REQUEST_HISTORY = 1002;
    public static final int REQUEST_THEME = 1003;
    public static final int REQUEST_FONT = 1004;
    //keyboard
    private KeyboardFragment keyboardFragment;
    /**
     * Presenter for the mode on screen. Each display switch replaces it with a new instance built
     * around that display fragment and the shared keyboardFragment.
     */
    private CalculatorPresenter displayController;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private CalculatorSettings settings;
    private FirebaseAnalytics analytics;
    private LifecycleHelper lifecycleHelper;
    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Native ad view loaded ahead of time by showBannerAd. onBackPressed hands it to the exit ad
     * dialog and then loads a replacement.
     */
    private View adView;
    /*mode*/
    private Mode currentMode = null;
    private AppPreferences preferences;
    //state afer rotation
    private int savedKeyType = -1;

    /**
     * Any exception from the fetch is printed and swallowed, so startup goes on without fresh
     * config.
     */
    private void initRemoteConfig() {
        try {
            RemoteConfigManager.getConfig().fetch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Premium users get no ads. When the top-banner flag is on and showTopBannerAd reports
     * success, nothing else is shown.
     */
    private void showAds() {
        if (PremiumHelper.isPremium(this)) {
            return;
        }
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig();
        if (remoteConfig != null && remoteConfig.getBoolean("casio_show_banner_top_display")) {
            if (showTopBannerAd(true)) {
                return;
            }
        }
        // On first launch only the native banner path runs, and no interstitial is attempted.
        if (isFirstLaunch()) {
            showBannerAd();
        } else {
            boolean showedBannerAd = showBannerAd();
            // showBannerAd returns true only when config exists and casio_show_ads_on_start is
            // false, so the two ad types exclude each other. With the flag true, the banner is
            // skipped and the interstitial shown. With the flag false, the banner is shown and the
            // interstitial skipped. With no config at all, the interstitial is shown.
            if (remoteConfig != null || !showedBannerAd) {
                if (remoteConfig == null || remoteConfig.getBoolean("casio_show_ads_on_start")) {
                    adManager.showInterstitialAd(new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Reloading after close keeps an interstitial ready for later callers
                            // such as setKeyboardMode.
                            adManager.loadInterstitialAd();
                        }
                    });
                }
            }
        }
    }

    /** @return true if show ads */
    private boolean showBannerAd() {
        // Creates and loads the native view only when config exists and casio_show_ads_on_start is
        // false; otherwise adView keeps its previous value.
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig();
        if (remoteConfig != null && !remoteConfig.getBoolean("casio_show_ads_on_start")) {
            this.adView = adManager.createNativeAdView();
            adManager.loadNativeAd(adView);
            return true;
        }
        return false;
    }

    /**
     * Must run after settings is assigned in onCreate. It must also run before setupNavigation and
     * onPurchaseStateChanged, which dereference the navigationView and drawerLayout fields
     * assigned here.
     */
    private void setupViews() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new CalcActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);

        // syncState aligns the toolbar drawer indicator with the drawer's current open or closed
        // state.
        toggle.syncState();

        Menu navigationMenu = navigationView.getMenu();

        // Checks the drawer item for the keyboard type in use. onNavigationItemSelected returns
        // true for these items, so the check follows a later switch.
        final Calculator.KeyboardType keyboardType = settings.getKeyboardType();
        if (keyboardType == Calculator.KeyboardType.FULL_KEYBOARD) {
            navigationMenu.findItem(R.id.action_full_keyboard).setChecked(true);
        } else {
            navigationMenu.findItem(R.id.action_pocket_keyboard).setChecked(true);
        }

        navigationMenu.findItem(R.id.action_upgrade).setChecked(true);

        String cross_promotion = RemoteConfigManager.getConfig().getString("casio_house_ads_app");
        if (cross_promotion != null && (cross_promotion.isEmpty())) {
        }

        // entries are "packageName:title" separated by ';'
        if (!PremiumHelper.isPremium(this)) {
            if (cross_promotion != null && !cross_promotion.isEmpty()) {
                // For a value such as "pkg.one:One;pkg.two:Two" this yields two entries. An entry
                // that does not split into exactly two parts on ':' is skipped, and an entry whose
                // package is already installed adds no item.
                String[] promotions = cross_promotion.split(";");
                if (promotions.length != 0) {
                    // The Sponsored submenu is added as soon as promotions is non-empty, even if
                    // every entry is then skipped.
                    SubMenu sponsored = navigationMenu.addSubMenu("Sponsored");
                    for (final String promotion : promotions) {
                        String[] components = promotion.split(":");
                        if (components.length == 2) {
                            final String packageName = components[0];
                            if (!StoreUtil.isAppInstalled(this, packageName)) {
                                final String appname = components[1];
                                final Action<MenuItem> installAction = new Action<MenuItem>() {
                                    @Override
                                    public void perform(MenuItem target) {
                                        // A title of "My App!" gives the event name
                                        // "install_My_App_", because each character other than a
                                        // letter, digit or underscore becomes an underscore.
                                        String event = "install_"
                                                + target.getTitle()
                                                        .toString()
                                                        .replaceAll("[^A-Za-z0-9_]", "_");
                                        FirebaseAnalytics.getInstance(ScienceCalculatorActivity.this)
                                                .logEvent(event, new Bundle());
                                        StoreUtil.openAppInStore(ScienceCalculatorActivity.this, packageName);
                                    }
                                };
                                // Every sponsored item uses id 0, so items are told apart only by
                                // their own listeners, never in onNavigationItemSelected.
                                sponsored
                                        .add(0, 0, 0, appname)
                                        .setIcon(R.drawable.baseline_get_app_24)
                                        .setOnMenuItemClickListener(
                                                new MenuItem.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(
                                                            MenuItem menuItem) {
                                                        installAction.perform(menuItem);
                                                        // Returning true consumes the click, so it is not
                                                        // passed on to onNavigationItemSelected.
                                                        return true;
                                                    }
                                                });
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();

        analytics = FirebaseAnalytics.getInstance(this);
        preferences = AppPreferences.getInstance(this);
        settings = new CalculatorSettings(this);
        lifecycleHelper = new LifecycleHelper(this, null);
        setContentView(R.layout.activity_main);

        //default mode
        Mode initialMode = Modes.COMPUTE;
        // After recreation, the saved mode name and key type replace the COMPUTE default.
        if (savedInstanceState != null) {
            initialMode = ModeParser.parse(savedInstanceState.getString(MODE_STATE_KEY));
            savedKeyType = savedInstanceState.getInt(TYPE_STATE_KEY);
        }

        // The keyboard must exist before switchMode, because every presenter is built with
        // keyboardFragment.
        setupKeyboard();
        switchMode(initialMode, false);
        // setupViews assigns navigationView and drawerLayout, which setupNavigation and
        // onPurchaseStateChanged dereference, so this order is required.
        setupViews();
        setupNavigation();
        onPurchaseStateChanged(PremiumHelper.isPremium(this)); //update remove ads
        syncIntegration();
        // The fetch is started before showAds, which reads remote config flags.
        initRemoteConfig();
        showAds();

        com.b.a.b_2.a(this);
    }

    /**
     * Reads the start_integrate preference, defaulting to false, and hands it to a
     * StartIntegrationTask that is executed at once.
     */
    private void syncIntegration() {
        AppPreferences preference = AppPreferences.getInstance(this);
        boolean enable = preference.getBoolean("start_integrate", false);
        new StartIntegrationTask(enable, this)
                .execute();
    }

    /**
     * Clearing the first-launch flag here means that a restart through restartActivity, which
     * calls finish, also ends the first-launch state.
     */
    @Override
    protected void onDestroy() {
        //set first launch false
        preferences.getSharedPreferences().edit().putBoolean(FIRST_LAUNCH_PREF, false).apply();
        lifecycleHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Defaults to true when the preference has never been written.
     */
    private boolean isFirstLaunch() {
        return preferences.getBoolean(FIRST_LAUNCH_PREF, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }

    /**
     * The upgrade button is looked up in the first header view; if the header lacks it, no click
     * listener is set.
     */
    private void setupNavigation() {
        View upgradeView = navigationView.getHeaderView(0).findViewById(R.id.btn_upgrade);
        if (upgradeView != null) {
            upgradeView.setOnClickListener(this);
        }
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {});
    }

    private void openPremiumFeatures() {
        startActivity(new Intent(this, PremiumFeaturesActivity.class));
    }

    /**
     * Makes the header upgrade button visible, then puts a badge drawable on btn_upgrade_small
     * when casio_sale_off holds a non-empty value.
     */
    private void showUpgradeBadge() {
        //show badge for notification
        View view = navigationView.getHeaderView(0);
        view.findViewById(R.id.btn_upgrade).setVisibility(View.VISIBLE);
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig();
        if (remoteConfig != null) {
            String saleoff = remoteConfig.getString("casio_sale_off");
            if (saleoff != null && !saleoff.isEmpty()) {
                // Integer.parseInt throws on a non-numeric value, and a missing btn_upgrade_small
                // makes setImageDrawable throw. Both are caught and printed, leaving the image as
                // it was. A value of "30" is passed on negated, as -30.
                try {
                    ImageView imageView = (ImageView) findViewById(R.id.btn_upgrade_small);
                    Drawable drawable =
                            new com.c.a.b_2.a_2(this)
                                    .a(R.drawable.ic_premium_yellow)
                                    .c(R.color.material_red_500)
                                    .f(R.dimen.badge_size)
                                    .a(com.c.a.a_2.BOTTOM_RIGHT)
                                    .b(R.color.color_white_fff)
                                    .a(true)
                                    .d(R.color.color_white_fff)
                                    .e(R.dimen.badge_border_size)
                                    .a()
                                    .a(-Integer.parseInt(saleoff));
                    imageView.setImageDrawable(drawable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * If no app can handle the view intent, startActivity throws and the exception message is
     * shown as a toast instead.
     */
    private void openTranslationPage() {
        try {
            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://translate.example/collaboration/project/100000"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Started for a result so that a picked entry comes back through onActivityResult under
     * REQUEST_HISTORY.
     */
    private void showHistory() {
        analytics.logEvent("showDialogHistory", new Bundle());
        startActivityForResult(new Intent(this, HistoryActivity.class), REQUEST_HISTORY);
    }

    private void showVariables() {
        analytics.logEvent("showDialogVariable", new Bundle());
        VariableFragment.newInstance().show(getSupportFragmentManager(), "VariableFragment");
    }

    private void openFontPage() {
        analytics.logEvent("changeFont", new Bundle());
        startActivityForResult(new Intent(this, FontActivity.class), REQUEST_FONT);
    }

    private void openThemeSettings() {
        analytics.logEvent("changeTheme", new Bundle());
        startActivityForResult(new Intent(this, ThemeActivity.class), REQUEST_THEME);
    }

    /**
     * Reuses a display fragment the fragment manager still holds under its tag, for example after
     * rotation, and otherwise creates one. Unlike the other display helpers, it sets currentMode
     * itself. switchMode relies on this in its compact-keyboard branch, which returns before
     * setting currentMode.
     */
    private void showComputeDisplay() {
        ComputeDisplayFragment displayFragment = (ComputeDisplayFragment) findFragment("ComputeDisplayFragment");
        if (displayFragment == null) {
            displayFragment = ComputeDisplayFragment.newInstance();
        }
        this.displayController = new CalculatorPresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, "ComputeDisplayFragment");
        this.currentMode = Modes.COMPUTE;
    }

    /**
     * Same reuse pattern as showComputeDisplay, but currentMode is left for switchMode to set.
     */
    private void showVectorDisplay() {
        VectorDisplayFragment displayFragment = (VectorDisplayFragment) findFragment("VectorDisplayFragment");
        if (displayFragment == null) {
            displayFragment = VectorDisplayFragment.newInstance();
        }
        displayController = new VectorPresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, "VectorDisplayFragment");
    }

    private void showMatrixDisplay() {
        MatrixDisplayFragment displayFragment = (MatrixDisplayFragment) findFragment("MatrixDisplayFragment");
        if (displayFragment == null) {
            displayFragment = MatrixDisplayFragment.newInstance();
        }
        displayController = new MatrixPresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, "MatrixDisplayFragment");
    }

    private void showBaseNDisplay() {
        BaseNDisplayFragment displayFragment = (BaseNDisplayFragment) findFragment("BaseNDisplayFragment");
        if (displayFragment == null) {
            displayFragment = BaseNDisplayFragment.newInstance();
        }
        displayController = new BaseNPresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, "BaseNDisplayFragment");
    }

    /**
     * Table mode can be shown here, but onHistoryItemClick does not accept table entries.
     */
    private void showTableDisplay() {
        TableDisplayFragment displayFragment = (TableDisplayFragment) findFragment("TableDisplayFragment");
        if (displayFragment == null) {
            displayFragment = TableDisplayFragment.newInstance();
        }
        displayController = new TablePresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, "TableDisplayFragment");
    }

    /**
     * Builds a keyboard only when none is held. A fragment the fragment manager still holds is
     * reused, which works only if getFragmentTag, used when setupKeyboard adds it, returns the
     * same tag looked up here. For a keyboard type outside the two cases, the field stays null.
     */
    private void ensureKeyboardFragment() {
        if (keyboardFragment == null) {
            final FragmentManager fm = getSupportFragmentManager();
            final Calculator.KeyboardType keyboardType = settings.getKeyboardType();
            switch (keyboardType) {
                default:
                    return;
                case COMPACT_KEYBOARD:
                    keyboardFragment = (SimpleKeyboardFragment) fm.findFragmentByTag("SimpleKeyboardFragment");
                    if (keyboardFragment == null) {
                        final boolean focusOnText = true;
                        keyboardFragment = SimpleKeyboardFragment.create(focusOnText);
                    }
                    break;
                case FULL_KEYBOARD:
                    keyboardFragment = (KeyboardFragment) fm.findFragmentByTag("FullKeyboardFragment");
                    if (keyboardFragment == null) {
                        keyboardFragment = KeyboardFragment.newInstance(true);
                    }
                    break;
            }
        }
    }

    /**
     * Choosing the type already in use only closes the drawer. Otherwise the new type is stored
     * first, because the restarted activity reads it in onCreate. When an interstitial is allowed
     * and loaded, the restart waits until the ad is closed.
     */
    private void setKeyboardMode(Calculator.KeyboardType keyboardType) {
        if (settings.getKeyboardType() == keyboardType) {
            drawerLayout.closeDrawers();
            return;
        }
        settings.setKeyboardType(keyboardType);
        AdUtils.initialize();
        if (AdUtils.canShowInterstitial(this)) {
            if (adManager.isInterstitialLoaded()) {
                AdCallback callback =
                        new AdCallback() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                restartActivity();
                            }
                        };
                // If the ad fails to show, execution falls through to the immediate restart below.
                if (adManager.showInterstitialAd(callback)) {
                    return;
                }
            } else {
                // With no ad loaded, a load is started for later and the restart below happens at
                // once.
                adManager.loadInterstitialAd();
            }
        }
        restartActivity();
    }

    /**
     * The mode's name serves as the fragment tag, so each equation, inequality or distribution
     * mode keeps its own fragment.
     */
    private void showGenericDisplay(CustomDisplayMode mode) {
        ModeDisplayFragment displayFragment = (ModeDisplayFragment) findFragment(mode.getName());
        if (displayFragment == null) {
            displayFragment = ModeDisplayFragment.newInstance(mode);
        }
        displayController = new ModePresenter(this, displayFragment, keyboardFragment);
        showDisplayFragment(displayFragment, mode.getName());
    }

    /**
     * With showAds true the method always returns true, so onBackPressed stops there. Otherwise
     * the returned result decides whether onBackPressed goes on to the exit ad or to the default
     * back handling.
     */
    private boolean showExitDialog(boolean showAds) {
        com.b.a.b_2.a(
                new com.b.a.b_2.a_2() {
                    @Override
                    public void a() {
                        finish();
                    }

                    @Override
                    public void b() {
                        BugReporter.report(ScienceCalculatorActivity.this);
                    }

                    @Override
                    public void c() {
                        finish();
                    }
                });
        if (showAds) {
            com.b.a.b_2.c(this);
            return true;
        } else {
            return com.b.a.b_2.b(this);
        }
    }

    /**
     * Exposes the shared keyboard, which is null until setupKeyboard has run.
     */
    public KeyboardView getKeyboardFragment() {
        return keyboardFragment;
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * commitAllowingStateLoss lets the replace run even after onSaveInstanceState, at the cost of
     * losing the change if state is restored. The commit is applied asynchronously, not before
     * this method returns.
     */
    public void showDisplayFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_display, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Lets other code swap the presenter that receives back presses, settings, refreshes and
     * history restores.
     */
    public void setDisplayController(CalculatorPresenter displayController) {
        this.displayController = displayController;
    }

    /**
     * With the compact keyboard, every mode falls back to the compute display. Otherwise nothing
     * happens when mode is the same object as currentMode, unless force is set; that check
     * compares references, while the branches use equals. A mode matching none of the branches
     * changes no display but is still recorded as currentMode.
     */
    public void switchMode(Mode mode, boolean force) {
        final Calculator.KeyboardType keyboardType = settings.getKeyboardType();
        if (keyboardType == Calculator.KeyboardType.COMPACT_KEYBOARD) {
            showComputeDisplay();
            return;
        }
        if (mode != currentMode || force) {
            if (Modes.COMPUTE.equals(mode)) {
                // Compute, complex and statistics modes are set up by loader objects given this
                // activity, not by a local show method.
                new ComputeModeLoader().load(this);
            } else if (Modes.COMPLEX.equals(mode)) {
                new ComplexModeLoader().load(this);

            } else if (Modes.STAT.equals(mode)) {
                new StatModeLoader().load(this);
            } else if (Modes.BASE_N.equals(mode)) {
                showBaseNDisplay();
            } else if (Modes.TABLE.equals(mode)) {
                showTableDisplay();
            } else if (Modes.MATRIX.equals(mode)) {
                showMatrixDisplay();
            } else if (Modes.VECTOR.equals(mode)) {
                showVectorDisplay();
            } else if (mode instanceof EquationMode
                    || mode instanceof InequalityMode
                    || mode instanceof DistributionMode) {
                showGenericDisplay((CustomDisplayMode) mode);
            }
            this.currentMode = mode;
        }
    }


    @Override
    public void onHistoryItemClick(final HistoryEntry entry) {
        Mode mode = entry.getMode();
        if (!(Modes.COMPUTE.equals(mode)
                || Modes.COMPLEX.equals(mode)
                || Modes.MATRIX.equals(mode)
                || Modes.MATRIX.equals(mode)
                || Modes.VECTOR.equals(mode)
                || Modes.STAT.equals(mode)
                || Modes.BASE_N.equals(mode))) {
            ToastUtil.show(this, R.string.unsupported_history, Toast.LENGTH_SHORT);
            return;
        }
        switchMode(mode, false);
        // The display replace started by switchMode is committed asynchronously, so the
        // expressions are written 300 ms later. They go through whatever presenter
        // displayController holds at that time.
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        Expression leftExpression = entry.getInputExpression();
                        Expression shortAnswer = entry.getResultExpression();
                        displayController.getDisplayView().setInputExpression(leftExpression);
                        displayController.getDisplayView().setResultExpression(shortAnswer);
                        displayController.getInputController().restoreExpression(leftExpression);
                    }
                },
                300);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        drawerLayout.closeDrawers();
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.action_document:
                analytics.logEvent("action_document", new Bundle());
                intent = new Intent(this, DocumentActivity.class);
                break;
            case R.id.action_math_formulas:
                analytics.logEvent("open_math_formulas", new Bundle());
                intent = new Intent(this, FormulasActivity.class);
                break;
            case R.id.action_report_bug:
                BugReporter.report(this);
                return true;
            case R.id.action_user_define:
                intent = new Intent(this, CustomFunctionActivity.class);
                break;
            case R.id.action_change_font:
                openFontPage();
                return false;
            case R.id.action_tex_render:
                analytics.logEvent("action_tex_render", new Bundle());
                intent = new Intent(this, LaTexPreviewActivity.class);
                break;

            case R.id.action_change_font_size:
                analytics.logEvent("action_change_font_size", new Bundle());
                startActivityForResult(
                        new Intent(this, ChangeFontSizeActivity.class), REQUEST_FONT_SIZE);
                return false;
            case R.id.action_graph:
                GraphActivity.start(this, null);
                return false;
            case R.id.action_full_keyboard:
                analytics.logEvent("action_full_keyboard", new Bundle());
                setKeyboardMode(Calculator.KeyboardType.FULL_KEYBOARD);
                return true;
            case R.id.action_pocket_keyboard:
                analytics.logEvent("action_pocket_keyboard", new Bundle());
                setKeyboardMode(Calculator.KeyboardType.COMPACT_KEYBOARD);
                return true;
            case R.id.action_setting:
                // Settings are delegated to the presenter, so they belong to the mode on screen.
                displayController.showSettings();
                return false;
            case R.id.action_show_variable:
                analytics.logEvent("action_show_variable", new Bundle());
                showVariables();
                return false;
            case R.id.action_change_theme:
                openThemeSettings();
                return false;
            case R.id.action_show_history:
                analytics.logEvent("action_show_history", new Bundle());
                showHistory();
                return false;
            case R.id.action_rate:
                analytics.logEvent("click_rate", new Bundle());
                StoreUtil.openAppInStore(this, "com.example.tool.calc.fx580");
                return true;
            case R.id.action_share:
                analytics.logEvent("action_share", new Bundle());
                ShareUtil.shareApp(this, "com.example.tool.calc.fx580");
                return false;
            case R.id.action_support_page:
                StoreUtil.openUrl(this, "https://www.facebook.com/sample.page/", 0);
                return false;
            case R.id.action_translate:
                openTranslationPage();
                return false;
            default:
                return false;
        }
        startActivity(intent);
        return false;
    }

    @Override
    public void onPurchaseStateChanged(boolean bought) {
        super.onPurchaseStateChanged(bought);
        View header = navigationView.getHeaderView(0);
        if (PremiumHelper.isPremium(this)) {
            //remove ad
            header.findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
            View ad = header.findViewById(R.id.container_ad);
            if (ad != null) {
                ad.setVisibility(View.GONE);
            }
            View upgradeSmall = findViewById(R.id.btn_upgrade_small);
            if (upgradeSmall != null) {
                upgradeSmall.setVisibility(View.GONE);
            }
            adManager.removeAds();
        } else {
            showUpgradeBadge();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 31201 asks for a restart of this activity
        if (resultCode == 31201) {
            restartActivity();
            return;
        }
        switch (requestCode) {
            // For font size, a restart can also be requested through the EXTRA_RETURN_RESULT
            // extra; without it the presenter only refreshes its display.
            case REQUEST_FONT_SIZE: {
                if (data != null && data.getIntExtra(Intent.EXTRA_RETURN_RESULT, -1) == 31201) {
                    restartActivity();
                    return;
                }
                displayController.refresh();
                break;
            }
            case REQUEST_HISTORY:
                // A picked entry is replayed as if it were tapped in the list, and the method
                // returns before the superclass is called. Any other result code does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    onHistoryItemClick(HistoryActivity.getSelectedEntry(data));
                    return;
                }
                break;
            // Theme, font and unknown request codes are passed to the superclass.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in order by the open drawer, the current presenter and then the exit
        // dialog. Only if all of them decline does the exit ad or the default handling run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        if (displayController.handleBackPressed()) return;
        //ask exit
        if (showExitDialog(isFirstLaunch())) {
            return;
        }
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig();
        if (remoteConfig != null
                && adView != null
                && !PremiumHelper.isPremium(this)
                && remoteConfig.getBoolean("casio_show_ads_on_exit")) {
            // The preloaded view now belongs to the dialog, so a new native view is created and
            // loaded for the next exit.
            ExitAdDialog.newInstance(adView).show(getSupportFragmentManager(), ExitAdDialog.class.getSimpleName());
            this.adView = adManager.createNativeAdView();
            adManager.loadNativeAd(adView);
        } else {
            // Default handling finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header upgrade button is handled; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                openPremiumFeatures();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DebugLog.DEBUG) {
            DebugLog.log(LOG_TAG, (Object) ("onConfigurationChanged() called with: newConfig = [" + newConfig + "]"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no mode has been set, no mode key is written; savedKeyType is always written as it
        // stands.
        if (currentMode != null) {
            outState.putString(MODE_STATE_KEY, currentMode.getName());
        }
        outState.putInt(TYPE_STATE_KEY, savedKeyType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration with HistoryEvents is paired with unregistering in onStop, so this activity
        // receives those events only while it is started.
        lifecycleHelper.onStart();
        HistoryEvents.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        lifecycleHelper.onStop();
        HistoryEvents.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * Restart this activity.
     */
    @Override
    public void restartActivity() {
        // Extras from the launching intent are copied so the new instance starts with the same
        // input. overridePendingTransition(0, 0) after finish suppresses the closing and opening
        // animations.
        final Intent intent = new Intent(this, ScienceCalculatorActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        finish();
        ScienceCalculatorActivity.this.overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void setupKeyboard() {
        // Called from onCreate before switchMode. The replace uses the fragment's own tag, which
        // ensureKeyboardFragment looks up on the next creation.
        ensureKeyboardFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container_keyboard, keyboardFragment, keyboardFragment.getFragmentTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the presenter for the mode shown now; a reference kept across a mode switch still
     * points to the old presenter.
     */
    public Presenter getDisplayController() {
        return displayController;
    }
}
