package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: launches the home activity as the launcher does, switches through the
 * four tabs and writes a screenshot of each under target/screenshots. Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartApp {
    private static final String[] TABS = {"splicing", "watermark", "mosaic", "pixel"};

    @Test
    public void start() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(aicai.xiaofei.xiaole.R.id.homeTabs);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            View root = home.getWindow().getDecorView();
            Screens.layout(root, 1080, 2280);
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "home-" + (i + 1) + "-" + TABS[i] + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
