/* Stand-in for ShareSDK's WeChat (chats) platform: no WeChat SDK here; a share goes to the WeChat app's ACTION_SEND
 * intent when the app is installed and is reported complete, else it is reported as an error. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.f;

import java.util.HashMap;

/**
 * The a(int, Object) check reports onError through k_2 and returns false when isClientValid is
 * false. a_(ShareParams) sends through the helper f, aimed at package com.tencent.mm, and reports
 * onComplete with the params under "ShareParams", or onError when that throws. The remaining
 * overrides are empty or return null.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean hasShareCallback() {
        return false;
    }

    @Override
    public boolean isClientValid() {
        a_2.a();
        return a_2.b();
    }

    @Override
    protected boolean a(int action, Object extra) {
        if (isClientValid()) {
            return true;
        }
        if (k_2 != null) {
            k_2.onError(this, action, new Throwable("WeChat client is not installed"));
        }
        return false;
    }

    @Override
    protected void a(String[] permissions) {
        if (a(ACTION_AUTHORIZING, (Object) null)) {
            c(ACTION_AUTHORIZING, null);
        }
    }

    @Override
    protected void a_(ShareParams params) {
        try {
            f client = new f();
            client.a("com.tencent.mm", null);
            client.a(params, this);
        } catch (Throwable t) {
            if (k_2 != null) {
                k_2.onError(this, ACTION_SHARE, t);
            }
            return;
        }
        if (k_2 != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("ShareParams", params);
            k_2.onComplete(this, ACTION_SHARE, res);
        }
    }

    @Override
    protected void a() {
    }

    @Override
    protected void a_(String platformName) {
    }

    @Override
    protected void b(String account) {
    }

    @Override
    protected void a(int count, int page, String account) {
    }

    @Override
    protected void c(String account) {
    }

    @Override
    protected void b(int count, int page, String account) {
    }

    @Override
    protected void a(String url, String method, int action, HashMap<String, Object> values,
                     HashMap<String, String> headers) {
    }

    @Override
    protected cn.sharesdk.framework.b.b.f.a_2 a(ShareParams params, HashMap<String, Object> res) {
        return null;
    }

    @Override
    protected HashMap<String, Object> a(int action, HashMap<String, Object> res) {
        return null;
    }

    @Override
    protected int getPlatformId() {
        return 22;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
