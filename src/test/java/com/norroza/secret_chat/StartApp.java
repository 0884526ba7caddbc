/*
 * Launches the app, then polls it for a set time, moving on to each new activity it reaches and
 * printing that activity's class name with the texts in its view tree. When polling ends, the
 * current activity's window is drawn into a bitmap and written as a PNG, which NATIVE graphics
 * mode makes real rendering.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (the README's start command): the launcher activity of the manifest, in the
 * application class, with the API server stand-in on this machine. Each screen reached is printed
 * with its visible texts; the last one is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity current = Host.launch();
        print(current);
        // Runs start.seconds × 10 iterations, which is 80 with the default of 8; set
        // -Dstart.seconds=N to change it.
        for (int i = 0; i < Integer.getInteger("start.seconds", 8) * 10; i++) {
            Host.tick(current);
            Activity next = Host.next(current);
            if (next != null) {
                current = next;
                print(current);
            }
        }
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw, and the target directory must exist or the stream fails to open.
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + String.join(" | ", Host.texts(activity.getWindow().getDecorView())));
    }
}
