/* Stand-in for Snap Kit's Creative Kit send error. */
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    APP_NOT_INSTALLED, SEND_FAILED
}
