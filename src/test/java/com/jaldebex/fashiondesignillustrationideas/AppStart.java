/*
 * Starts the main activity under Robolectric with native graphics and lets the main looper run for
 * about two seconds, so that work posted from other threads, such as image loads, can finish. It
 * then walks the view tree, printing each visible text, and renders the decor view into a PNG
 * file.
 */
package com.jaldebex.fashiondesignillustrationideas;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches MainActivityJaldebex as Android would, prints the texts on
 * the main screen and writes target/screenshot.png. Run by name only; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivityJaldebex.class).setup().get().getWindow().getDecorView();
        // 20 rounds of a 100 ms sleep plus an idle give about 2 s. Sleeping lets background
        // threads post their results, and idling runs those results on the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen);
        // Uses the decor view size after setup; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Walks depth-first in child order. isShown also skips texts whose parents are hidden.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
