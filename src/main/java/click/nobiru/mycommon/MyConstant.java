package click.nobiru.mycommon;

/**
 * アプリ共通の定数
 */
public class MyConstant {

    // アプリ専用ファイル（ini）の名前。MainActivity.onCreate で R.string.file_ini に変更される
    public static String FILE_INI;
}
