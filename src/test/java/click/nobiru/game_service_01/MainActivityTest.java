/*
 * Robolectric tests that launch MainActivity through the package launch intent and drive it by
 * clicking views: the sixteen board cells with ids 1 to 16, plus the clear, end, back, test, web
 * and YouTube buttons. Each cell reports its state as an Integer tag (MASU_NULL, MASU_KURO or
 * MASU_SIRO). The black and white stone counts sit in two TextViews, and the heart image marks a
 * full board. MainActivity.kuro_flg is static and outlives a single test, so tests that depend on
 * the turn reset it before launching.
 */
package click.nobiru.game_service_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import click.nobiru.mycommon.MyConstant;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** ランチャーと同じく、パッケージの起動インテントで MainActivity を起動する */
    static MainActivity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent confirms that the manifest names MainActivity as the
        // launcher entry; setup() then drives it through the lifecycle until it is visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static TextView cell(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * kuro is the expected black count in textPoint1p and siro the white count in textPoint2p,
     * both compared as text.
     */
    static void assertCounts(MainActivity activity, String kuro, String siro) {
        assertEquals(kuro, ((TextView) activity.findViewById(R.id.textPoint1p)).getText().toString());
        assertEquals(siro, ((TextView) activity.findViewById(R.id.textPoint2p)).getText().toString());
    }

    /** 升目をタップし、その升目のタグと石の数を確かめる */
    static void tap(MainActivity activity, int id, int tag, String kuro, String siro) {
        cell(activity, id).performClick();
        // The tag and counts are read after the click, so they reflect what the click handler left
        // behind.
        assertEquals(tag, (int) (Integer) cell(activity, id).getTag());
        assertCounts(activity, kuro, siro);
    }

    static int heart(MainActivity activity) {
        return activity.findViewById(R.id.imageViewHeart).getVisibility();
    }

    /**
     * Expected opening: cells 6 and 11 white, cells 7 and 10 black, the rest empty, counts 2 and
     * 2, heart hidden.
     */
    static void assertOpening(MainActivity activity) {
        for (int id = 1; id <= 16; id++) {
            int expected = (id == 6 || id == 11) ? MainActivity.MASU_SIRO
                    : (id == 7 || id == 10) ? MainActivity.MASU_KURO : MainActivity.MASU_NULL;
            assertEquals("cell " + id, expected, (int) (Integer) cell(activity, id).getTag());
        }
        assertCounts(activity, "2", "2");
        assertEquals(View.GONE, heart(activity));
    }

    /** 広告スレッドがメインスレッドに投げた表示を待つ */
    static void assertAdmobShown(MainActivity activity) throws InterruptedException {
        View admob = activity.findViewById(R.id.cmAdmobView);
        // The ad thread posts to the main looper from another thread, so each round sleeps 10 ms
        // and then runs the pending main-looper tasks. Up to 200 rounds (about 2 seconds) are
        // tried before giving up.
        for (int i = 0; i < 200 && admob.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, admob.getVisibility());
        // Only the AdMob banner may be shown; the test banner and the Amazon banner must be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.cmAdmobViewTest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cmAmazonnView).getVisibility());
    }

    @Test
    public void startShowsOpeningBoard() {
        MainActivity activity = launch();
        // Launching must have copied R.string.file_ini into the static MyConstant.FILE_INI.
        assertEquals(activity.getString(R.string.file_ini), MyConstant.FILE_INI);
        LinearLayout frame = activity.findViewById(R.id.llReversiFrame);
        for (int id = 1; id <= 16; id++) {
            assertTrue("cell " + id, frame.findViewById(id) instanceof TextView);
        }
        assertOpening(activity);
    }

    @Test
    public void tapOnEmptyCellsPlacesBlackThenWhite() {
        // With kuro_flg reset to false, the first tap places black, and each tap on an empty cell
        // passes the turn: counts go 3-2, then 3-3, then 4-3.
        MainActivity.kuro_flg = false;
        MainActivity activity = launch();
        tap(activity, 1, MainActivity.MASU_KURO, "3", "2");
        tap(activity, 2, MainActivity.MASU_SIRO, "3", "3");
        tap(activity, 3, MainActivity.MASU_KURO, "4", "3");
    }

    @Test
    public void tapOnStoneFlipsItAndKeepsTheTurn() {
        MainActivity.kuro_flg = false;
        MainActivity activity = launch();
        // Tapping a stone flips its colour without passing the turn: black cell 7 turns white
        // (1-3), then white cell 6 turns black (2-2), and kuro_flg is still false.
        tap(activity, 7, MainActivity.MASU_SIRO, "1", "3");
        tap(activity, 6, MainActivity.MASU_KURO, "2", "2");
        assertFalse(MainActivity.kuro_flg);
    }

    @Test
    public void longPressEmptiesTheCellAndPassesTheTurn() {
        MainActivity.kuro_flg = false;
        MainActivity activity = launch();
        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(cell(activity, 6).performLongClick());
        assertEquals(MainActivity.MASU_NULL, (int) (Integer) cell(activity, 6).getTag());
        assertTrue(MainActivity.kuro_flg);
        assertCounts(activity, "2", "1");
        // A long press on an already empty cell still toggles kuro_flg back to false, while the
        // counts stay at 2-1.
        cell(activity, 1).performLongClick();
        assertEquals(MainActivity.MASU_NULL, (int) (Integer) cell(activity, 1).getTag());
        assertFalse(MainActivity.kuro_flg);
        assertCounts(activity, "2", "1");
    }

    @Test
    public void fullBoardShowsHeartUntilClear() {
        MainActivity activity = launch();
        // Taps every empty cell in id order and checks before each tap that the heart is still
        // hidden, so it may appear only once the board is full.
        for (int id = 1; id <= 16; id++) {
            if ((Integer) cell(activity, id).getTag() == MainActivity.MASU_NULL) {
                assertEquals(View.GONE, heart(activity));
                cell(activity, id).performClick();
            }
        }
        assertEquals(View.VISIBLE, heart(activity));
        // Emptying cell 1 after the board is full does not hide the heart again.
        cell(activity, 1).performLongClick();
        assertEquals(View.VISIBLE, heart(activity));

        // Setting kuro_flg to true first shows that clear resets it to false, whatever its value
        // was.
        MainActivity.kuro_flg = true;
        activity.findViewById(R.id.buttonReversiClear).performClick();
        assertFalse(MainActivity.kuro_flg);
        assertOpening(activity);
    }

    @Test
    public void endButtonAndBackKeyFinish() {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonEnd).performClick();
        assertTrue(activity.isFinishing());

        // A fresh launch is needed because the first activity is already finishing.
        activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testButtonAddsOneLineEachPress() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonTest).performClick();
        activity.findViewById(R.id.buttonTest).performClick();
        // Two presses must give exactly two lines, which holds only if the file does not exist at
        // launch.
        File file = new File(activity.getFilesDir(), activity.getString(R.string.file_ini));
        assertEquals(2, Files.readAllLines(file.toPath()).size());
    }

    @Test
    public void backButtonSetsUpScreenAnew() throws Exception {
        MainActivity.kuro_flg = false;
        MainActivity activity = launch();
        // One move first, so that the opening board asserted after back must come from a rebuild.
        cell(activity, 1).performClick();
        View oldFrame = activity.findViewById(R.id.llReversiFrame);
        activity.findViewById(R.id.buttonCmBack).performClick();
        // Back must replace the board frame with a new view object, set kuro_flg to true, restore
        // the opening position and show the AdMob banner again.
        assertTrue(activity.findViewById(R.id.llReversiFrame) != oldFrame);
        assertTrue(MainActivity.kuro_flg);
        assertOpening(activity);
        assertAdmobShown(activity);
    }

    @Test
    public void webSiteButtonOpensHomePage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonWebSite).performClick();
        // Robolectric records the intent passed to startActivity instead of opening another app,
        // so the action and data can be checked here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.app-site.example/", intent.getDataString());
    }

    @Test
    public void youtubeButtonOpensYoutube() {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonYoutube).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.https_youtube), intent.getDataString());
    }

    @Test
    public void adThreadShowsAdmobBanner() throws Exception {
        // Launching alone must start the ad thread that shows the AdMob banner.
        assertAdmobShown(launch());
    }
}
