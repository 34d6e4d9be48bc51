/*
 * The main calculator activity: it builds the keyboard fragment, fills the display area with a
 * fragment for the current calculation mode, and wires the navigation drawer, ads and
 * remote-config features around them. For each mode, a setup method pairs a display fragment with
 * a new controller that becomes displayController, through which the drawer, back handling and
 * child-activity results are routed. onCreate must attach the keyboard before the first
 * onModeChanged, because the controllers receive keyboardFragment and onModeChanged calls setMode
 * on it. A keyboard-layout switch and some child results restart the activity through
 * recreateActivity. The mode name survives state loss, and onDestroy clears the first-launch
 * preference.
 */
package com.soltavik.tool.calc.fx580.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdEventListener;
import app.ads.AdUtils;
import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.display3.SolverImpl;
import app.display.fragment.BaseNDisplayFragment;
import app.calc.basic.FullKeyboardFragment;
import app.calc.basic.KeyboardSwitcher;
import app.calc.basic.KeyboardManager;
import app.calc.basic.SimpleKeyboardFragment;
import app.display.ComputeDisplayFragment;
import app.calc.equation.EquationController;
import app.calc.equation.display.EquationDisplayFragment;
import app.calc.launcher.modes.ComplexLauncher;
import app.calc.launcher.modes.ComputeLauncher;
import app.calc.launcher.modes.StatLauncher;
import app.calc.matrix.MatrixController;
import app.calc.matrix.display.FragmentBase;
import app.mode.CalcMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.Mode;
import app.mode.ModeRegistry;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.calc.table.TableController;
import app.calc.table.ui.TableDisplayFragment;
import app.graph.util.GraphView;
import app.vector.display.VectorDisplayFragment;
import app.calc.convert.history.HistoryEntry;
import app.data.ActivityTracker;
import history.BaseEntity;
import app.history.adapter.HistoryAdapter;
import app.data.sync.LifecycleRegistry;
import app.dialog.ExitAdDialog;
import app.calc.task.AngleUnitCheckTask;
import app.matrix.TermList;
import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;
import app.settings.CalculatorSettings;
import app.util2.FeedbackHelper;
import app.ui.fragment.VariableFragment;
import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.utils.MarketLauncher;
import com.soltavik.common.utils.ShareHelper;
import com.soltavik.common.util.Toaster;
import com.soltavik.function.OneArgConsumer;
import com.soltavik.b.mathwidget.MathWidgetApi;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.ConverterCategoryActivity;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.font.FontSettingsActivity;
import com.soltavik.tool.calc.fx580.font.FontActivity;
import com.soltavik.tool.calc.fx580.formulas.FormulasActivity;
import com.soltavik.tool.calc.fx580.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.handwrite.HandwriteActivity;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.latex.LatexActivity;
import com.soltavik.tool.calc.fx580.photo.PhotoMathActivity;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;
import com.soltavik.tool.calc.fx580.theme.ThemeActivity;
import com.soltavik.tool.calc.fx580.userdefine.CustomFunctionActivity;
import com.soltavik.tool.calc.fx580.view.ThemedDrawerToggle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rate.dialog.RateDialog;

public class MainScreen extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        HistoryAdapter.OnItemClickListener, ModeChangeListener, calc.history.HistoryAdapter.OnItemClickListener {
    /**
     * Bundle keys used by onCreate and onSaveInstanceState; the mode is stored by its name and
     * looked up again through ModeRegistry.
     */
    private static final String MODE_KEY = "KEY_MODE";
    private static final String TYPE_KEY = "KEY_TYPE";
    private static final String TAG = "CalculatorActivity";
    /**
     * Preference key read by isFirstLaunch with a default of true; onDestroy writes false, so only
     * the first activity instance ever created counts as a first launch.
     */
    private static final String FIRST_LAUNCHER_KEY = "first_launcher";
    /**
     * Used to delay restoring a history entry until the newly committed display fragment has been
     * attached.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced by every display setup method, so it always belongs to the display that was shown
     * last; the drawer, back press and activity results all act on it.
     */
    private CalculatorPresenter displayController;
    /**
     * Holds either keyboard layout's fragment, since ensureKeyboardFragment also stores a
     * SimpleKeyboardFragment here; it is built once and kept until the activity restarts.
     */
    private FullKeyboardFragment keyboardFragment;
    private CalculatorSettings settings;
    private KeyboardManager keyboardManager;
    private FirebaseAnalytics analytics;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    /**
     * Banner view preloaded by tryShowBannerAd and handed to the exit dialog in onBackPressed.
     */
    private View adView;
    private KeyboardMenuHandler keyboardMenuHandler;
    /**
     * Null until the first mode is applied; onModeChanged compares against it to avoid rebuilding
     * a display that is already shown.
     */
    private Mode currentMode = null;
    /**
     * Carried through saved state under TYPE_KEY and stays -1 when nothing was restored.
     */
    private int savedType = -1;
    private ActivityTracker activityTracker;
    /**
     * Created on the first setupSponsoredMenu call and cleared on later calls, so each config
     * refresh rebuilds the entries instead of adding a second submenu.
     */
    private SubMenu sponsoredMenu;

