/*
 * Builds the board grid at runtime and sets the starting position. createMasu stacks MASU_NUM rows
 * of square TextView cells into a vertical layout and gives the cells ids 1 to 16. It hooks each
 * cell to one shared ReversiLisnner, attaches the grid to llReversiFrame, and then calls
 * setFirstStorn. Each cell's state lives in its tag as one of MainActivity's MASU_ constants,
 * which the listener code reads back.
 */
package click.nobiru.game_service_01;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import click.nobiru.mycommon.MyCreateView;

public class ReversiCommon {

    Context mContext;
    Activity mActivity;

    public ReversiCommon(Context context) {
        this.mContext = context;
        // The context must be an Activity, since cells and frames are found through
        // mActivity.findViewById. Any other Context makes this cast throw ClassCastException.
        this.mActivity = (Activity) mContext;
    }

    /**
     * 升目を生成するメソッド
     *
     */
    public void createMasu() {
        MyCreateView myCreateView = new MyCreateView(mContext);

        //--------------------------------------------------------------------------
        // 親LinearLayoutを作成
        // 縦に
        //--------------------------------------------------------------------------
        final LinearLayout llReversiFrame = mActivity.findViewById(R.id.llReversiFrame);
        LinearLayout llRow = myCreateView.createLinearLayout();    // 行（枠）
        final LinearLayout linearLayout = myCreateView.createLinearLayout();    // 行（枠）

        linearLayout.setOrientation(LinearLayout.VERTICAL); //子要素を縦に並べる
        int id = 0; // 升目ID

        // One listener object serves every cell. Each handler acts on the cell it was registered
        // with or on the clicked view, so nothing per cell is stored in it.
        ReversiLisnner reversiLisnner = new ReversiLisnner(mContext);

        // Cell ids run 1 to 16 row by row: id = row*4 + col + 1, so row 1, column 1 is id 6.
        // ReversiLisnner walks the same order using MASU_NUM.
        for (int i = 0; i < MainActivity.MASU_NUM; i++) {

            for (int j = 0; j < MainActivity.MASU_NUM; j++) {

                // 升目の生成
                TextView textView = createMasuTextView(75, 75);
                // IDの設定
                textView.setId(++id);
                // View にリスナーを登録(ボタン押下時処理)
                reversiLisnner.setListinerTextView(textView);
                reversiLisnner.setTextViewLongClick(textView);
                llRow.addView(textView);    // 列
            }
            linearLayout.addView(llRow);
            // A fresh row layout is needed after each row is attached. Adding the same row layout
            // again would throw IllegalStateException, because a view can have only one parent.
            llRow = myCreateView.createLinearLayout();    // 行（枠）
        }
        // Rotation is visual only. Ids and the row-by-row order used by stoneCnt and the clear
        // handler stay the same. The grid is drawn a quarter turn counterclockwise, so cell 1 (row
        // 0, column 0) appears at the bottom left.
        linearLayout.setRotation(-90);
        // setFirstStorn must follow this addView, because it finds cells 6, 7, 10 and 11 through
        // the activity. Before the grid is attached, those lookups return null and the calls on
        // them throw NullPointerException.
        llReversiFrame.addView(linearLayout);

        // 石の初期配置を行う
        setFirstStorn();
    }

    /**
     * 石の初期配置をするメソッド
     */
    public void setFirstStorn() {

        // These are the four centre cells only while MASU_NUM is 4. By id = row*4 + col + 1 they
        // are (1,1), (2,2) for white and (1,2), (2,1) for black, one colour per diagonal.
        // Background and tag are both set, so the display and stoneCnt agree on two of each.
        TextView mas1 = mActivity.findViewById(6);
        TextView mas2 = mActivity.findViewById(11);
        TextView mas3 = mActivity.findViewById(7);
        TextView mas4 = mActivity.findViewById(10);

        // id = 6
        mas1.setBackgroundResource(R.drawable.masu_siro);
        mas1.setTag(MainActivity.MASU_SIRO);

        // id = 11
        mas2.setBackgroundResource(R.drawable.masu_siro);
        mas2.setTag(MainActivity.MASU_SIRO);

        // id = 7
        mas3.setBackgroundResource(R.drawable.masu_kuro);
        mas3.setTag(MainActivity.MASU_KURO);

        // id = 10
        mas4.setBackgroundResource(R.drawable.masu_kuro);
        mas4.setTag(MainActivity.MASU_KURO);
    }

    /**
     * 升目のイメージViewの生成を行うメソッド
     *
     * @param dpWidth 　幅（dp)
     * @param dpHeight 高さ（dp）
     * @return 升目のImageView
     */
    public ImageView createMasuImageView(int dpWidth,int dpHeight) {

        // Sized like createMasuTextView, but this view gets no tag, whereas the board code unboxes
        // every cell's tag.
        MyCreateView myCreateView = new MyCreateView(mContext);
        // dpからpxに変換
        int width = myCreateView.dp2px(dpWidth,mContext);
        int height = myCreateView.dp2px(dpHeight,mContext);
        // レイアウトパラメータを生成
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // インスタンス取得
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams);
        // drawableリソースを指定
        imageView.setBackgroundResource(R.drawable.masu);

        return imageView;
    }

    /**
     * 升目のTextViewの生成を行うメソッド
     *
     * @param dpWidth 　幅（dp)
     * @param dpHeight 高さ（dp）
     * @return 升目のTextView
     */
    public TextView createMasuTextView(int dpWidth, int dpHeight) {

        MyCreateView myCreateView = new MyCreateView(mContext);
        // dpからpxに変換
        int width = myCreateView.dp2px(dpWidth,mContext);
        int height = myCreateView.dp2px(dpHeight,mContext);
        // レイアウトパラメータを生成
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        //create a TextView of code
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.masu);
        // タグの設定
        textView.setTag(MainActivity.MASU_NULL);

        // Each new cell leaves here tagged MASU_NULL. The click handler and stoneCnt cast every
        // cell tag to Integer and unbox it, so an untagged cell would throw NullPointerException
        // there.
        return textView;

    }
}
