/* Stand-in for Snap Kit's login (the Snapchat app and its server can't be had): the session is kept in the
 * "snapkit" SharedPreferences: the token a grant makes, and the account it answers with (external_id, made at the
 * first grant; display_name and bitmoji_avatar when the device's Snapchat account has them). */
package com.snapchat.kit.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.login.models.BitmojiData;
import com.snapchat.kit.sdk.login.models.MeData;
import com.snapchat.kit.sdk.login.models.UserData;
import com.snapchat.kit.sdk.login.models.UserDataResponse;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;
import java.util.WeakHashMap;

public class SnapLogin {
    private static final WeakHashMap<Context, LoginStateController> CONTROLLERS = new WeakHashMap<>();

    static SharedPreferences session(Context context) {
        return context.getSharedPreferences("snapkit", Context.MODE_PRIVATE);
    }

    public static boolean isUserLoggedIn(Context context) {
        return session(context).contains("token");
    }

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return new AuthTokenManager(context.getApplicationContext());
    }

    public static synchronized LoginStateController getLoginStateController(Context context) {
        Context app = context.getApplicationContext();
        LoginStateController controller = CONTROLLERS.get(app);
        if (controller == null) {
            controller = new LoginStateController();
            CONTROLLERS.put(app, controller);
        }
        return controller;
    }

    /** Answers with the logged-in account (whatever the query asks), or fails with 401 when no one is logged in. */
    public static void fetchUserData(Context context, String query, Map<String, Object> variables,
                                     FetchUserDataCallback callback) {
        SharedPreferences session = session(context);
        if (!session.contains("token")) {
            callback.onFailure(false, 401);
            return;
        }
        String avatar = session.getString("bitmoji_avatar", null);
        MeData me = new MeData(session.getString("display_name", null), session.getString("external_id", null),
                avatar == null ? null : new BitmojiData(avatar));
        callback.onSuccess(new UserDataResponse(new UserData(me)));
    }
}
