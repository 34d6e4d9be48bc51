package com.soltavik.tool.calc.fx580.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.calc.task2.CalcState;
import app.camera.CameraHandler;
import app.scan.image.crop.CropConfig;
import image.transform.ImageProcessor;
import scan.data.ScanQuota;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.photo.camera.CameraControls;
import com.soltavik.tool.calc.fx580.photo.camera.CameraView;
import com.soltavik.tool.calc.fx580.photo.camera.CropOverlayView;

import java.io.IOException;

/**
 * Takes a picture, crops it to the frame drawn over the preview and hands it to
 * ScanResultActivity, while the scan quota lasts.
 */
public class PhotoMathActivity extends BaseActivity implements CameraControls.OnCaptureButtonClickListener {
    private final CameraHandler cameraHandler = new CameraHandler();
    private CameraView cameraView;
    private CropOverlayView cropOverlay;
    private CameraControls cameraControls;
    private ScanQuota scanQuota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_math);
        setupToolbar();
        setTitle(R.string.photo_math);

        scanQuota = new ScanQuota(this);
        cameraView = findViewById(R.id.camera_view);
        cropOverlay = findViewById(R.id.crop_overlay);
        cameraControls = findViewById(R.id.camera_controls);
        cameraControls.setOnCaptureButtonClickListener(this);
    }

    @Override
    public boolean onCaptureClick(View view) {
        if (scanQuota.isExhausted()) {
            Toast.makeText(this, R.string.scan_quota_exhausted, Toast.LENGTH_SHORT).show();
            return true;
        }
        byte[] picture;
        try {
            picture = cameraHandler.takePicture();
        } catch (IOException e) {
            cameraControls.setShowNotConnectImage(true);
            return true;
        }
        cameraControls.setShowNotConnectImage(false);

        long start = System.currentTimeMillis();
        ImageProcessor processor = new ImageProcessor(picture);
        Rect frame = cropOverlay.getCropRect();
        processor.setAspectRatio(AspectRatio.of(cameraView.getWidth(), cameraView.getHeight()));
        processor.setCropConfig(new CropConfig(new Size(cameraView.getWidth(), cameraView.getHeight()),
                new Size(frame.width(), frame.height())));
        CalcState.setBuffer(processor.process());
        CalcState.setTimestamp(System.currentTimeMillis() - start);
        scanQuota.consume();

        startActivityForResult(new Intent(this, ScanResultActivity.class), 0);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) setResult(RESULT_OK);
    }
}
