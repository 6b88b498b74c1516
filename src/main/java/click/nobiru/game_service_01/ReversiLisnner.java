/*
 * Attaches the board's touch handlers and keeps the score display in step. Tapping an empty cell
 * places a stone whose colour follows MainActivity.kuro_flg and flips that flag. Tapping a stone
 * swaps its colour, and a long press empties a cell and flips the flag. Every handler ends in
 * stoneCnt, which recounts all cells from their tags, shows the totals and, through stoneNumCheck,
 * shows the heart once the board is full. The clear handler resets cells, flag and heart and
 * restores the starting stones.
 */
package click.nobiru.game_service_01;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ReversiLisnner {

    Context mContext;
    Activity mActivity;
    Handler mHandler;

    /**
     * Image ids used by addListinerTest1 to draw a test stone; the board handlers pass the
     * drawables directly instead.
     */
    int masu_png_id = R.drawable.masu;
    int masu_siro_png_id = R.drawable.masu_siro;
    int masu_kuro_png_id = R.drawable.masu_kuro;

    public ReversiLisnner(Context context,Handler handler) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
        this.mHandler = handler;
    }
    /**
     * Leaves mHandler null; ReversiCommon and MainActivity.setReversi build their listeners with
     * this form.
     */
    public ReversiLisnner(Context context) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
    }
    /**
     * ボタンに処理のないクリックリスナーを設定する
     *
     * @param button
     */
    public void materialListiner(Button button){

        // Replaces any previous click listener with one that does nothing; setting a listener also
        // makes the button clickable.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
    /**
     * ハートアイコンの表示切替
     *
     * @param boo
     */
    public void heartImageViewVisible(boolean boo) {

        ImageView imageView = mActivity.findViewById(R.id.imageViewHeart);

        if(boo) {
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }
    /**
     * オセロの４ｘ４の升目クリア処理を行うメソッド
     *
     * @param button
     */
    public void setClearListiner(Button button){

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView textView;
                int id = 0;
                // Resetting the flag makes black the colour of the next stone placed on an empty
                // cell.
                MainActivity.kuro_flg = false;

                for (int i = 0; i < MainActivity.MASU_NUM; i++) {
                    for (int j = 0; j < MainActivity.MASU_NUM; j++) {
                        id++;
                        // Walks ids 1 to MASU_NUM*MASU_NUM in creation order. Each id must exist,
                        // otherwise findViewById returns null and the next line throws.
                        textView = mActivity.findViewById(id);
                        textView.setTag(MainActivity.MASU_NULL);
                        textView.setBackgroundResource(R.drawable.masu);
                    }
                }
                // 石の初期配置を行う
                ReversiCommon reversiCommon =new ReversiCommon(mContext);
                // This runs after the reset loop so the four starting stones are not wiped again.
                // The heart is hidden next because stoneNumCheck only ever shows it. With 4 stones
                // on 16 cells, the recount then leaves it hidden.
                reversiCommon.setFirstStorn();

                // ハートアイコンの消す
                heartImageViewVisible(false);

                // 石の数を更新
                stoneCnt();

            }
        });

    }
    /**
     * オセロ盤面のアイコンをロングクリック処理を行うメソッド
     *
     * @param textView
     */
    public void setTextViewLongClick(TextView textView){

        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 升目を空にして手番を切り替える
                textView.setBackgroundResource(R.drawable.masu);
                // The flag flips even when the cell was already empty. For example, with kuro_flg
                // false a long press sets it true, so the next tap on an empty cell places white.
                textView.setTag(MainActivity.MASU_NULL);
                if(MainActivity.kuro_flg){
                    MainActivity.kuro_flg = false;
                }else{
                    MainActivity.kuro_flg = true;
                }
                stoneCnt();
                // Returning true consumes the long press, so the ordinary click listener does not
                // also run on release and change the cell again.
                return true;
            }
        });
    }

    /**
     * オセロ盤面のアイコンをクリック処理を行うメソッド
     *
     * @param textView
     */
    public void setListinerTextView(TextView textView){

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // イベントクリック時の処理を記述する
                TextView textView = (TextView) view;
                // タグの取得
                // 黒い石
                if((Integer) textView.getTag() == MainActivity.MASU_KURO){
                    // Tapping a placed stone only swaps its colour and leaves kuro_flg alone, so
                    // it does not change whose stone goes on the next empty cell.
                    textView.setBackgroundResource(R.drawable.masu_siro);
                    textView.setTag(MainActivity.MASU_SIRO);
                    stoneCnt();
                }
                // 白い石
                else if((Integer) textView.getTag() == MainActivity.MASU_SIRO){
                    textView.setBackgroundResource(R.drawable.masu_kuro);
                    textView.setTag(MainActivity.MASU_KURO);
                    stoneCnt();
                }
                // 白も黒でもない場合=========================================
                // タグの取得
                else if((Integer) textView.getTag() == MainActivity.MASU_NULL){
                    // kuro_flg true means black was placed last, so white goes down now. On a
                    // fresh or cleared board (flag false), the first empty tap places black and
                    // sets the flag; the second places white and clears it.
                    if(MainActivity.kuro_flg){
                        textView.setBackgroundResource(R.drawable.masu_siro);
                        textView.setTag(MainActivity.MASU_SIRO);
                        MainActivity.kuro_flg = false;
                    } else if(!MainActivity.kuro_flg){
                        textView.setBackgroundResource(R.drawable.masu_kuro);
                        textView.setTag(MainActivity.MASU_KURO);
                        MainActivity.kuro_flg = true;
                    }
                    stoneCnt();
                }
            }
        });
    }

    /**
     * オセロ盤面の石の数を白石と黒石の数を数えるメソッド
     *
     */
    public void stoneCnt(){

        TextView textView;
        int siroCnt = 0;
        int kuroCnt = 0;
        int id = 0;

        // Walks ids 1 to MASU_NUM*MASU_NUM in the same order createMasu assigned them.
        for (int i = 0; i < MainActivity.MASU_NUM; i++) {

            for (int j = 0; j < MainActivity.MASU_NUM; j++) {
                id++;
                // Every cell tag is unboxed here; empty cells (tag 0) fall into neither count.
                textView = mActivity.findViewById(id);
                // タグを取得
                int stat = (Integer) textView.getTag();
                // 黒石の場合
                if (stat == MainActivity.MASU_KURO) {
                    kuroCnt ++;
                }else if (stat == MainActivity.MASU_SIRO) {
                    siroCnt ++;
                }
            }
        }

        // 全ての升目が石置かれたか判定する
        stoneNumCheck(siroCnt,kuroCnt);

        // 画面の黒白の表示切替
        TextView textView1 = mActivity.findViewById(R.id.textPoint1p);
        TextView textView2 = mActivity.findViewById(R.id.textPoint2p);
        // Black's total goes to textPoint1p and white's to textPoint2p; the starting position
        // shows 2 and 2.
        textView1.setText(String.valueOf(kuroCnt));
        textView2.setText(String.valueOf(siroCnt));

    }

    /**
     * ハートの表示非表示を行う
     * 升目が全て埋まった時に表示する
     *
     * @param siroCnt 白石の数
     * @param kuroCnt 黒石の数
     */
    public void stoneNumCheck(int siroCnt,int kuroCnt){

        // 升目が全て埋まっているか判断する
        int stoneAll = MainActivity.MASU_NUM * MainActivity.MASU_NUM ;
        // 白黒の数が升目の総数と同じか判断する
        if (stoneAll == siroCnt + kuroCnt){
            // Within this code the heart is turned on only here and turned off only by the clear
            // handler. For example, 9 black plus 7 white equals 16 and shows it. If a long press
            // later empties a cell, the heart stays shown until the board is cleared.
            heartImageViewVisible(true);
        }
    }

    /**
     * テスト用メソッド
     *　ボタン押下時
     * @param button
     * @param masu_id 升目のid
     * @param masu_status 升目のステータス
     */
    public void addListinerTest1(Button button, int masu_id, int masu_status){

        button.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View view ){
                // The view with masu_id is cast to ImageView and only its foreground image
                // changes. Its tag and background are untouched, so stoneCnt and the board
                // handlers see no change. A status other than the three constants does nothing.
                ImageView imageView = mActivity.findViewById(masu_id );
                // 通常の升目
                if ( masu_status == MainActivity.MASU_NULL){
                    imageView.setImageResource( masu_png_id );
                }else if ( masu_status == MainActivity.MASU_SIRO){
                    imageView.setImageResource( masu_siro_png_id );
                }
                else if ( masu_status == MainActivity.MASU_KURO){
                    imageView.setImageResource( masu_kuro_png_id );
                }

            }
        });
    }
}
