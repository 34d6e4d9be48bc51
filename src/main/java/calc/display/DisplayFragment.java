/*
 * Abstract calculator display fragment. onCreateView inflates the display layout, and
 * onViewCreated loads CalculatorSettings, binds views, wires the activity's toolbar buttons and
 * restores the input cursor before hiding the progress bar. A presenter handed in through
 * setDataSource drives it through the CalculatorScreen methods, and most of them forward to the
 * InputDisplay and do nothing while it is null. Results flow from displayResult(Result) or
 * displayAnswer through toDisplayList and animateResult into displayResult(CharSequence), which is
 * empty in this class. updateStatus caches the last CalcStatus, and a preference listener active
 * between onResume and onPause repaints the indicators from that cache on any setting change.
 */
package calc.display;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import app.calc.presenter.CalculatorContract.CalculatorScreen;
import app.calc.presenter.CalculatorContract.CalculatorView;
import app.calc.basic.CalculatorEngine;
import app.calc.display.ExpressionOptions;
import app.mode.Mode;
import app.matrix.TermList;
import app.core.status.CalcStatus;
import app.dialog.ResultPopupWindow;
import app.config.CalculateType;
import app.result.ListResult;
import app.result.Result;
import app.settings.CalculatorSettings;
import app.ui.view.ScrollableView;
import app.ui.view.InputDisplay;
import app.ui.base.ToolbarView;
import app.util2.FeedbackHelper;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.formulas.FormulasActivity;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class DisplayFragment extends Fragment implements CalculatorScreen {
    /**
     * Bundle keys written by onSaveInstanceState and read back in initInput, so both sides must
     * use these same constants.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";

    /**
     * Assigned in initInput from the fragment's own layout and null if that layout has no
     * display_input view, which is why every forwarding method checks it first.
     */
    protected InputDisplay inputDisplay;
    /**
     * This and the two label fields are looked up in the hosting activity, not the fragment root,
     * so they stay null when the activity layout lacks them and their users skip work in that
     * case.
     */
    protected ContentLoadingProgressBar progressBar;
    protected TextView angleModeText;
    protected TextView outputTypeText;

    protected View containerView;
    protected CalculatorSettings settings;
    protected ScrollableView scrollView;

    /**
     * Cached copy of the clamped font size, refreshed by refreshDisplaySettings and updateTextSize
     * before it is pushed to the input display.
     */
    protected int textSize;


    /**
     * Null until setDataSource is called; resultClickListener and onStop check for that, but the
     * settings button does not.
     */
    protected CalculatorView presenter;

    /**
     * Bound to the looper of the thread that constructs the fragment; toasts and the delayed
     * scroll are posted through it.
     */
    protected final Handler handler = new Handler();

    /** The last status the key handler handed; shown again on resume and when a setting changes */
    private CalcStatus status;
    /**
     * The changed key is ignored: any preference change simply replays the cached status, which
     * also refreshes the angle, decimal-format and output-type labels.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    updateStatus(status);
                }
            };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings must exist before bindViews and setupButtons' listeners use them, and before
        // onResume registers the preference listener through them.
        settings = CalculatorSettings.create(getContext());
        bindViews(view);
        setupButtons();
        initInput(view, savedInstanceState);

        // Runs after bindViews, which is where progressBar is found; called earlier it would see
        // null and do nothing.
        hideProgress();
    }

    @Override
    public void moveCursorToStart() {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorIndex(0);
        }
    }


    // Stores the cursor position and state in the saved instance state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when there is no input display; initInput then reads the Bundle
        // defaults, index 0 and cursor disabled.
        if (getInputDisplay() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputDisplay().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputDisplay().isCursorEnable());
        }
    }

    @Override
    public int getCursorIndex() {
        if (getInputDisplay() != null) {
            return getInputDisplay().getCursorIndex();
        }
        // Falls back to index 0 when no input display is bound.
        return 0;
    }

    @Override
    public void insert(TermList term) {
        if (getInputDisplay() != null) {
            getInputDisplay().insert(term);
        }
    }

    @Override
    public void displayResult(final CharSequence expressionString) {

    }

    @Override
    public void showMessage(final int msgId) {
        // The toast is posted rather than shown directly, and getActivity() is read only when the
        // runnable runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toaster.show(getActivity(), msgId, 0);
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toaster.show(getActivity(), msg, 0);
            }
        });
    }

    /**
     * Every id is looked up in the activity's layout and dereferenced at once, so each button must
     * exist there or this throws NullPointerException.
     */
    private void setupButtons() {
        getActivity().findViewById(R.id.btn_zoom_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multiplies by 1.1 and truncates: 20 gives 22, 15 gives 16 (16.5 cut down). Below
                // 10 the truncation cancels the step, e.g. 9 × 1.1 = 9.9 becomes 9 again.
                int newTextSize = (int) (settings.getClampedFontSize() * 1.1f);
                settings.setDisplayFontSize(newTextSize);
                refreshDisplaySettings();
            }
        });
        getActivity().findViewById(R.id.btn_zoom_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multiplies by 0.9 and truncates: 20 gives 18, 15 gives 13 (13.5 cut down), so
                // any positive size shrinks by at least one.
                int newTextSize = (int) (settings.getClampedFontSize() * 0.9f);
                settings.setDisplayFontSize(newTextSize);
                refreshDisplaySettings();
            }
        });
        getActivity().findViewById(R.id.btn_upgrade_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both launched activities use request code 0, so a result cannot be told apart by
                // its code.
                startActivityForResult(new Intent(getActivity(), PremiumFeaturesActivity.class), 0);
            }
        });
        getActivity().findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is dereferenced without a check, so setDataSource must have run before
                // this button is tapped.
                presenter.openSettings();
            }
        });
        View mathFormulas = getActivity().findViewById(R.id.btn_math_formulas);
        // One full turn about the view's centre. A repeat count of 1 plays it twice, each pass
        // lasting the platform's long animation time with a bounce; it starts once each time the
        // view is created.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setInterpolator(new BounceInterpolator());
        mathFormulas.startAnimation(rotateAnimation);
        mathFormulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View colorView) {
                startActivityForResult(new Intent(getActivity(), FormulasActivity.class), 0);
            }
        });
    }

    @Override
    public void refreshDisplaySettings() {
        // Unlike updateTextSize, this also refreshes the angle-unit and output-type labels.
        textSize = settings.getClampedFontSize();
        if (getInputDisplay() != null) {
            getInputDisplay().setTextSize(textSize);
        }
        updateAngleMode();
        updateOutputType();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers before replaying the status, so settings changed while paused are shown now
        // and later changes trigger repaints.
        settings.getPreferences().registerOnSharedPreferenceChangeListener(settingsListener);
        updateStatus(status);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause so no preference callback touches the views once
        // paused.
        settings.getPreferences().unregisterOnSharedPreferenceChangeListener(settingsListener);
        super.onPause();
    }

    @Override
    public void updateStatus(CalcStatus status) {
        // The status is cached before the guards, so a call made while the view or activity is
        // missing is still drawn later by onResume or the preference listener.
        this.status = status;
        if (status == null || getView() == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;
        // Each indicator is VISIBLE or GONE, so hidden ones free their space in the status bar.
        getActivity().findViewById(R.id.txt_status_shift).setVisibility(status.isShift() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_alpha).setVisibility(status.isAlpha() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_store).setVisibility(status.isStore() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_rcl).setVisibility(status.isRecall() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_m_value).setVisibility(status.hasMemoryValue() ? View.VISIBLE : View.GONE);

        getActivity().findViewById(R.id.status_history_up).setVisibility(status.hasPreviousHistory() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.status_history_down).setVisibility(status.hasNextHistory() ? View.VISIBLE : View.GONE);

        updateAngleMode();
        String format = FeedbackHelper.getModeLabel(getContext(), settings.getDecimalFormatType());
        TextView textView = getActivity().findViewById(R.id.txt_decimal_format);
        textView.setText(format);
        Mode currentMode = status.getMode();
        String mode;
        // A null mode leaves the mode label as an empty string rather than keeping the previous
        // text.
        if (currentMode != null) {
            mode = FeedbackHelper.getModeName(currentMode);
        } else {
            mode = "";
        }
        ((TextView) getActivity().findViewById(R.id.txt_mode)).setText(mode);
        updateOutputType();
    }

    private void updateOutputType() {
        if (outputTypeText == null) {
            return;
        }
        CalculateType outputType;
        // Fraction mode is shown as SYMBOLIC, anything else as DECIMAL; the label comes from the
        // CalculateType value.
        if (settings.isFractionMode()) {
            outputType = CalculateType.SYMBOLIC;
        } else {
            outputType = CalculateType.DECIMAL;
        }
        outputTypeText.setText(outputType.getLabel());
    }

    private void updateAngleMode() {
        if (angleModeText == null) {
            return;
        }
        angleModeText.setText(settings.getAngleUnit().getLabel());
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Shown as indeterminate; hideProgress reverses this with INVISIBLE, which keeps the
            // bar's layout space, unlike GONE.
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public InputDisplay getInputDisplay() {
        return inputDisplay;
    }

    @Override
    public void invalidateInput() {
        if (getInputDisplay() != null) {
            getInputDisplay().invalidate();
        }
    }

    @Override
    public void moveCursorRight() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorRight();
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCursorEnable(boolean enable) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(enable);
        }
    }

    @Override
    public void moveCursorUp() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorDown();
        }
    }

    @Override
    public void moveCursorLeft() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorLeft();
        }
    }

    @Override
    public void setCursorIndex(int cursorIndex) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorIndex(cursorIndex);
        }
    }

    @Override
    public void scrollToTop() {
        if (scrollView != null) {
            // Keeps the horizontal offset and scrolls vertically to 0.
            scrollView.smoothScrollTo(scrollView.getScrollX(), 0);
        }
    }

    @Override
    public void scrollToBottom() {
        // The scroll runs 200 ms after posting, and scrollView is checked at that time.
        // Integer.MAX_VALUE asks for the farthest position down.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.smoothScrollTo(scrollView.getScrollX(), Integer.MAX_VALUE);
                }
            }
        }, 200);
    }

    @Override
    public void displayAnswer(Result ans) {
        // Same path as displayResult(Result): the result is formatted with the current settings
        // and passed to animateResult.
        animateResult(ans.toDisplayList(settings));
    }

    @Override
    public void displayResult(Result result) {
        animateResult(result.toDisplayList(settings));
    }


    /**
     * show result and format menu
     *
     * @param result     - the result
     * @param anchorView - anchor
     */
    protected final void showFormatMenu(final Result result, View anchorView) {
        // ListResult values go to presenter.showMathJax, and anything else gets a popup anchored
        // below the tapped view plus an analytics event. Any exception is printed and swallowed,
        // so a failing popup does not crash the click.
        try {
            if (result instanceof ListResult) {
                presenter.showMathJax((ListResult) result);
            } else {
                ResultPopupWindow popup = new ResultPopupWindow(getActivity(), result);
                popup.showAsDropDown(anchorView);
                FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearResult() {
        // Clearing reuses the display path with an empty TermList.
        animateResult(new TermList());
    }


    @Override
    public void setDataSource(CalculatorView presenter) {
        this.presenter = presenter;
    }


    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps before setDataSource are ignored.
            if (presenter == null) {
                return;
            }
            // With a last result the format menu opens; with none, the renderer's onSToD is called
            // instead.
            Result result = presenter.getDisplay().getRenderer().getLastResult();
            if (result != null) {
                showFormatMenu(result, view);
            } else {
                presenter.getDisplay().getRenderer().onSToD();
            }
        }
    };


    protected void initInput(View root, Bundle savedStage) {
        // The cursor is enabled, reset and the display refreshed first; saved values are applied
        // last, so a restored index and enable flag override the reset.
        inputDisplay = root.findViewById(R.id.display_input);
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(true);
            getInputDisplay().resetCursor();
            getInputDisplay().refresh();
            View v = root.findViewById(R.id.display_input_scroll_view);
            // The scroll view is attached only when the found view really is a ScrollableView;
            // otherwise the display has none.
            if (v instanceof ScrollableView) {
                getInputDisplay().setScrollView((ScrollableView) v);
            }
            if (savedStage != null) {
                int cursorIndex = savedStage.getInt(CURSOR_INDEX_KEY);
                boolean cursorEnable = savedStage.getBoolean(CURSOR_ENABLE_KEY);
                getInputDisplay().setCursorIndex(cursorIndex);
                getInputDisplay().setCursorEnable(cursorEnable);
            }
        }
    }

    private void bindViews(View rootView) {
        // Scroll and container views come from the fragment root; the rest come from the activity,
        // which must be attached at this point or getActivity() returns null and the lookups
        // throw.
        scrollView = rootView.findViewById(R.id.display_scroll);
        containerView = rootView.findViewById(R.id.container_display);
        FragmentActivity activity = getActivity();
        progressBar = activity.findViewById(R.id.progress_eval);
        angleModeText = activity.findViewById(R.id.txt_angle_mode);
        outputTypeText = activity.findViewById(R.id.txt_output_type);
    }

    public InputDisplay getInput() {
        return getInputDisplay();
    }

    public void saveState() {
    }

    @Override
    public void setResult(TermList expression) {
        if (getInput() != null) {
            getInput().setExpression(expression);
        }
    }

    @Override
    public void animateResult(TermList result) {
        // Performs no animation here; the TermList's string form is handed to
        // displayResult(CharSequence).
        displayResult(result.toString());
    }

    @Override
    public void updateTextSize() {
        // Reapplies only the font size; the mode labels are left as they are.
        textSize = settings.getClampedFontSize();
        if (getInputDisplay() != null) {
            getInputDisplay().setTextSize(textSize);
        }
    }

    @Override
    public boolean setupInputView() {
        return false;
    }

    @Override
    public void updateCursor() {
        // Updating the cursor here only means redrawing the input display.
        invalidateInput();
    }

    @Override
    public int getInputCursorIndex() {
        return getCursorIndex();
    }

    @Override
    public void setExpressionOptions(ExpressionOptions options) {
    }

    @Override
    public void setKeypadState(Result lastResult) {
    }

    @Override
    public void setHistoryState(Result result) {
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // Enabling or disabling the screen only toggles the input cursor.
        setCursorEnable(enable);
    }

    @Override
    public void setIconRes(int resId) {
    }

    @Override
    public void setSubtitle(String resultString) {
    }

    @Override
    public void setMenuRes(int res) {
    }

    @Override
    public void showKeypad() {
    }

    @Override
    public void hideKeypad() {
    }

    @Override
    public ToolbarView getToolbar() {
        // A new adapter is built on each call. reset resets the input cursor, and invalidate
        // redraws the input.
        return new ToolbarView() {
            @Override
            public void reset() {
                if (getInputDisplay() != null) {
                    getInputDisplay().resetCursor();
                }
            }

            @Override
            public void invalidate() {
                invalidateInput();
            }
        };
    }

    @Override
    public boolean clearInput() {
        // Clears by setting an empty expression and always reports true.
        setResult(new TermList());
        return true;
    }

    // Lifecycle callback: cancels the calculator engine's current work
    @Override
    public void onStop() {
        super.onStop();
        // Presenter, display and renderer are each null-checked, so stopping before setDataSource
        // or without a renderer does nothing.
        if (presenter != null && presenter.getDisplay() != null) {
            CalculatorEngine calculatorEngine = presenter.getDisplay().getRenderer();
            if (calculatorEngine != null) {
                calculatorEngine.cancel();
            }
        }
    }

    /** Displays with a hint line show it; the others have none. */
    @Override
    public void showHint(CharSequence hint) {
    }
}
