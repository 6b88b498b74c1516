/*
 * Launches MainActivity as the launcher would and waits for the AdMob banner. It then draws the
 * whole window into an ARGB bitmap and writes it as a PNG to target/screen.png. NATIVE graphics
 * mode renders real pixels, and the qualifier fixes a 360x640 dp screen so the decor view is laid
 * out with a size.
 */
package click.nobiru.game_service_01;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * アプリの起動（README）: ランチャーと同じく MainActivity を起動し、画面を target/screen.png に書き出す。
 * mvn test -Dtest=StartApp で実行する（通常のテストには含まれない）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.assertAdmobShown(activity);
        View view = activity.getWindow().getDecorView();
        // The decor view's width and height are pixel sizes after layout, and createBitmap rejects
        // a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: wrote target/screen.png");
    }
}
