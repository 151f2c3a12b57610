package com.zalvemex.datarepo;

import static com.zalvemex.datarepo.Screens.launcherIntent;
import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.serve;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Starts the app (README: mvn -B test -Dtest=AppStart): the stub server with its default data set,
 * the launcher from its LAUNCHER intent, then the screen it goes on to; prints that screen and saves
 * a screenshot of it under target/start/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = serve(StubServer.start());
        try {
            Screens.start(launcherIntent());
            Activity landed = Screens.start(nextStartedActivity());
            View decor = landed.getWindow().getDecorView();
            System.out.println("Landed on " + landed.getClass().getName());
            printTexts(decor);

            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/start/" + landed.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
