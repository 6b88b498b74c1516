/*
 * Hosts the 4x4 reversi screen. onCreate loads the layout, points MyConstant.FILE_INI at a string
 * resource, starts the ad thread through myAdInit and then builds the board through setReversi.
 * The board is built and driven by ReversiCommon and ReversiLisnner, which read the cell constants
 * and the turn flag kuro_flg kept here as static fields. setContentView replaces the whole view
 * tree, so returning to activity_main has to repeat myAdInit and setReversi. The other handlers
 * close the activity or open web pages through view intents.
 */
package click.nobiru.game_service_01;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import click.nobiru.mycommon.Lisnner.MyAd;
import click.nobiru.mycommon.Lisnner.MyListiner;
import click.nobiru.mycommon.MyAdThead;
import click.nobiru.mycommon.MyConstant;
import click.nobiru.mycommon.MyPermission;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private static final boolean DEBUG = true;
    private static final int REQUEST_CODE_SCREEN_CAPTURE = 1;

    MyAd myAd;
    MyPermission myPermission = new MyPermission(MainActivity.this, MainActivity.this);
    //--------------------------------------------------------------------------
    // オセロ用変数
    //--------------------------------------------------------------------------
    public static int MASU_NUM = 4;                 // 升目は４ｘ４
    /**
     * Cell states, stored as Integer view tags on each board cell. The board code unboxes each tag
     * and compares it with these values, so a cell whose tag is null would throw
     * NullPointerException there.
     */
    public static int MASU_SIRO = -1;
    public static int MASU_KURO = 1;
    public static int MASU_NULL = 0;
    // ここの値もMASU_？にしてもいいが。。とりあえず
    public static boolean kuro_flg = false;
    boolean recodeing = false;

    //--------------------------------------------------------------------------
    // 広告関連変数
    //--------------------------------------------------------------------------
    int selectAd = 0;
    /**
     * The no-argument constructor binds it to the looper of the thread building the activity.
     * myAdInit replaces it with a fresh Handler before handing it to the ad thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because ReversiCommon finds llReversiFrame and the
        // generated cells through findViewById on this activity.
        setContentView(R.layout.activity_main);

        // ファイル名変更
        MyConstant.FILE_INI = this.getResources().getString(R.string.file_ini);

        // ad表示
        myAdInit();
        // オセロメイン処理
        setReversi();
    }

    /**
     * オセロ用処理
     */
    public void setReversi() {
        // 盤面生成
        ReversiCommon reversiCommon = new ReversiCommon(this);
        // Must run before the listener calls below. The clear handler and stoneCnt look the cells
        // up by the ids 1 to 16 that createMasu assigns.
        reversiCommon.createMasu();
        // クリアボタン追加
        ReversiLisnner reversiLisnner = new ReversiLisnner(this);
        reversiLisnner.setClearListiner(findViewById(R.id.buttonReversiClear));
        // 石の数を表示
        reversiLisnner.stoneCnt();

    }

    /**
     *  ad用処理
     */
    public void myAdInit() {
        // 広告表示
        mHandler = new Handler();
        // The ad thread is configured through static fields of MyAdThead rather than constructor
        // arguments, all assigned before the instance below is created and started.
        selectAd = MyAd.SELECT_ADMOB;
        MyAdThead.ad_loop_max_num = 1;
        MyAdThead.adSelect = selectAd;
        MyAdThead.ADMOB_R_ID = R.id.cmAdmobView;
        MyAdThead.ADMOB_TEST_R_ID = R.id.cmAdmobViewTest;
        MyAdThead.AMAZONN_AD_R_ID = R.id.cmAmazonnView;
        MyAdThead myAdThead = new MyAdThead(this,mHandler);
        myAdThead.startAdThread();
    }

    /**
     * オセロ盤面にオセロをテスト配置するメソッド
     *
     */
    public void testSetSton1(){

        Button testButton1 = findViewById(R.id.buttonReversiTest1);
        Button testButton2 = findViewById(R.id.buttonReversiTest2);
        Button testButton3 = findViewById(R.id.buttonReversiTest3);
        ReversiLisnner reversiLisnner = new ReversiLisnner(this, mHandler);

        reversiLisnner.addListinerTest1(testButton1,R.id.imageMasu1,1);
        reversiLisnner.addListinerTest1(testButton2,R.id.imageMasu1,2);
        reversiLisnner.addListinerTest1(testButton3,R.id.imageMasu1,3);


    }

    /**
     * オセロ盤面に黒白の石を２つずつ配置するメソッド
     */
    public void testSetSton2(){
        ReversiCommon reversiCommon = new ReversiCommon(this);
        reversiCommon.createMasu();

        Button testButton1 = findViewById(R.id.buttonReversiTest1);
        Button testButton2 = findViewById(R.id.buttonReversiTest2);
        Button testButton3 = findViewById(R.id.buttonReversiTest3);
        Button testButton4 = findViewById(R.id.buttonReversiTest4);

        // Each test button writes one fixed stone image onto a fixed view id. Only the image
        // changes, not the cell tag, so stoneCnt does not count these stones.
        ReversiLisnner reversiLisnner = new ReversiLisnner(this, mHandler);

        reversiLisnner.addListinerTest1(testButton1,28,MainActivity.MASU_KURO);
        reversiLisnner.addListinerTest1(testButton2,37,MainActivity.MASU_KURO);
        reversiLisnner.addListinerTest1(testButton3,29,MainActivity.MASU_SIRO);
        reversiLisnner.addListinerTest1(testButton4,36,MainActivity.MASU_SIRO);
    }


    @Override
    protected void onResume(){
        super.onResume();
    }

    /**
     * コンソールにテキストの出力を行う
     *
     */
    @Override
    protected void onPause(){
        Log.v(TAG,"onPause:");
        super.onPause();
    }

    /**
     * endボタン処理
     *
     * アプリの終了処理
     *
     * @param view view
     */
    public void onClickEndButton(View view) {
        finish();
    }
    /**
     * アクティビティの終了処理が行われる場合に呼ばれる
     * （Activityが完全に終了したことを確認するときに）
     *
     */
    @Override
    protected void onDestroy(){
        Log.v(TAG,"onDestroy()");
        super.onDestroy();
    }
    /**
     * BackKeyのイベント処理（標準の動作を行う）
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * テストメソッド
     *
     * @param view view
     */
    public void onClickTestButton(View view) {
        MyListiner myListiner = new MyListiner(this);
        myListiner.addLine();
    }

    /**
     * コマーシャル画面→戻るボタン
     *
     * @param view view
     */
    public void onClickCmBackButton(View view) {
        // setContentView discards the current views, including the cells built at runtime, so ads
        // and board are set up again. The new cells start from the four starting stones, but the
        // static kuro_flg keeps its value across this rebuild.
        setContentView(R.layout.activity_main);
        myAdInit();
        setReversi();
    }

    /**
     * HPを開くためのボタン
     *
     * @param view view
     */
    public void onClickOpenWebSite(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/"));
        startActivity(intent);
    }

    /**
     * YouTubeを開くためのボタン
     *
     * @param view view
     */
    public void onClickOpenYoutube(View view){
        String https_youtube = this.getResources().getString(R.string.https_youtube);

        // The address comes from a string resource. If no installed app can handle it,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(https_youtube));
        startActivity(intent);
    }

}
