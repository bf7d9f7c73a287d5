/*
 * Uploads an image file as a multipart POST to the upload_img path under Constant.API_BASE_URL and
 * hands the parsed reply to the view. uploadPic fills RequestParams with the cached user id, the
 * file and the image type. It then posts them with a new AsyncHttpClient that gets a persistent
 * cookie store and headers from MHttpUtils, both built from the injected Context. On success the
 * response bytes become a String that Gson parses into UploadPicBean; a failed request, or a
 * missing file before sending, ends in showError().
 */
package tech.ixnelin.taxi.user.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

import org.apache.http.Header;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.base.RxPresenter;
import tech.ixnelin.taxi.user.bean.UploadPicBean;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.UploadPicContract;
import tech.ixnelin.taxi.user.utils.MHttpUtils;

public class UploadPicPresenter extends RxPresenter<UploadPicContract.View> implements UploadPicContract.Presenter<UploadPicContract.View> {
    private static final String TAG = "UploadPicPresenter";

    private MyApi myApi;
    /**
     * Context is needed on every upload to build the cookie store and to set the headers through
     * MHttpUtils.setHeader.
     */
    private Context context;

    @Inject
    public UploadPicPresenter(Context context, MyApi myApi) {
        this.myApi = myApi;
        this.context = context;
    }

    @Override
    public void uploadPic(String user_id, File upfile, String img_type) {

        RequestParams params = new RequestParams();
        // The user_id that is sent comes from CacheManager's stored value; the user_id argument is
        // not read.
        params.put("user_id", CacheManager.getInstance().getUserId());
        try {
            // If upfile cannot be found, the view is shown an error and no request is sent.
            params.put("upfile", upfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mView.showError();
            return;
        }
        params.put("img_type", img_type);
        // A new client is made for each upload, so the cookie store and headers are set again on
        // every call.
        final AsyncHttpClient client = new AsyncHttpClient();
        // PersistentCookieStore keeps cookies across app runs, so stored cookies can go out with
        // this post.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        MHttpUtils.setHeader(context, client);
        client.post(Constant.API_BASE_URL + "/user/system/upload_img", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // new String uses the platform default charset; a body that is not valid
                // UploadPicBean JSON makes Gson throw here before the view is called.
                String result = new String(response);
                mView.showUploadPicResult(new Gson().fromJson(result, UploadPicBean.class));
                Log.i("上传图片", "正确=" + result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response,
                                  Throwable error) {
                if (response != null) {
                    new String(response);
                }
                // The status code and body are not passed on; the view only learns that the upload
                // failed.
                mView.showError();

            }
        });
    }
}
