/*
 * Builds views in code: a horizontal LinearLayout on the stored context, and a dp-to-pixel
 * conversion that uses the density of the context passed in.
 */
package click.nobiru.mycommon;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * コードでViewを生成するクラス
 */
public class MyCreateView {

    Context mContext;

    public MyCreateView(Context context) {
        this.mContext = context;
    }

    /**
     * 横並びのLinearLayout（盤面の１行）を生成するメソッド
     *
     * @return LinearLayout
     */
    public LinearLayout createLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * dpからpxに変換するメソッド
     *
     * @param dp dp
     * @param context context
     * @return px
     */
    public int dp2px(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
}
