package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import app.calc.basic.CalcActivity;
import app.calc.keyboard.ButtonLabel;
import app.calc.keyboard.KeyboardLabelProvider;
import app.display.ComputeDisplayFragment;
import app.ui.multibutton.MultiButtonView;
import app.widget.input.InputDisplayView;
import expr.ExpressionConverter;

/**
 * The start command: mvn -q test -Dtest=StartRun -Dkeys="1 + 2 × 3 =" starts MainScreen as the
 * launcher would, presses the keys (by label or id name, separated by spaces), prints the display
 * and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartRun {

    /** AsyncTasks handed to the pool and not yet finished. */
    private static final AtomicInteger running = new AtomicInteger();

    @Test
    public void run() throws Exception {
        String keys = System.getProperty("keys");
        assumeTrue(keys != null);
        // The program's AsyncTasks still run on AsyncTask's pool, one at a time, but are counted,
        // so that each key waits for the work that it starts.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class, launch).setup().visible().get();
        settle();
        View root = screen.getWindow().getDecorView();
        KeyboardLabelProvider labels = new KeyboardLabelProvider((CalcActivity) screen.getKeyboardFragment());
        for (String key : keys.trim().split("\\s+")) {
            View view = findKey(root, key, labels);
            if (view == null) view = root.findViewById(screen.getResources().getIdentifier(key, "id", screen.getPackageName()));
            if (view == null) throw new IllegalArgumentException("no key " + key);
            view.performClick();
            settle();
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        System.out.println("input:  " + ExpressionConverter.toRawString(((InputDisplayView) display.getInput()).getExpression()));
        System.out.println("result: " + ExpressionConverter.toRawString(display.getOutput().getExpression()));
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until no AsyncTask is running and the results they posted are shown. */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            main.idle();
            if (running.get() > 0) Thread.sleep(5);
        } while (running.get() > 0 || !main.isIdle());
    }

    /** The key whose main label (as the keyboard's label provider names it) is the given text. */
    private static View findKey(View view, String label, KeyboardLabelProvider labels) {
        if (view instanceof MultiButtonView && view.getId() != View.NO_ID) {
            ButtonLabel own = labels.labelsFor(view.getId());
            Object main = own == null ? null : own.getMain();
            if (main instanceof Integer) main = view.getResources().getString((Integer) main);
            if (main != null && label.equals(main.toString())) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findKey(((ViewGroup) view).getChildAt(i), label, labels);
                if (found != null) return found;
            }
        }
        return null;
    }
}
