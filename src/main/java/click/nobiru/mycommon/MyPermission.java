/*
 * Holds a Context and an Activity given by the caller and does nothing else with them.
 */
package click.nobiru.mycommon;

import android.app.Activity;
import android.content.Context;

/**
 * パーミッション用クラス（Context と Activity を保持するだけ）
 */
public class MyPermission {

    Context mContext;
    Activity mActivity;

    public MyPermission(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }
}
