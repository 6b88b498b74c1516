/*
 * Appends one UTF-8 line, ended by a newline, to a file in the app's private storage, opened in
 * append mode so earlier lines stay.
 */
package click.nobiru.mycommon;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * アプリ専用ファイルの入出力を行うクラス
 */
public class MyFile {

    private static final String TAG = "MyFile";

    /**
     * アプリ専用ファイルの末尾に１行追加するメソッド
     *
     * @param context context
     * @param fileName ファイル名
     * @param line 追加する行
     */
    public void appendLine(Context context, String fileName, String line) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // An I/O failure is only logged under TAG, so the caller gets no sign that the line
            // was not written.
            Log.e(TAG, "appendLine: " + fileName, e);
        }
    }
}
