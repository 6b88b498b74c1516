package click.nobiru.mycommon.Lisnner;

/**
 * 広告の種類
 */
public class MyAd {

    // MyAdThead.adSelect の値。MyAdThead の広告ID（ADMOB_R_ID, ADMOB_TEST_R_ID, AMAZONN_AD_R_ID）の何番目か
    public static final int SELECT_ADMOB = 0;
}
