/*
 * Background thread that, once started, posts ad_loop_max_num tasks to the given Handler. Each
 * task runs on the handler's thread and shows the banner whose view ID sits at index adSelect
 * among the three ID fields, hiding the other two. The static fields are shared settings and must
 * be set before start(). The context must be an Activity because the constructor casts it.
 */
package click.nobiru.mycommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * 広告表示用スレッド
 *
 * ad_loop_max_num 回、adSelect で選んだ広告バナーの表示を mHandler（メインスレッド）に投げる。
 * 広告ネットワークは作り直さない: バナーはレイアウトの普通のViewで、表示を切り替えるだけ。
 */
public class MyAdThead extends Thread {

    public static int ad_loop_max_num;
    public static int adSelect;
    public static int ADMOB_R_ID;
    public static int ADMOB_TEST_R_ID;
    public static int AMAZONN_AD_R_ID;

    Context mContext;
    Activity mActivity;
    Handler mHandler;

    public MyAdThead(Context context, Handler handler) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
        this.mHandler = handler;
    }

    /**
     * 広告スレッドを開始する
     */
    public void startAdThread() {
        start();
    }

    @Override
    public void run() {
        // When ad_loop_max_num is zero or negative, no task is posted and the banners keep their
        // layout visibility; later posts only apply the same result again.
        for (int i = 0; i < ad_loop_max_num; i++) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showAd();
                }
            });
        }
    }

    /**
     * adSelect の広告だけを表示し、他の２つは隠す
     */
    void showAd() {
        int[] adIds = {ADMOB_R_ID, ADMOB_TEST_R_ID, AMAZONN_AD_R_ID};
        for (int i = 0; i < adIds.length; i++) {
            // Views are touched only inside posted tasks, so this runs on the handler's thread; an
            // adSelect outside 0 to 2 hides all three.
            mActivity.findViewById(adIds[i]).setVisibility(i == adSelect ? View.VISIBLE : View.GONE);
        }
    }
}