    /**
     * Registers this activity with the shared remote config when one exists; any exception is
     * printed and swallowed so that startup continues.
     */
    private void attachRemoteConfig() {
        try {
            RemoteConfig remoteConfig = ConfigFactory.getInstance();
            if (remoteConfig != null) {
                remoteConfig.attach(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one startup ad path, in this order: nothing when offline, the top banner when its
     * flag is set and showTopBanner succeeds, only a banner attempt on first launch, and otherwise
     * a banner attempt followed by an interstitial unless the start-ad flag turns it off.
     */
    private void showStartupAds() {
        if (ConnectivityChecker.isOffline(this)) {
            return;
        }
        RemoteConfig remote = ConfigFactory.getInstance();
        if (remote != null) {
            if (remote.getFlag("casio_show_banner_top_display")) {//show banner
                if (showTopBanner(true)) {
                    return;
                }
            }
        }
        if (isFirstLaunch()) {
            tryShowBannerAd();
            return;
        }
        boolean adShown = tryShowBannerAd();
        if (remote == null && adShown) {
            return;
        }
        // With no remote config the interstitial stays enabled by default; only a fetched flag can
        // turn it off.
        boolean enableStartupAd = true;
        if (remote != null) {
            enableStartupAd = remote.getFlag("casio_show_ads_on_start");
        }
        if (!enableStartupAd) {
            return;
        }

        // After the interstitial is closed, the next one is loaded so that a later switchKeyboard
        // can find it ready.
        adManager.showInterstitial(new AdEventListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adManager.loadInterstitial();
            }
        });
    }

    /**
     * A banner is built only when a remote config exists and its start-ad flag is off, so the
     * banner stands in for the startup interstitial; returns whether a banner load was started.
     */
    private boolean tryShowBannerAd() {
        RemoteConfig remote = ConfigFactory.getInstance();
        if (remote != null && !remote.getFlag("casio_show_ads_on_start")) {
            adView = adManager.createAdView();
            adManager.loadAd(adView);
            return true;
        }
        return false;
    }

    /**
     * Connects the toolbar toggle to the drawer and marks the keyboard item that matches the
     * stored layout; for example, with COMPACT_KEYBOARD stored, the pocket-keyboard item is the
     * one checked.
     */
    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ThemedDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        Menu drawerMenu = navigationView.getMenu();
        MenuItem changeKeyboard =
                keyboardManager.getKeyboardLayout() == KeyboardSwitcher.Layout.FULL_KEYBOARD
                ? drawerMenu.findItem(R.id.action_full_keyboard)
                : drawerMenu.findItem(R.id.action_pocket_keyboard);

        changeKeyboard.setChecked(true);
        drawerMenu.findItem(R.id.action_upgrade).setChecked(true);

        // These two chemistry entries are always hidden from the drawer.
        drawerMenu.findItem(R.id.action_chemistry_atomic).setVisible(false);
        drawerMenu.findItem(R.id.action_chemistry_equations).setVisible(false);
    }

    /**
     * Builds a drawer submenu from a remote value of semicolon-separated "package:name" pairs; for
     * example, "a.b:Foo;c.d:Bar" yields the items Foo and Bar, minus any whose package is already
     * installed. The config is used without a null check because the only caller, setupMathCamera,
     * calls this only when a config exists.
     */
    private void setupSponsoredMenu() {
        RemoteConfig remote = ConfigFactory.getInstance();
        final String houseApp = remote.getValue("casio_house_ads_app");
        if (houseApp != null && !houseApp.isEmpty()) {
        }
        if (ConnectivityChecker.isOffline(this)) {
            return;
        }
        if (houseApp == null || houseApp.isEmpty()) {
            return;
        }
        final String[] apps = houseApp.split(";");
        // String.split drops trailing empty strings, so a value made only of separators, such as
        // ";;", gives an empty array and no submenu.
        if (apps.length == 0) {
            return;
        }
        Menu menu = navigationView.getMenu();
        if (sponsoredMenu == null) {
            sponsoredMenu = menu.addSubMenu("Sponsored");
        } else {
            sponsoredMenu.clear();
        }
        final SubMenu subMenu = sponsoredMenu;
        for (final String appStr : apps) {
            String[] keyValue = appStr.split(":");
            // Entries that do not split into exactly two parts, such as "a.b" or "a:b:c", are
            // skipped.
            if (keyValue.length == 2) {
                final String packageName = keyValue[0];
                if (MarketLauncher.isInstalled(this, packageName)) {
                    continue;//skip
                }
                String appName = keyValue[1];
                final OneArgConsumer<MenuItem> action = new OneArgConsumer<MenuItem>() {
                    @Override
                    public void accept(MenuItem menuItem) {
                        // The event name is made from the title with every character outside
                        // letters, digits and underscore replaced; for example, "My App!" logs
                        // "install_My_App_".
                        FirebaseAnalytics.getInstance(MainScreen.this).logEvent(
                                "install_" + menuItem.getTitle().toString()
                                        .replaceAll("[^A-Za-z0-9_]", "_"), new Bundle());
                        MarketLauncher.openStore(MainScreen.this, packageName);
                    }
                };
                // Every sponsored item uses id 0, so it is told apart only through its own click
                // listener; returning true there consumes the click before the drawer listener
                // sees it.
                subMenu.add(0, 0, 0, appName)
                        .setIcon(R.drawable.baseline_get_app_24)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                action.accept(menuItem);
                                return true;
                            }
                        });
            }
        }
    }


    /**
     * Reads the "start_integrate" preference, false by default, and hands it with this activity to
     * AngleUnitCheckTask, then calls execute on the task.
     */
    private void runIntegrationCheck() {
        boolean isStartIntegrate = CalculatorSettings.create(this).getBooleanPreference(
                "start_integrate", false);
        new AngleUnitCheckTask(isStartIntegrate, this).execute();
    }

    /**
     * @return true if the app launched for the first time
     */
    private boolean isFirstLaunch() {
        return settings.getBooleanPreference(FIRST_LAUNCHER_KEY, true);
    }


    /**
     * Also registers this activity as the drawer's item listener, so it has to run after
     * setupNavigation has assigned navigationView.
     */
    private void setupUpgradeButton() {
        final View view = navigationView.getHeaderView(0).findViewById(R.id.btn_upgrade);
        if (view != null) {
            view.setOnClickListener(this);
        }
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void openPremium() {
        startActivity(new Intent(this, PremiumFeaturesActivity.class));
    }

    /**
     * Always shows the header upgrade button; when the remote sale value is non-empty, the small
     * upgrade button turns one full circle after a delay of 4000 ms, and a failed cast or a
     * missing view is only printed.
     */
    private void animateUpgradeButton() {
        //show upgrade menu
        View btnUpgrade = navigationView.getHeaderView(0).findViewById(R.id.btn_upgrade);
        btnUpgrade.setVisibility(View.VISIBLE);

        RemoteConfig remote = ConfigFactory.getInstance();
        if (remote != null) {
            String value = remote.getValue("casio_sale_off");
            if (value != null && !value.isEmpty()) {
                try {
                    //rotate image
                    ImageView btnUpgradeSmall = (ImageView) findViewById(R.id.btn_upgrade_small);
                    btnUpgradeSmall.animate().rotation(360).setStartDelay(4000).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If starting the view intent throws, for example because no app can open the link, the
     * exception message is shown as a toast.
     */
    private void openTranslate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/100000")));
        } catch (Exception exc) {
            Toaster.show(this, exc.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Uses request code 1002, so onActivityResult replays the chosen history entry through
     * onItemClick.
     */
    public void openHistory() {
        analytics.logEvent("showDialogHistory", new Bundle());
        Intent intentHistory = new Intent(this, HistoryActivity.class);
        startActivityForResult(intentHistory, 1002);
    }

    private void openVariables() {
        analytics.logEvent("showDialogVariable", new Bundle());
        // The variable list opens as a dialog fragment over the current display rather than as a
        // separate activity.
        VariableFragment.createTrace().show(getSupportFragmentManager(), "VariableFragment");
    }

    private void openChangeFont() {
        analytics.logEvent("changeFont", new Bundle());
        Intent intent2 = new Intent(this, FontActivity.class);
        // Request code 1004 has no case of its own; its result goes through the default branch of
        // onActivityResult.
        startActivityForResult(intent2, 1004);
    }

    /**
     * Selecting the layout already in use only closes the drawer. Otherwise the new layout is
     * stored and the activity restarts, because ensureKeyboardFragment builds a keyboard only
     * while keyboardFragment is null.
     */
    public void switchKeyboard(KeyboardSwitcher.Layout type) {
        if (keyboardManager.getKeyboardLayout() == type) {
            drawerLayout.closeDrawers();
            return;
        }
        keyboardManager.setKeyboardLayout(type);
        AdUtils.initialize();
        // When the ad interval has passed and an interstitial is ready, the restart waits for
        // onAdClosed; if showing fails, or no ad was ready (a load is started for next time), the
        // restart happens at once.
        if (AdUtils.isIntervalElapsed(this)) {
            if (adManager.isInterstitialReady()) {
                AdEventListener adCallback = new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        recreateActivity();
                    }
                };
                if (adManager.showInterstitial(adCallback)) {
                    return;
                }
            } else {
                adManager.loadInterstitial();
            }
        }
        recreateActivity();
    }

    /**
     * The fragment tag is the mode's name, so each equation mode keeps its own fragment and reuses
     * it on a later visit; the caller, onModeChanged, records currentMode.
     */
    private void setupEquationDisplay(EquationMode mode) {
        EquationDisplayFragment fragment = (EquationDisplayFragment) findFragment(mode.getName());
        if (fragment == null) {
            fragment = EquationDisplayFragment.newInstance(mode);
        } else {
            // the reused display comes back to its coefficient grid, ready to edit
            fragment.setMatrixVisible(true);
            fragment.setEditable(true);
            fragment.resetSelection();
        }
        EquationController controller = new EquationController(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, mode.getName());
    }


    private void openThemes() {
        analytics.logEvent("changeTheme", new Bundle());
        Intent intent1 = new Intent(this, ThemeActivity.class);
        startActivityForResult(intent1, 1003);
    }

    /**
     * Reuses a fragment already registered under the tag, so its state is kept, but always builds
     * a new presenter around it. It sets currentMode itself because the compact-keyboard path in
     * onModeChanged calls it directly and skips the assignment at the end of that method.
     */
    private void setupComputeDisplay() {
        ComputeDisplayFragment fragment = (ComputeDisplayFragment) findFragment(
                "ComputeDisplayFragment");
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }
        CalculatorPresenter controller =
                new CalculatorPresenter(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, "ComputeDisplayFragment");
        currentMode = CalcMode.COMPUTE;
    }

    /**
     * Same reuse-or-create pattern as the compute display, under the tag "VectorDisplayFragment";
     * GraphView acts as the controller here.
     */
    private void setupVectorDisplay() {
        VectorDisplayFragment fragment = (VectorDisplayFragment) findFragment(
                "VectorDisplayFragment");
        if (fragment == null) {
            fragment = VectorDisplayFragment.newInstance();
        }
        GraphView controller =
                new GraphView(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, "VectorDisplayFragment");
    }

    /**
     * Same pattern, under the tag "MatrixDisplayFragment", with a new MatrixController for each
     * call.
     */
    private void setupMatrixDisplay() {
        FragmentBase fragment = (FragmentBase) findFragment("MatrixDisplayFragment");
        if (fragment == null) {
            fragment = FragmentBase.newInstance();
        }
        MatrixController controller =
                new MatrixController(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, "MatrixDisplayFragment");
    }


    /**
     * Same pattern, under the tag "BaseNDisplayFragment", with a SolverImpl as the controller.
     */
    private void setupBaseNDisplay() {
        BaseNDisplayFragment fragment = (BaseNDisplayFragment) findFragment(
                "BaseNDisplayFragment");
        if (fragment == null) {
            fragment = BaseNDisplayFragment.newInstance();
        }
        SolverImpl controller =
                new SolverImpl(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, "BaseNDisplayFragment");
    }


    /**
     * Same pattern, under the tag "TableDisplayFragment", with a new TableController for each
     * call.
     */
    private void setupTableDisplay() {
        TableDisplayFragment fragment = (TableDisplayFragment) findFragment(
                "TableDisplayFragment");
        if (fragment == null) {
            fragment = TableDisplayFragment.newInstance();
        }
        TableController controller =
                new TableController(this, fragment, keyboardFragment);
        displayController = controller;
        showFragment(fragment, "TableDisplayFragment");
    }


    /**
     * Does nothing once a keyboard exists. Otherwise it first reuses a fragment the manager
     * already holds, such as one restored after state loss, and creates a new one only when the
     * tag lookup fails.
     */
    private void ensureKeyboardFragment() {
        if (keyboardFragment == null) {
            FragmentManager fm = getSupportFragmentManager();
            KeyboardSwitcher.Layout layout = keyboardManager.getKeyboardLayout();
            switch (layout) {
                case FULL_KEYBOARD: {
                    // This lookup finds a restored keyboard only if the tag given by
                    // getFragmentName in attachKeyboardFragment equals this literal.
                    keyboardFragment = (FullKeyboardFragment) fm.findFragmentByTag("FullKeyboardFragment");
                    if (keyboardFragment == null) {
                        keyboardFragment = FullKeyboardFragment.newInstance(true);
                    }
                    return;
                }
                case COMPACT_KEYBOARD: {
                    keyboardFragment = (SimpleKeyboardFragment) fm.findFragmentByTag("SimpleKeyboardFragment");
                    if (keyboardFragment == null) {
                        keyboardFragment = SimpleKeyboardFragment.newInstance(true);
                    }
                    return;
                }
            }
        }
    }

    /**
     * @return true if handled
     */
    private boolean confirmExit(boolean first) {
        RateDialog.setListener(new RateDialog.Listener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onFeedback() {
                FeedbackHelper.sendFeedback(MainScreen.this);
            }

            @Override
            public void onRate() {
                finish();
            }
        });
        if (first) {
            RateDialog.show(this);
            return true;
        }
        return RateDialog.showIfNeeded(this);
    }


    /**
     * Handles three cases: the flag is on (button and drawer item shown, scale-in animation), the
     * flag is off (both hidden), or there is no config yet (both hidden). The sponsored menu is
     * built only when a config exists.
     */
    public void setupMathCamera() {
        final View cameraButton = findViewById(R.id.btn_math_camera);
        RemoteConfig config = ConfigFactory.getInstance();
        if (config != null) {
            //enable
            if (config.getFlag("zzzaabbaawwsawssadsab")) {
                navigationView.getMenu().findItem(R.id.action_math_camera).setVisible(true);
                cameraButton.setVisibility(View.VISIBLE);
                cameraButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analytics.logEvent("open_photo_math", new Bundle());
                        startActivity(new Intent(MainScreen.this, PhotoMathActivity.class));
                    }
                });
                cameraButton.setScaleX(0.5f);
                cameraButton.animate().scaleX(1).start();
            } else {
                cameraButton.setVisibility(View.GONE);
                navigationView.getMenu().findItem(R.id.action_math_camera).setVisible(false);
            }
            setupSponsoredMenu();
        } else {
            cameraButton.setVisibility(View.GONE);
            navigationView.getMenu().findItem(R.id.action_math_camera).setVisible(false);
            return;
        }
    }

    /**
     * Remote values arrived: the photo-math button and the sponsored menu follow them.
     */
    public void onConfigFetched() {
        setupMathCamera();
    }

    /**
     * Uses replace, so any previous keyboard in the container is removed; committing while
     * allowing state loss lets this run even after the state has been saved.
     */
    public void attachKeyboardFragment() {
        ensureKeyboardFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_keyboard, keyboardFragment, keyboardFragment.getFragmentName());
        transaction.commitAllowingStateLoss();
    }

    public CalculatorContract.CalculatorView getDisplayController() {
        return this.displayController;
    }

    public CalculatorContract.CalculatorDisplay getKeyboardFragment() {
        return keyboardFragment;
    }


    /**
     * Find fragment by tag
     */
    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_display, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void setDisplayController(CalculatorPresenter controller) {
        this.displayController = controller;
    }

    @Override
    public void onModeChanged(Mode mode, boolean force) {
        if (ModeRegistry.UNIT_CONVERTER.equals(mode)) {
            // the converter opens over the calculator, which keeps its mode
            startActivityForResult(new Intent(this, ConverterCategoryActivity.class), 0);
            return;
        }
        if (this.keyboardManager.getKeyboardLayout() == KeyboardSwitcher.Layout.COMPACT_KEYBOARD) {
            setupComputeDisplay();//force use compute display
            return;
        }
        if (mode != currentMode || force) {
            // The keyboard is told the new mode before its display is set up. Compute, complex and
            // statistics are handed to launcher objects that receive this activity, while the
            // other modes use the setup methods here.
            keyboardFragment.setMode(mode);
            if (CalcMode.COMPUTE.equals(mode)) {
                new ComputeLauncher().launch(this);
            } else if (CalcMode.COMPLEX.equals(mode)) {
                new ComplexLauncher().launch(this);
            } else if (CalcMode.STAT.equals(mode)) {
                new StatLauncher().launch(this);
            } else if (CalcMode.BASE_N.equals(mode)) {
                setupBaseNDisplay();
            } else if (CalcMode.TABLE.equals(mode)) {
                setupTableDisplay();
            } else if (CalcMode.MATRIX.equals(mode)) {
                setupMatrixDisplay();
            } else if (CalcMode.VECTOR.equals(mode)) {
                setupVectorDisplay();
            } else if (mode instanceof PolynomialMode ||
                    mode instanceof InequalityMode ||
                    mode instanceof SystemEquationMode) {
                setupEquationDisplay((EquationMode) mode);
            }
            // Recorded even when no branch matched, so a repeat request for the same mode does
            // nothing unless force is set.
            currentMode = mode;
        }
    }

    // A choice in the mode list goes through the presenter's openMode, which comes back to
    // onModeChanged; the list's document button opens the mode's formulas section.
    @Override
    public void onItemSelected(Mode mode) {
        displayController.openMode(mode);
    }

    @Override
    public void onItemInfo(Mode mode) {
        startActivityForResult(new Intent(this, FormulasActivity.class)
                .putExtra(FormulasActivity.EXTRA_DOCUMENT_ID, mode.getCategory()), 0);
    }

    /**
     * For the listed calculation modes, it switches mode without forcing, then after 300 ms writes
     * the stored input and output into the display. The delay gives the display fragment,
     * committed asynchronously by showFragment, time to attach before the controller's screen is
     * used.
     */
    @Override
    public void onItemClick(final BaseEntity entity) {
        Mode mode = entity.getMode();
        if (CalcMode.COMPUTE.equals(mode) ||
                CalcMode.COMPLEX.equals(mode) ||
                CalcMode.MATRIX.equals(mode) ||
                CalcMode.MATRIX.equals(mode) ||
                CalcMode.VECTOR.equals(mode) ||
                CalcMode.STAT.equals(mode) ||
                CalcMode.BASE_N.equals(mode)) {
            onModeChanged(mode, false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TermList expression = entity.getInput();
                    TermList secondary = entity.getOutput();
                    displayController.getScreen().setResult(expression);
                    displayController.getScreen().animateResult(secondary);
                    displayController.getDisplay().setItems(expression);
                }
            }, 300);
        } else if (ModeRegistry.UNIT_CONVERTER.equals(mode)
                && entity instanceof HistoryEntry) {
            HistoryEntry e = (HistoryEntry) entity;
            UnitConverterActivity.start(this, e.getCategoryCode(), e.getSourceUnitCode(), e.getTargetUnitCode(),
                    e.getSourceValue());
        } else {
            Toaster.show(this, R.string.unsupported_history, Toast.LENGTH_SHORT);
        }
    }


    /**
     * The drawer closes first for every item. Cases that return true stop there; cases that break,
     * and ids with no case, continue to keyboardMenuHandler, whose answer becomes the result.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();//close drawer
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_change_font: {
                openChangeFont();
                break;
            }
            case R.id.action_change_font_size: {
                analytics.logEvent("action_change_font_size", new Bundle());
                Intent intent2 = new Intent(this, FontSettingsActivity.class);
                startActivityForResult(intent2, 1001);
                break;
            }
            case R.id.action_change_theme: {
                openThemes();
                break;
            }
            case R.id.action_document: {
                analytics.logEvent("action_document", new Bundle());
                intent = new Intent(this, DocumentActivity.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_full_keyboard: {
                analytics.logEvent("action_full_keyboard", new Bundle());
                switchKeyboard(KeyboardSwitcher.Layout.FULL_KEYBOARD);
                return true;
            }
            case R.id.action_graph: {
                GraphActivity.launchWithDocument(this, null);
                break;
            }
            case R.id.action_handwrite: {
                // When the handwriting widget is not available, this item opens nothing and only
                // falls through to the keyboard menu handler.
                if (MathWidgetApi.isAvailable()) {
                    intent = new Intent(this, HandwriteActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            }
            case R.id.action_math_camera: {
                analytics.logEvent("open_photo_math", new Bundle());
                intent = new Intent(this, PhotoMathActivity.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_math_formulas: {
                analytics.logEvent("open_math_formulas", new Bundle());
                intent = new Intent(this, FormulasActivity.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_pocket_keyboard: {
                analytics.logEvent("action_pocket_keyboard", new Bundle());
                switchKeyboard(KeyboardSwitcher.Layout.COMPACT_KEYBOARD);
                return true;
            }
            case R.id.action_rate: {
                analytics.logEvent("click_rate", new Bundle());
                MarketLauncher.openStore(this, "com.example.tool.calc.fx580");
                return true;
            }
            case R.id.action_report_bug: {
                FeedbackHelper.sendFeedback(this);
                return true;
            }
            case R.id.action_setting: {
                displayController.openSettings();
                break;
            }
            case R.id.action_share: {
                analytics.logEvent("action_share", new Bundle());
                ShareHelper.shareApp(this, "com.example.tool.calc.fx580");
                break;
            }
            case R.id.action_show_history: {
                analytics.logEvent("action_show_history", new Bundle());
                openHistory();
                break;
            }
            case R.id.action_show_variable: {
                analytics.logEvent("action_show_variable", new Bundle());
                openVariables();
                break;
            }
            case R.id.action_support_page: {
                MarketLauncher.openUrl(this, "https://social.example/sample.page/", 0);
                break;
            }
            case R.id.action_tex_render: {
                analytics.logEvent("action_tex_render", new Bundle());
                intent = new Intent(this, LatexActivity.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_translate: {
                openTranslate();
                break;
            }
            case R.id.action_unit_converter: {
                analytics.logEvent("action_open_unit_converter", new Bundle());
                intent = new Intent(this, ConverterCategoryActivity.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.action_user_define: {
                startActivity(new Intent(this, CustomFunctionActivity.class));
                break;
            }
            case R.id.action_upgrade: {
                openPremium();
                break;
            }
        }

        return keyboardMenuHandler.onMenuItemClick(item);
    }

    @Override
    public void recreateActivity() {
        Intent i = new Intent(MainScreen.this, MainScreen.class);

        //obtain the old value and pass along
        if (getIntent().getExtras() != null) {
            i.putExtras(getIntent().getExtras());
        }
        finish();
        overridePendingTransition(0, 0);
        startActivity(i);
    }

    @Override
    public void updateAdViews(boolean offline) {
        super.updateAdViews(offline);
        //upgrade
        View headerView = navigationView.getHeaderView(0);
        if (ConnectivityChecker.isOffline(this)) {
            headerView.findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
            View containerAd = headerView.findViewById(R.id.container_ad);
            if (containerAd != null) {
                containerAd.setVisibility(View.GONE);//remove banner ad
            }
            View upgradeFloatingButton = findViewById(R.id.btn_upgrade_small);
            if (upgradeFloatingButton != null) {
                upgradeFloatingButton.setVisibility(View.GONE);//remove button
            }
            adManager.destroyAds();//clean ad
        } else {
            animateUpgradeButton();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 31201) {
            recreateActivity();
            return;
        }
        switch (requestCode) {
            case 1001: {
                // The font-size screen can also ask for a restart by putting 31201 in
                // EXTRA_RETURN_RESULT; otherwise the current display only refreshes.
                if (data != null && data.getIntExtra(Intent.EXTRA_RETURN_RESULT, -1)
                        == 31201) {
                    recreateActivity();
                    return;
                }
                displayController.refresh();
                break;
            }
            case 1002: {
                if (resultCode == RESULT_OK) {
                    onItemClick(HistoryActivity.getResultItem(data));
                }
                break;
            }
            default: {
                // Any other request that returns result code 1005 carries an expression string and
                // its type, which the current controller loads.
                if (resultCode == 1005) {
                    String expression = data.getStringExtra("EXTRA_EXPRESSION_STRING");
                    String type = data.getStringExtra("EXTRA_EXPRESSION_TYPE");
                    displayController.loadExpression(expression, type);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        if (displayController.getScreen().onBackPressed()) {
            return;
        }

        if (confirmExit(isFirstLaunch())) {
            return;
        }

        RemoteConfig config = ConfigFactory.getInstance();
        if (config != null && adView != null && !ConnectivityChecker.isOffline(this)
                && config.getFlag("casio_show_ads_on_exit")) {
            //show dialog with ad
            ExitAdDialog.newInstance(adView)
                    .show(getSupportFragmentManager(), ExitAdDialog.class.getSimpleName());
            // The previous banner now belongs to the dialog, so a new one is created and loaded
            // for the next exit.
            adView = adManager.createAdView();
            adManager.loadAd(adView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                openPremium();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(true);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.settings = CalculatorSettings.create(this);
        String orientation = settings.getString(getString(R.string.pref_key_screen_orientation), "auto");
        // The orientation preference maps "portrait" and "landscape" to fixed orientations; any
        // other value, including the default "auto", leaves the orientation unspecified.
        setRequestedOrientation(orientation.equals("portrait") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : orientation.equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        this.keyboardManager = new KeyboardManager(this);
        this.activityTracker = new ActivityTracker(this, null);
        this.keyboardMenuHandler = new KeyboardMenuHandler(this);

        setContentView(R.layout.activity_main);

        Mode defaultMode = CalcMode.COMPUTE;
        // After state loss, the mode is restored by looking up its saved name; otherwise the app
        // starts in compute mode.
        if (savedInstanceState != null) {
            defaultMode = ModeRegistry.findMode(savedInstanceState.getString(MODE_KEY));
            this.savedType = savedInstanceState.getInt(TYPE_KEY);
        }

        //setup views
        attachKeyboardFragment();
        onModeChanged(defaultMode, false);
        setupNavigation();
        setupUpgradeButton();
        updateAdViews(ConnectivityChecker.isOffline(this));
        runIntegrationCheck();

        attachRemoteConfig();

        setupMathCamera();

        showStartupAds();

        RateDialog.onLaunch(this);
    }

    @Override
    protected void onDestroy() {
        settings.getPreferences().edit().putBoolean(FIRST_LAUNCHER_KEY, false).apply();
        activityTracker.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(settings.isScreenOn() ? WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON : 0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(settings.isShowStatusBar() ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityTracker.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentMode != null) {
            outState.putString(MODE_KEY, currentMode.getName());
        }
        outState.putInt(TYPE_KEY, savedType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityTracker.start();
        LifecycleRegistry.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        activityTracker.stop();
        LifecycleRegistry.getInstance().unregister(this);
        super.onStop();
    }
}
