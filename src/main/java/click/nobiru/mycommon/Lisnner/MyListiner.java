/*
 * Appends the current time, formatted with Locale.JAPAN as yyyy/MM/dd HH:mm:ss, as one line to the
 * app-private file named by MyConstant.FILE_INI, using MyFile and the context given to the
 * constructor.
 */
package click.nobiru.mycommon.Lisnner;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import click.nobiru.mycommon.MyConstant;
import click.nobiru.mycommon.MyFile;

/**
 * ボタン押下時の共通処理
 */
public class MyListiner {

    Context mContext;

    public MyListiner(Context context) {
        this.mContext = context;
    }

    /**
     * MyConstant.FILE_INI に押下時刻を１行追加する
     */
    public void addLine() {
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(new Date());
        MyFile myFile = new MyFile();
        // FILE_INI is a static field read at call time, so it must be assigned before the first
        // press; each call adds exactly one line.
        myFile.appendLine(mContext, MyConstant.FILE_INI, time);
    }
}
