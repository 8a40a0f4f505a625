/*
 * A single test that builds MainActivity through its whole setup lifecycle, idles the main looper,
 * draws the window's decor view into an ARGB_8888 bitmap under native graphics, and writes the
 * bitmap out as a PNG.
 */
package screen.recorder.videoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

// The start (left out of the normal test run): mvn -q test -Dtest=Launch
// launches MainActivity and renders its window to target/launch.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted layout and fragment work, so the drawn window is complete.
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is 0, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity rendered to " + png.getAbsolutePath());
    }
}
