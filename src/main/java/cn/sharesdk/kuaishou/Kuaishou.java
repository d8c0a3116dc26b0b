/*
 * Sends image and video shares to a separately installed client app, found by its package name,
 * and treats authorization as nothing more than a check that the client is present. Authorize, the
 * action gate and share each call isClientValid first; when the client is missing, they report an
 * error through k_2 if it is non-null. Share then moves on to byPassShare, which branches on the
 * share type and hands the content to f after giving f the client's package and activity names.
 * Image shares report completion right after the hand-off, while video shares pass k_2 along to f.
 */
package cn.sharesdk.kuaishou;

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
 * 快手kuaishou分享
 */
public class Kuaishou extends Platform{
    public static final String NAME = "Kuaishou";
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean hasShareCallback() {
        // Returns false, but the image branch of byPassShare still calls onComplete itself.
        return false;
    }

    @Override
    protected void a(String[] permissions) {
        // No credentials are requested, so the installed client is the only condition for
        // authorization.
        if (isClientValid()) {
            c(ACTION_AUTHORIZING, null);
        } else {
            if (k_2 != null) {
                k_2.onError(Kuaishou.this, ACTION_AUTHORIZING, new Throwable("no client error"));
            }
        }
    }

    @Override
    protected void a() {

    }

    /**
     * Returns true only when the client is installed. On failure the caller's action code is
     * passed to onError unchanged.
     */
    @Override
    protected boolean a(int action, Object arg) {
        if (isClientValid()) {
            return true;
        } else {
            if (k_2 != null) {
                k_2.onError(Kuaishou.this, action, new Throwable("no client error"));
            }
        }
        return false;
    }

    @Override
    protected void a_(ShareParams shareParams) {
        if (isClientValid()) {
            byPassShare(shareParams);
        } else {
            if (k_2 != null) {
                Throwable throwable = new Throwable("no client exception");
                k_2.onError(Kuaishou.this, ACTION_SHARE, throwable);
            }
        }
    }

    /**
     *  快手客户端是否存在
     */
    @Override
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        PackageInfo packageInfo;
        try {
            // Flags 0 asks for no extra package details; a missing package throws, and the catch
            // logs it and returns false, so the null check below is only a second guard.
            packageInfo = context.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
        } catch (Throwable t) {
            SSDKLog.b().d(t);
            return false;
        }
        // 如果没有安装快手
        if (null == packageInfo) {
            return false;
        }
        // 客户端是否存在
        return true;
    }

    @Override
    protected void a_(String s) {
    }

    public void byPassShare(ShareParams shareParams) {
        try {
            // Only SHARE_IMAGE and SHARE_VIDEO are handled; any other type ends in the "Please set
            // shareType" error.
            if (shareParams.getShareType() == SHARE_IMAGE) {
                f shareSdkUtils = new f();
                // The package and activity names are given to f before the content, and the same
                // pair is repeated in both video branches.
                shareSdkUtils.a("com.smile.gifmaker","com.yxcorp.gifshow.activity.UriRouterActivity");
                shareSdkUtils.a(shareParams,this);
                // 分享回调，仅在回调有效的情况下有效
                HashMap<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("ShareParams", shareParams);
                // 调用分享成功回调
                if (k_2 != null) {
                    // Completion is reported as soon as f returns, not when the client confirms,
                    // and the result map holds only the original params under "ShareParams".
                    k_2.onComplete(Kuaishou.this, ACTION_SHARE, resultMap);
                }
            } else if (shareParams.getShareType() == SHARE_VIDEO) {
                // A video URI wins over a file path; with a null URI and a null or empty path, the
                // "Please set video params" error is raised instead.
                if (shareParams.getVideoUri() != null) {
                    f sharesdkUtils = new f();
                    Uri uri = shareParams.getVideoUri();
                    sharesdkUtils.a("com.smile.gifmaker","com.yxcorp.gifshow.activity.UriRouterActivity");
                    // This method sends no completion for video itself; k_2 is passed to f
                    // together with the URI.
                    sharesdkUtils.a(uri,this,k_2);
                } else if (!TextUtils.isEmpty(shareParams.getFilePath())) {
                    String filePath = shareParams.getFilePath();
                    f sharesdkUtils = new f();
                    sharesdkUtils.a("com.smile.gifmaker","com.yxcorp.gifshow.activity.UriRouterActivity");
                    sharesdkUtils.a(filePath,this,k_2);
                } else {
                    if (k_2 != null) {
                        Throwable throwable = new Throwable("Please set video params");
                        k_2.onError(Kuaishou.this, ACTION_SHARE, throwable);
                    }
                }
            } else {
                if (k_2 != null) {
                    Throwable throwable = new Throwable("Please set shareType");
                    k_2.onError(Kuaishou.this, ACTION_SHARE, throwable);
                }
            }
        } catch (Throwable t) {
            if (k_2 != null) {
                k_2.onError(Kuaishou.this, ACTION_SHARE, t);
            }
        }
    }

    @Override
    protected void b(String s) {
        // These result handlers ignore their arguments and report onCancel with a fixed action
        // code rather than an error.
        if (k_2 != null) {
            k_2.onCancel(this, 6);
        }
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
        if (k_2 != null) {
            // The int argument is forwarded unchanged as the onCancel action.
            k_2.onCancel(this, action);
        }
    }

    @Override
    protected cn.sharesdk.framework.b.b.f.a_2 a(ShareParams shareParams, HashMap<String, Object> hashMap) {
        // Both builders return null, so nothing is produced from share params or raw user data.
        return null;
    }

    @Override
    protected HashMap<String, Object> a(int action, HashMap<String, Object> data) {
        return null;
    }

    @Override
    protected int getPlatformId() {
        return 68;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
