/* Stand-in for Snap Kit's login state controller: keeps the listeners and tells them of a login. */
package com.snapchat.kit.sdk.core.controller;

import java.util.ArrayList;
import java.util.List;

public class LoginStateController {
    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    public interface OnLoginStartListener {
        void onLoginStart();
    }

    private final List<OnLoginStateChangedListener> stateListeners = new ArrayList<>();
    private final List<OnLoginStartListener> startListeners = new ArrayList<>();

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void removeOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    public void addOnLoginStartListener(OnLoginStartListener listener) {
        startListeners.add(listener);
    }

    /** Called by the token grant. */
    public void notifyLoginStart() {
        for (OnLoginStartListener listener : new ArrayList<>(startListeners)) {
            listener.onLoginStart();
        }
    }

    /** Called by the token grant. */
    public void notifyLoginSucceeded() {
        for (OnLoginStateChangedListener listener : new ArrayList<>(stateListeners)) {
            listener.onLoginSucceeded();
        }
    }
}
