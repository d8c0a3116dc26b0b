/* Stand-in for JPush's JPushInterface (push service, not rebuilt): no push connection; setAlias keeps the
   alias and answers the callback on the main thread with response code 0 (success). */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, new HashSet<String>());
                }
            });
        }
    }

    /** The alias last set. */
    public static String getAlias() {
        return alias;
    }
}
