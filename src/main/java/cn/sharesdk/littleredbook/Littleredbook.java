/*
 * Sends image and video shares to another installed client app by handing the content to f, with
 * the same structure as the other platform classes in this package but a different package and
 * activity. Authorization, the action gate and sharing all depend on isClientValid, which asks the
 * package manager for the client's package. If the client is present, a_(ShareParams) runs
 * byPassShare, which branches on share type; otherwise an error goes to k_2 when it is non-null.
 * The result handlers turn everything into onCancel, and the user-info builders return null.
 */
package cn.sharesdk.littleredbook;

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
 * 小红书分享渠道
 */
public class Littleredbook extends Platform {
    public static final String NAME = "Littleredbook";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean hasShareCallback() {
        // Reports false even though image shares call onComplete themselves in byPassShare.
        return false;
    }

    @Override
    protected void a(String[] permissions) {
        if (isClientValid()) {
            // With the client installed, authorization proceeds with no token exchange; only a
            // missing client stops it.
            c(ACTION_AUTHORIZING, null);
        } else {
            if (k_2 != null) {
                k_2.onError(Littleredbook.this, ACTION_AUTHORIZING, new Throwable("no client error"));
            }
        }
    }

    @Override
    protected void a() {

    }

    /**
     * The action code is echoed in the error, and false is returned whenever the client is
     * missing.
     */
    @Override
    protected boolean a(int action, Object arg) {
        if (isClientValid()) {
            return true;
        } else {
            if (k_2 != null) {
                k_2.onError(Littleredbook.this, action, new Throwable("no client error"));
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
                k_2.onError(Littleredbook.this, ACTION_SHARE, throwable);
            }
        }
    }

    public void byPassShare(ShareParams shareParams) {
        try {
            // Any share type other than image or video falls through to the "Please set shareType"
            // error at the end.
            if (shareParams.getShareType() == SHARE_IMAGE) {
                f sharer = new f();
                // The target package and its router activity must be set on f before the content
                // is passed in; both video branches repeat the same two names.
                sharer.a("com.xingin.xhs","com.xingin.xhs.routers.RouterPageActivity");
                sharer.a(shareParams, this);
                // 分享回调，仅在回调有效的情况下有效
                HashMap<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("ShareParams", shareParams);
                // 调用分享成功回调
                if (k_2 != null) {
                    // Success is assumed once f returns without throwing; the map only echoes the
                    // params back under "ShareParams".
                    k_2.onComplete(Littleredbook.this, ACTION_SHARE, resultMap);
                }
            } else if (shareParams.getShareType() == SHARE_VIDEO) {
                // The order decides the source: a non-null URI is used even when a file path is
                // also set, and the path is checked only when the URI is null.
                if (shareParams.getVideoUri() != null) {
                    f sharer = new f();
                    Uri uri = shareParams.getVideoUri();
                    sharer.a("com.xingin.xhs","com.xingin.xhs.routers.RouterPageActivity");
                    sharer.a(uri,this,k_2);
                } else if (!TextUtils.isEmpty(shareParams.getFilePath())) {
                    String filePath = shareParams.getFilePath();
                    f sharer = new f();
                    sharer.a("com.xingin.xhs","com.xingin.xhs.routers.RouterPageActivity");
                    // For video, no completion is sent from this method; k_2 goes to f along with
                    // the path.
                    sharer.a(filePath,this,k_2);
                } else {
                    if (k_2 != null) {
                        Throwable throwable = new Throwable("Please set video params");
                        k_2.onError(Littleredbook.this, ACTION_SHARE, throwable);
                    }
                }
            } else {
                if (k_2 != null) {
                    Throwable throwable = new Throwable("Please set shareType");
                    k_2.onError(Littleredbook.this, ACTION_SHARE, throwable);
                }
            }
        } catch (Throwable t) {
            if (k_2 != null) {
                k_2.onError(Littleredbook.this, ACTION_SHARE, t);
            }
        }
    }

    /**
     *  小红书客户端是否存在
     */
    @Override
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        PackageInfo packageInfo;
        try {
            // Flags 0 requests no extra details; an uninstalled package throws, and the catch logs
            // it and returns false.
            packageInfo = context.getPackageManager().getPackageInfo("com.xingin.xhs", 0);

        } catch (Throwable t) {
            SSDKLog.b().d(t);
            return false;
        }
        // 如果没有安装
        if (null == packageInfo) {
            return false;
        }
        // 客户端是否存在
        return true;
    }

    @Override
    protected void a_(String s) {

    }

    @Override
    protected void b(String s) {
        // These handlers ignore their inputs and end in onCancel with a fixed action code.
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
        // The int argument is reused as the action reported by onCancel.
        if (k_2 != null) {
            k_2.onCancel(this, action);
        }
    }

    @Override
    protected cn.sharesdk.framework.b.b.f.a_2 a(ShareParams shareParams, HashMap<String, Object> hashMap) {
        // Both builders return null, so no share data or user map is produced here.
        return null;
    }

    @Override
    protected HashMap<String, Object> a(int action, HashMap<String, Object> data) {
        return null;
    }

    @Override
    protected int getPlatformId() {
        return 67;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
