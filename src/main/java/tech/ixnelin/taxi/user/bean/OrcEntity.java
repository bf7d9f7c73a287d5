/*
 * Holds four strings, all filled at once by its only constructor; there is no no-argument
 * constructor.
 */
package tech.ixnelin.taxi.user.bean;

public class OrcEntity {
    // App ID
    public String appid;
    // 存储桶名称
    public String bucket;
    // 文件保存名称
    public String ret_image;
    // 图片访问 URL
    public String url_list;

    public OrcEntity(String appid, String bucket, String ret_image, String url_list) {
        this.appid = appid;
        this.bucket = bucket;
        this.ret_image = ret_image;
        this.url_list = url_list;
    }
}
