/*
 * Boots the launcher activity with the Backend rule serving the app, then idles the main looper so
 * work posted during setup can run, including a dialog it opens. A dialog that is showing counts
 * as the first screen; otherwise the activity's window does. printTexts walks that view tree depth
 * first and prints each visible, non-empty TextView, and the same decor view is drawn into an ARGB
 * bitmap that is saved as PNG. The Config qualifier fixes a 360 by 720 dp screen, so the picture's
 * size does not change between runs.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.tool.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (README): launches the app from its launcher under Robolectric with the
 * backend stand-in running, prints the texts of the first screen and writes it to
 * target/first-screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() only drives the lifecycle; anything the activity posts to the main looper, such
        // as showing a dialog, runs here.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : launcher.getWindow().getDecorView();
        System.out.println("First screen of " + launcher.getClass().getSimpleName() + ":");
        printTexts(screen);
        // Math.max(1, ...) keeps the bitmap valid when the view reports a width or height of 0,
        // because createBitmap refuses sizes below 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown() also skips texts whose parents are hidden, not only those whose own visibility
        // is off.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
