/*
 * Builds a camera control bar from the camera_controls layout and turns touches on its capture
 * button into a press/release scale animation, a shutter sound and a call to the registered
 * capture listener. The button's touch listener hands every event to handleTouch, which always
 * animates first and then decides whether the listener takes the release or a sound plays. A
 * separate setter shows or hides the not-connected image.
 */
package com.soltavik.tool.calc.fx580.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import app.ui.camera.ValueHolder;
import app.ui.camera.CameraState;
import app.settings.CalculatorSettings;

import com.soltavik.tool.calc.fx580.R;

public class CameraControls extends LinearLayout {
    protected OnCaptureButtonClickListener captureListener;
    private ValueHolder<CameraState> stateHolder;

    public CameraControls(Context context) {
        this(context, null);
    }

    public CameraControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CameraControls(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.camera_controls, this);

        View btnCapture = findViewById(R.id.btn_capture);
        // A raw touch listener is used instead of a click listener so both the press and the
        // release can be seen. handleTouch returns true for every event, so the button keeps
        // getting the rest of the gesture.
        btnCapture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(v, event);
            }
        });
    }

    /**
     * Each call creates its own MediaPlayer for the asset whose path comes from the settings. That
     * player is released either when playback completes or when any step throws, so overlapping
     * taps never share a player.
     */
    private void playShutterSound() {
        MediaPlayer mp = new MediaPlayer();
        try {
            CalculatorSettings mSettings = CalculatorSettings.create(getContext());
            AssetFileDescriptor descriptor = getContext().getAssets().openFd(mSettings.getSoundPath());
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            mp.setVolume(1, 1);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            // prepare() is the synchronous form, so it loads the asset before start() runs.
            mp.prepare();
            mp.start();
            descriptor.close();
        } catch (Exception e) {
            mp.release();
            e.printStackTrace();
        }
    }

    private void animatePress(View v) {
        // Shrinks the button to 88% over the platform's short animation time with an overshoot.
        // animateRelease uses the same timing to scale it back to 1.
        v.animate()
                .scaleX(0.88f)
                .scaleY(0.88f)
                .setDuration(
                        getContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private void animateRelease(View v) {
        v.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(
                        getContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private void animateTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animatePress(v);
                break;

            case MotionEvent.ACTION_UP:
            // CANCEL is grouped with UP so the button does not stay shrunk when the gesture is
            // taken away.
            case MotionEvent.ACTION_CANCEL:
                animateRelease(v);
                break;
        }
    }

    boolean handleTouch(View v, MotionEvent event) {
        animateTouch(v, event);

        // On release the listener is asked first, and a true result returns at once without the
        // release sound. The listener is called here without a check, so it is expected to be set
        // before the button is used.
        if (event.getAction() == MotionEvent.ACTION_UP && captureListener.onCaptureClick(v)) {
            //Do nothing other than consume event
            return true;
        }
        final int action = event.getAction();
        // Trace: a DOWN plays the sound; an UP whose listener returned false plays it too; a MOVE
        // plays nothing. All three return true.
        switch (action) {
            //Play shutter sound at both pressed and released
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                playShutterSound();

        }
        return true;
    }

    public void setOnCaptureButtonClickListener(
            OnCaptureButtonClickListener onCaptureButtonClickListener) {
        this.captureListener = onCaptureButtonClickListener;
    }

    public void setShowNotConnectImage(boolean show) {
        if (show) {
            findViewById(R.id.img_not_connect).setVisibility(VISIBLE);
        } else findViewById(R.id.img_not_connect).setVisibility(INVISIBLE);
    }

    public interface OnCaptureButtonClickListener {
        /**
         * Return true to mark the release as handled, which also skips the release shutter sound.
         */
        boolean onCaptureClick(View view);
    }

}
