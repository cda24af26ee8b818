/*
 * Stand-in for ShareSDK's share / sign-in platform, cn.sharesdk.framework.Platform. MobSDK and the
 * platforms' clients are not available here: share() and authorize() report an error to the
 * platform's listener (posted to the main thread), naming the platform, and nothing is sent.
 * ShareParams keeps the values set on it.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;

    public static class ShareParams {

        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }

    private final String name;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** true turns single sign-on through the platform's client off (web sign-in only). */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE);
    }

    public void authorize() {
        reportUnavailable(ACTION_AUTHORIZING);
    }

    private void reportUnavailable(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        final String how = ssoDisabled ? " (web sign-in)" : "";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action,
                        new IllegalStateException(name + how + " is not available: no ShareSDK service in this build"));
            }
        });
    }
}
