/* Stand-in for Snap Kit's auth token manager: a token grant ends (on the main thread, as when the Snapchat app
 * answers) with a session token, and tells the login state listeners. No network. */
package com.snapchat.kit.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.LoginStateController;

import java.util.UUID;

public class AuthTokenManager {
    private final Context context;

    AuthTokenManager(Context context) {
        this.context = context;
    }

    public void startTokenGrant() {
        final LoginStateController controller = SnapLogin.getLoginStateController(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                controller.notifyLoginStart();
                SharedPreferences session = SnapLogin.session(context);
                SharedPreferences.Editor editor = session.edit().putString("token", UUID.randomUUID().toString());
                if (!session.contains("external_id")) {
                    editor.putString("external_id", UUID.randomUUID().toString());
                }
                editor.commit();
                controller.notifyLoginSucceeded();
            }
        });
    }
}
