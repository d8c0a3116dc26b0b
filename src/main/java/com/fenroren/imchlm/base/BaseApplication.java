package com.fenroren.imchlm.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.bean.UserSaveBean;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.Bugly;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application: the saved account and session ("share_data" preferences), and the HTTP set-up, which sends the
 * requests for the server's fixed addresses to the server that the setting names (R.string.backend_url, or the
 * system property backend.url), and Bugly with its app id (R.string.bugly_app_id) for the upgrade check.
 */
public class BaseApplication extends Application {

    private static final String PREFS = "share_data";
    private static final String SERVER_HOST_PREFIX = "203.0.113.";

    @Override
    public void onCreate() {
        super.onCreate();
        final Context context = this;
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    okhttp3.Request request = chain.request();
                    if (request.url().host().startsWith(SERVER_HOST_PREFIX)) {
                        HttpUrl server = HttpUrl.get(backendUrl(context));
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build());
        // Fresco's SoLoader reads the folder of the app's native libraries, which a host without them (Robolectric)
        // leaves unset.
        if (getApplicationInfo().nativeLibraryDir == null) {
            getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        }
        Fresco.initialize(this);
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }

    /** The backend the app talks to: the system property backend.url, else R.string.backend_url. */
    public static String backendUrl(Context context) {
        String url = System.getProperty("backend.url");
        return url != null && !url.isEmpty() ? url : context.getString(R.string.backend_url);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key, String fallback) {
        return prefs(context).getString(key, fallback);
    }

    private static void set(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPhone(Context context) {
        return get(context, "phone", "");
    }

    public static void setPhone(Context context, String phone) {
        set(context, "phone", phone);
    }

    /** The saved password, or the text "null" when none is saved. */
    public static String getPwd(Context context) {
        return get(context, "pwd", "null");
    }

    public static void setPwd(Context context, String pwd) {
        set(context, "pwd", pwd);
    }

    public static String getCookie(Context context) {
        return get(context, "cookie", "");
    }

    public static void setCookie(Context context, String cookie) {
        set(context, "cookie", cookie);
    }

    public static String getHotline(Context context) {
        return get(context, "hotline", "");
    }

    public static void setHotline(Context context, String hotline) {
        set(context, "hotline", hotline);
    }

    public static String getNotification(Context context) {
        return get(context, "notification", "");
    }

    public static void setNotification(Context context, String notification) {
        set(context, "notification", notification);
    }

    /** Saves the logged-in account under USERENTITY, which logging out removes. */
    public static void setUser(Context context, UserSaveBean user) {
        set(context, "USERENTITY", JSON.toJSONString(user));
    }
}
