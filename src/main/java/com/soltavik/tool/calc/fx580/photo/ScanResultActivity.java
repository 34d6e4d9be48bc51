/*
 * Shows the result of a photographed math problem. It reads the photo bytes from the shared
 * CalcState buffer and shows them behind a dark overlay. A background task then uploads the bytes
 * with RemoteSolver and turns the returned JSON into a ScanResult. Its LaTeX is parsed into a
 * TermList, displayed, and solved by CalculateTask, whose steps fill a list adapter. The
 * angle-unit and fraction toggles rerun refreshResult on the stored ScanResult, so changing a
 * setting re-solves without another upload. The buffer is cleared and both tasks are cancelled in
 * onDestroy.
 */
package com.soltavik.tool.calc.fx580.photo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.AdxAdsManager;
import app.config.AngleUnit;
import app.config.CalculateType;
import app.matrix.TermList;
import app.calc.task2.CalcState;
import app.calc.task2.CalculateTask;
import app.calc.task2.HistoryAdapter;
import app.calc.task2.ResultCallback;
import scan.data.CalculateResult;
import scan.data.ScanResult;
import app.remote2.RemoteSolver;
import app.settings.CalculatorSettings;
import app.util2.FeedbackHelper;

import com.drasalio.parser.LatexParser;
import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.photo.camera.ScannerEffectView;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class ScanResultActivity extends BaseActivity implements CalculateTask.ResultListener, ResultCallback {
    private static final String TAG = "ytivitcAtluseRhtaMotohP_PcLNr_QZccBeyYuoZDGKdxdlLVbKTL";
    private CalculatorSettings settings;
    private HistoryAdapter resultAdapter;
    private TouchFormulaView displayOutput;
    private ImageView imageView;
    private ScannerEffectView scannerEffectView;
    private TextView errorText;
    private ViewGroup resultContainer;
    /**
     * Keys are banner indexes 1 and 2. A key is present once that banner has been prepared, so
     * each banner is set up at most once per activity.
     */
    private HashMap<Integer, Boolean> bannerShownMap = new HashMap<>();
    /**
     * Set by saveCapturedImage to the current time in milliseconds, which also becomes the saved
     * file's base name.
     */
    private String savedImageName;
    protected TextView angleModeView;
    protected TextView outputTypeView;
    /**
     * Both task references are kept so onDestroy can cancel them, and so solveExpression can
     * cancel a run still in progress before starting a new one.
     */
    private ConvertImageTask convertTask;
    private CalculateTask solveTask;
    /**
     * Stays null until ConvertImageTask delivers a response through onResult. refreshResult
     * reapplies it whenever a setting changes.
     */
    private ScanResult scanResult;

    private void initViews() {
        scannerEffectView = (ScannerEffectView) findViewById(R.id.scanner_effect_view);
        scannerEffectView.setVisibility(View.GONE);
        imageView = findViewById(R.id.image);
        resultContainer = findViewById(R.id.container_scan_result);
        resultContainer.setVisibility(View.GONE);
        errorText = findViewById(R.id.txt_error);
        errorText.setVisibility(View.GONE);

        displayOutput = findViewById(R.id.display_output);
        TextView title = findViewById(R.id.txt_title);
        title.setText(R.string.input_expression);
        resultAdapter = new HistoryAdapter(this);
        RecyclerView mOutput = findViewById(R.id.recycler_view);
        mOutput.setHasFixedSize(false);
        mOutput.setLayoutManager(new LinearLayoutManager(this));
        mOutput.setAdapter(resultAdapter);
        mOutput.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mOutput.setNestedScrollingEnabled(false);

        angleModeView = findViewById(R.id.txt_angle_mode);
        angleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AngleUnit angleUnit = settings.getAngleUnit();
                // Cycles through the first three AngleUnit constants, wrapping at the end; for
                // example, ordinal 2 gives (2 + 1) % 3 = 0.
                int index = (angleUnit.ordinal() + 1) % 3;
                AngleUnit newUnit = AngleUnit.values()[index];
                settings.setAngleUnit(newUnit);
                refreshAngleMode();
                // The label is updated first, then the stored scan result is handled again so the
                // expression is solved anew.
                refreshResult();
            }
        });

        outputTypeView = findViewById(R.id.txt_output_type);
        outputTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips fraction mode. refreshOutputType then shows the SYMBOLIC label when it is
                // on and the DECIMAL label when it is off.
                settings.setFraction(!settings.isFractionMode());
                refreshOutputType();
                refreshResult();
            }
        });
    }

    private void refreshOutputType() {
        if (outputTypeView != null) {
            CalculateType type = settings.isFractionMode()
                    ? CalculateType.SYMBOLIC
                    : CalculateType.DECIMAL;
            outputTypeView.setText(type.getLabel());
        }
    }

    private void refreshAngleMode() {
        if (angleModeView != null) {
            angleModeView.setText(settings.getAngleUnit().getLabel());
        }
    }

    private void showOriginalImage() {
        imageView.setVisibility(View.VISIBLE);
        byte[] buffer = CalcState.getBuffer();
        // With no buffer the image view is left empty and the screen stays open. Bytes that fail
        // to decode close the activity instead.
        if (buffer == null) return;
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        if (bitmap == null) {
            finish();
            return;
        }
        imageView.setImageBitmap(bitmap);
        //show image with overlay
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(bitmap);
        // ARGB colour with alpha 0x7e (126 of 255), so the photo behind it is darkened by roughly
        // half.
        layers[1] = new ColorDrawable(0x7e000000);
        Drawable backgroundLayer = new LayerDrawable(layers);
        // The same bitmap is set as the foreground and as the darkened background layer.
        imageView.setBackgroundDrawable(backgroundLayer);
    }

    private void startConvertImage() {
        convertTask = new ConvertImageTask(this);
        // Passes the shared buffer; ConvertImageTask reads only the first array it is given.
        convertTask.execute(CalcState.getBuffer());
    }

    private void refreshResult() {
        // Null means the upload has not finished or failed, so toggling a setting before then
        // changes only the labels.
        if (scanResult == null) return;
        if (!scanResult.hasErrorInfo()) {
            errorText.setVisibility(View.GONE);
            handleScanResult(scanResult);
        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getErrorMessage(scanResult.getErrorId()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // After cancel, deliverResult checks isCancelled, so a late response does not touch views
        // of a destroyed activity.
        if (convertTask != null) convertTask.cancel(true);
        if (solveTask != null) solveTask.cancel(true);

        CalcState.clearBuffer();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_report_bug) {
            FeedbackHelper.sendFeedback(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * convert image from bitmap to json data
     */
    @SuppressLint("StaticFieldLeak")
    private class ConvertImageTask extends AsyncTask<byte[], Void, ScanResult> {
        /**
         * Holds the exception caught on the background thread so it can be handed to onError on
         * the UI thread when the response is null.
         */
        Exception error;
        ResultCallback listener;

        ConvertImageTask(ResultCallback callback) {
            this.listener = callback;
        }

        protected ScanResult parseImage(byte[]... data) {
            try {
                // Runs on the background thread. Any failure, whether in the request, the JSON or
                // the ScanResult constructor, is stored in error and yields null.
                String jsonString = new RemoteSolver(data[0]).fetchSolution();
                JSONObject json = new JSONObject(jsonString);
                return new ScanResult(json);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        protected void deliverResult(ScanResult response) {
            super.onPostExecute(response);

            if (isCancelled()) {
                return;
            }

            // The animation stops before either outcome is reported, so it ends on success and on
            // failure alike.
            stopScanAnimation();

            if (listener != null) {
                if (response != null) {
                    listener.onResult(response);
                } else {
                    listener.onError(error);
                }
            }
        }


        @Override
        protected ScanResult doInBackground(byte[]... bytes) {
            return parseImage(bytes);
        }

        @Override
        protected void onPostExecute(ScanResult scanResult) {
            deliverResult(scanResult);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the scanning effect is
            // visible for the whole upload.
            if (!isCancelled()) startScanAnimation();
        }
    }

    private void startScanAnimation() {
        scannerEffectView.setVisibility(View.VISIBLE);
        // Moves the scanner view from the top of its parent (0) to the bottom (1 times the
        // parent's height) and back. Each pass takes 1000 ms, and it repeats until
        // stopScanAnimation cancels it.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        translate.setRepeatCount(TranslateAnimation.INFINITE);
        translate.setRepeatMode(TranslateAnimation.REVERSE);
        translate.setDuration(1000);
        scannerEffectView.startAnimation(translate);
    }

    private void stopScanAnimation() {
        Animation animation = scannerEffectView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        scannerEffectView.setVisibility(View.GONE);
    }


    private String getErrorMessage(String errorId) {
        // Maps the server's error id to a message. Null or any unlisted id falls back to the
        // generic unexpected-error string.
        int stringId;
        if (errorId == null) {
            stringId = R.string.unexpected_error2;
        } else {
            switch (errorId) {
                case "image_not_supported":
                    stringId = R.string.image_not_supported;
                    break;
                case "image_no_content":
                    stringId = R.string.no_content_found;
                    break;
                case "math_confidence":
                    stringId = R.string.math_confidence;
                    break;
                case "math_syntax":
                    stringId = R.string.math_syntax;
                    break;
                default:
                    stringId = R.string.unexpected_error2;
                    break;
            }
        }
        return getString(stringId);
    }

    private void showAdBanner(int index) {
        // Index 1 uses container_ad and any other index uses container_ad_2. The index is recorded
        // only after its container is found, so a missing container is tried again on the next
        // call.
        if (bannerShownMap.containsKey(index)) {
            return;
        }
        // Proceeds only when ConnectivityChecker.check returns false.
        if (!ConnectivityChecker.check(this)) {
            ViewGroup container = (ViewGroup) findViewById(index == 1 ? R.id.container_ad : R.id.container_ad_2);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
                adsManager.prepareGroup(container);
                bannerShownMap.put(index, true);
                FirebaseAnalytics.getInstance(this).logEvent("photo_math_showed_banner_" + index, new Bundle());
            }
        }
    }

    private void saveCapturedImage(Bitmap bitmap, byte[] buffer) {
        try {
            String purpose = "math_camera_test";
            // Writes the decoded buffer as a JPEG at quality 100 to <files
            // dir>/math_camera_test/<millis>.jpg. I/O failures are only printed.
            File parent = new File(getFilesDir(), purpose);
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
            savedImageName = String.valueOf(System.currentTimeMillis());
            File file = new File(parent, savedImageName + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);

            Bitmap decode = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            decode.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String resolution = bitmap.getWidth() + " x " + bitmap.getHeight();
        float byteOfBmp = (bitmap.getRowBytes() * bitmap.getHeight());
        String sizeBmp = byteOfBmp / 1024f + " Kb";
        String cpuTime = CalcState.getTimestamp() + " milliseconds";
        int imageLength = Base64.encodeToString(buffer, Base64.NO_WRAP).getBytes().length;
    }

    private void solveExpression(TermList expression) {
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Cancelling the previous run and clearing the adapter keeps steps from an earlier angle
        // or fraction setting from mixing with the new ones.
        if (solveTask != null) solveTask.cancel(true);
        resultAdapter.clear(); //clear result if exists
        solveTask = new CalculateTask(this, this, progressBar);
        solveTask.execute(expression);
    }

    private TermList parseExpression(String latexExpression) {
        try {
            // On failure, onError first shows the generic error and null is returned.
            // handleScanResult then replaces that text with the unsupported-expression message.
            return new LatexParser().parse(latexExpression, true);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
            return null;
        }
    }

    private void showSolution(TermList expression) {
        resultContainer.setVisibility(View.VISIBLE);
        displayOutput.setExpression(expression);
    }

    private void handleScanResult(ScanResult result) {
        TermList expression = parseExpression(result.getLatex());
        // Both a parse failure and an empty term list end here, and nothing is solved.
        if (expression == null || expression.isEmpty()) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.unsupported_type_of_expression);
            return;
        }
        showSolution(expression);
        // Below 0.7 (for example 0.65) the expression is shown and the user must confirm it.
        // Accepting hides the prompt and solves it, while rejecting closes the screen. At 0.7 or
        // above it is solved at once. Each refresh sets the button listeners again, replacing the
        // previous ones.
        if (result.getLatexConfidence() < 0.7) {
            //doubt about result
            final View considerInputLayout = findViewById(R.id.container_consider_input);
            considerInputLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_accept_input).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    considerInputLayout.setVisibility(View.GONE);
                    solveExpression(expression);
                }
            });
            findViewById(R.id.btn_not_accept).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            solveExpression(expression);
        }
    }


    @Override
    public void onCompleted() {
        // When a run completes with at least four listed items, for example four steps, the second
        // banner is offered.
        if (resultAdapter.getItemCount() >= 4) {
            showAdBanner(2);
        }
    }

    @Override
    public void onStep(CalculateResult step) {
        // Each step is appended as it arrives. The first step also triggers banner 1, and the
        // later calls return early through bannerShownMap.
        resultAdapter.addItem(step);
        showAdBanner(1);
        // Marks the activity's result as OK for the caller once at least one step has been
        // produced.
        setResult(RESULT_OK);
    }

    @Override
    public void onResult(ScanResult result) {
        // Stored before refreshing so later setting toggles reuse this response. The analytics
        // event then records failure or success based on the same hasErrorInfo check.
        this.scanResult = result;
        refreshResult();

        if (result.hasErrorInfo()) {
            FirebaseAnalytics.getInstance(this).logEvent("photo_math_scan_failed", new Bundle());
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("photo_math_scan_success", new Bundle());
        }
    }

    @Override
    public void onError(Exception e) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.unexpected_error2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiaxeupfwpusmxrcidhg_j_bauih_esfbhogpcrovwkfuizry_art);
        applyDefaultBackground();
        setupToolbar();
        setTitle(R.string.scan_result);

        // Settings must exist before initViews' click handlers and the two refresh calls read
        // them.
        settings = CalculatorSettings.create(this);

        initViews();
        refreshAngleMode();
        refreshOutputType();

        // An AdxAdsManager is created only when the package name contains "ti36". Otherwise
        // adsManager keeps whatever BaseActivity assigned.
        if (getPackageName().contains("ti36")) {
            adsManager = new AdxAdsManager(this);
        }

        // The photo is shown before conversion starts, so the scanning effect plays over the
        // visible image.
        showOriginalImage();

        startConvertImage();
    }
}
