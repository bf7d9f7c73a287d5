package util.weiboUtil;

/**
 * 微博开放平台的应用信息，由 MWeiboShare.register 填入。
 */
public class Constants {

    /** 应用的 App Key */
    public static String APP_KEY = "";

    /** 应用的授权回调页 */
    public static String REDIRECT_URL = "";
}
