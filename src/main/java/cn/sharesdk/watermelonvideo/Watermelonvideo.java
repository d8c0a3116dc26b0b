/*
 * Adapts the share platform to a video app found by the package name
 * "com.ss.android.article.video". Authorization and action checks only test whether that package
 * is installed. Sharing goes from a_ to byPassShare, which accepts only video: it passes a Uri or
 * a file path to f, along with that package and an activity name. Errors and most other callbacks
 * go to k_2 as onError or onCancel, and each call is guarded because k_2 may be null. Requests,
 * user info and the remaining hooks return null or do nothing.
 */
package cn.sharesdk.watermelonvideo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.f;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 西瓜视频
 */
public class Watermelonvideo extends Platform {

    /**
     * getName returns this value.
     */
    public static final String NAME = "Watermelonvideo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void a(String[] permissions) {
        // Authorization does no login step: an installed app leads straight to c with
        // ACTION_AUTHORIZING, and a missing app reports an error.
        if (isClientValid()) {
            c(ACTION_AUTHORIZING, null);
        } else {
            if (k_2 != null) {
                k_2.onError(this, ACTION_AUTHORIZING, new Throwable("no client error"));
            }
        }
    }

    @Override
    protected boolean a(int action, Object arg) {
        // Returns true only when the app is installed; otherwise it returns false, reporting an
        // error first if k_2 is set.
        if (isClientValid()) {
            return true;
        }
        if (k_2 != null) {
            k_2.onError(this, action, new Throwable("no client error"));
            return false;
        }
        return false;
    }

    public void byPassShare(final ShareParams shareParams) {
        try {
            // Image shares are rejected. Only SHARE_VIDEO proceeds, and any other type is reported
            // as "Please set shareType".
            if (shareParams.getShareType() == SHARE_IMAGE) {
                Throwable throwable = new Throwable("not support share image");
                if (k_2 != null) {
                    k_2.onError(this, ACTION_SHARE, throwable);
                }
            } else if (shareParams.getShareType() == SHARE_VIDEO) {
                // A video Uri takes precedence over a file path. With neither one set, the share
                // fails with "Please set video params".
                if (shareParams.getVideoUri() != null) {
                    f sharer = new f();
                    Uri uri = shareParams.getVideoUri();
                    // 调用shareSDK 集成各个平台的分享功能
                    sharer.a("com.ss.android.article.video", "com.ss.android.article.base.feature.link.AppLinkActivity");
                    sharer.a(uri, this, k_2);
                } else if (!TextUtils.isEmpty(shareParams.getFilePath())) {
                    String path = shareParams.getFilePath();
                    f sharer = new f();
                    sharer.a("com.ss.android.article.video", "com.ss.android.article.base.feature.link.AppLinkActivity");
                    sharer.a(path, this, k_2);
                } else {
                    if (k_2 != null) {
                        Throwable throwable = new Throwable("Please set video params");
                        k_2.onError(this, ACTION_SHARE, throwable);
                    }
                }
            } else {
                if (k_2 != null) {
                    Throwable throwable = new Throwable("Please set shareType");
                    k_2.onError(this, ACTION_SHARE, throwable);
                }
            }
        } catch (Throwable t) {
            // Any Throwable from the share path is reported as a share error instead of
            // propagating to the caller.
            if (k_2 != null) {
                k_2.onError(this, ACTION_SHARE, t);
            }
        }
    }

    @Override
    protected void a_(ShareParams shareParams) {
        // byPassShare does not check the installation itself, so this guard is the only check on
        // this route.
        if (isClientValid()) {
            // 直发分享
            byPassShare(shareParams);
        } else {
            if (k_2 != null) {
                Throwable throwable = new Throwable("no client exception");
                k_2.onError(this, ACTION_SHARE, throwable);
            }
        }
    }

    @Override
    public boolean isClientValid() {
        boolean isValid;
        try {
            Context context = MobSDK.getContext();
            // getPackageInfo throws when the package is absent; the catch turns that, or any other
            // failure, into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.ss.android.article.video", 0);
            isValid = packageInfo != null;
        } catch (Throwable t) {
            SSDKLog.b().d(t);
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected cn.sharesdk.framework.b.b.f.a_2 a(ShareParams shareParams, HashMap<String, Object> hashMap) {
        // Returns null because no request parameters are built for this platform.
        return null;
    }

    @Override
    protected void b(String s) {
        // These overrides ignore their arguments and report onCancel with a fixed action code
        // each.
        if (k_2 != null) {
            k_2.onCancel(this, 6);
        }
    }

    @Override
    protected void a_(String s) {

    }

    @Override
    protected void a(int i, int i1, String s) {
        if (k_2 != null) {
            k_2.onCancel(this, 7);
        }
    }

    @Override
    protected void c(String s) {
        if (k_2 != null) {
            k_2.onCancel(this, 8);
        }
    }

    @Override
    protected void b(int i, int i1, String s) {
        if (k_2 != null) {
            k_2.onCancel(this, 2);
        }
    }

    @Override
    protected void a(String s, String s1, int action, HashMap<String, Object> hashMap, HashMap<String, String> hashMap1) {
        if (k_2 != null){
            // Unlike the neighbouring overrides, this one passes the caller's action through to
            // onCancel.
            k_2.onCancel(this, action);
        }
    }

    @Override
    protected int getPlatformId() {
        // Fixed identifier for this platform.
        return 69;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public boolean hasShareCallback() {
        // Returns false, so callers are told that this platform reports no share result callback
        // of its own.
        return false;
    }

    @Override
    protected HashMap<String, Object> a(int action, HashMap<String, Object> data) {
        // No data is returned for any action.
        return null;
    }

    @Override
    protected void a() {

    }
}
