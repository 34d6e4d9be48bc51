/*
 * Turns a held press into repeated clicks. ACTION_DOWN schedules repeatTask after firstInterval,
 * and each run reposts itself with a delay that shrinks by 10 ms down to a 50 ms floor. Each run
 * replays the last event as a down to the optional touch listener and then calls the click
 * listener. Moving outside the view's visible rect cancels the repeats and suppresses the final
 * click. ACTION_UP clicks once more if still enabled, and UP or CANCEL clears pressedView. onTouch
 * and repeatTask share pressedView, lastEvent, currentDelay and enabled.
 */
package app.ui.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedOutputStream;

/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).
 * Impact:  while the view is pressed, the click listener will be fired periodically with
 * decreasing intervals.
 */
public class RepeatTouchListener implements View.OnTouchListener{
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this listener, so
     * that thread must have one.
     */
    private final Handler handler = new Handler();
    protected BufferedOutputStream stream;
    protected Comparable sortKey;
    public Double ratio;
    private static final int DEFAULT_DELAY = 50;
    private final int firstInterval, repeatInterval;
    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;
    private View pressedView;
    private int currentDelay = 50;
    private boolean enabled = true;
    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            // pressedView is null once the press has ended, and then the chain stops without
            // reposting.
            if (pressedView == null) {
                return;
            }

            // With a repeatInterval of 100, successive waits are 90, 80, 70, 60, 50 and then 50
            // from then on. Any repeatInterval below 60 yields 50 at once, because max lifts
            // values under the floor.
            currentDelay -= 10;
            currentDelay = Math.max(currentDelay, DEFAULT_DELAY);
            handler.postDelayed(this, currentDelay);

            if (lastEvent != null && touchListener != null) {
                // A copy is taken so changing its action leaves lastEvent untouched, and the copy
                // is recycled after the replay.
                MotionEvent obtain = MotionEvent.obtain(lastEvent);
                obtain.setAction(MotionEvent.ACTION_DOWN);
                touchListener.onTouch(pressedView, obtain);

                obtain.recycle();
            }
            // The click targets the view stored at press time, not the view of the latest event.
            clickListener.onClick(pressedView);
        }
    };
    private MotionEvent lastEvent;

    /**
     * @param firstInterval    Interval before repetition starts (millis).
     * @param repeatInterval   The intervall for the repeats (millis).
     * @param touchListener    An optional touch listener for the view.
     * @param clickListener    A runnable, that will be fired for repetitions.
     */
    public RepeatTouchListener(int firstInterval, int repeatInterval, View.OnTouchListener touchListener, View.OnClickListener clickListener) {
        this.touchListener = touchListener;
        // touchListener may be null but the click listener may not. Zero intervals are accepted.
        if (clickListener == null) throw new IllegalArgumentException("null runnable");
        if (firstInterval < 0 || repeatInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.firstInterval = firstInterval;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected Appendable createBuffer() {
        return null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only one copy of the latest event is kept for repeatTask to replay, and the previous
        // copy is recycled before it is replaced.
        if (lastEvent != null) lastEvent.recycle();
        lastEvent = MotionEvent.obtain(motionEvent);
        if (touchListener != null) {
            // The wrapped listener sees every event first, whatever this method then returns.
            touchListener.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh press re-enables clicks that an earlier move outside the view turned
                // off.
                setEnabled(true);
                // Removing any queued run first keeps a second DOWN from starting a second repeat
                // chain.
                handler.removeCallbacks(repeatTask);
                handler.postDelayed(repeatTask, firstInterval);
                pressedView = view;
                pressedView.setPressed(true);
                // This is set after posting, so it governs only the repeats, the first of which
                // waits repeatInterval minus 10.
                currentDelay = repeatInterval;
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect r = new Rect();
                boolean stillInView = true;
                if (isEnabled()) {
                    // getLocalVisibleRect fills r with the visible part of the view in its own
                    // coordinates, and returns false when no part is visible, which skips the
                    // containment check.
                    stillInView = view.getLocalVisibleRect(r);
                }

                if (isEnabled() && stillInView) {
                    // For a visible rect of 0,0 to 200,100, a touch at x 250 stops the repeats and
                    // disables the click for the rest of the press. Moving back inside does not
                    // restart them, because enabled stays false until the next DOWN.
                    if (!r.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        Log.d("test", "touch not inside myEditText");
                        handler.removeCallbacks(repeatTask);
                        setEnabled(false);
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatTask);
                // CANCEL never clicks. UP clicks once if the finger never left the view, which is
                // also what gives a short tap its single click.
                if (isEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view); //for just once action
                }
                if (pressedView != null) {
                    pressedView.setPressed(false);
                }
                pressedView = null;
                return true;
        }
        // Actions not handled above are reported as not consumed.
        return false;
    }
}
