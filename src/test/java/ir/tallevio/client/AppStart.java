/*
 * Drives one launch of the app and records every screen it passes through. start registers show as
 * the host's onLeave callback and launches, then calls show once more on the current activity, so
 * the screen the app settles on is recorded too. show numbers each screen with the shared counter,
 * prints its texts, and draws its decor view into a PNG whose file name starts with that number.
 */
package ir.tallevio.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its users do, hosted by Robolectric: the backend replacement on
 * 127.0.0.1, then the launcher activity the manifest names (after the real Application class),
 * until the app settles. Prints each screen it opens, with its visible texts, and saves a picture
 * of it under target/screens/. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Count of screens recorded so far; it is incremented before use, so the first picture is
     * numbered 1 and each later one gets a distinct prefix.
     */
    private int shown;

    @Test
    public void start() throws IOException {
        AppHost host = new AppHost();
        System.out.println("Backend replacement at " + AppHost.backend().url());
        host.onLeave = this::show;
        host.launch();
        show(host.current());
    }

    private void show(Activity activity) {
        System.out.println("== Screen " + (++shown) + ": " + activity.getClass().getSimpleName());
        for (String text : AppHost.screenTexts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so the view must already have been measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", shown + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens the first time; the boolean result is ignored, so any failure
        // shows up when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown unchecked because show declares no checked exception, which lets it be
            // passed as the onLeave method reference.
            throw new IllegalStateException(e);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
