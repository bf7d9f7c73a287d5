// Stand-in for ShareSDK 3.x's Platform (cn.sharesdk.framework): plain share stand-in. share() hands the title, text and
// link to the platform's client app as an ordinary ACTION_SEND and reports onComplete; when MobSDK.init was not called
// or the client app is not installed it reports onError (the callers show "not installed"). The listener is called on
// the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private String title, titleUrl, text, imageUrl, site, siteUrl, url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private PlatformActionListener listener;

    public abstract String getName();

    /** Package of the client app this platform shares through. */
    protected abstract String clientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Context context = MobSDK.getContext();
        String link = !TextUtils.isEmpty(params.url) ? params.url : params.titleUrl;
        StringBuilder message = new StringBuilder();
        for (String part : new String[]{params.title, params.text, link}) {
            if (!TextUtils.isEmpty(part)) {
                message.append(message.length() > 0 ? "\n" : "").append(part);
            }
        }
        // Only the title, text and link go out, as one plain-text ACTION_SEND. The imageUrl, site,
        // siteUrl and shareType values are ignored, unlike ShareSDK, whose platforms use the share
        // type to share images or web pages through the client's own SDK.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(clientPackage())
                .putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, message.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Throwable error;
        if (context == null) {
            error = new IllegalStateException("MobSDK.init was not called");
        } else if (intent.resolveActivity(context.getPackageManager()) == null) {
            error = new IllegalStateException(getName() + " client (" + clientPackage() + ") is not installed");
        } else {
            context.startActivity(intent);
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(Platform.this, ACTION_SHARE, error);
                } else {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
