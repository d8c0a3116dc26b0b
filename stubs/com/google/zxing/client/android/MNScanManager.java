/* Stand-in for MNZXingCode's MNScanManager (a camera QR/bar-code scanner, not rebuilt): there is no camera.
   startScan answers the callback on the main thread with the code a test handed over beforehand through
   setNextResult (success), or with "cancelled" when none was. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;
    public static final String INTENT_KEY_RESULT_SUCCESS = "intent_key_result_success";
    public static final String INTENT_KEY_RESULT_ERROR = "intent_key_result_error";

    private static volatile String nextResult;

    /** Test hook: the code the next startScan call answers with (used once). */
    public static void setNextResult(String code) {
        nextResult = code;
    }

    public static void startScan(Activity activity, MNScanConfig config, final MNScanCallback callback) {
        final String code = nextResult;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                if (code != null) {
                    data.putExtra(INTENT_KEY_RESULT_SUCCESS, code);
                    callback.onActivityResult(RESULT_SUCCESS, data);
                } else {
                    callback.onActivityResult(RESULT_CANCEL, data);
                }
            }
        });
    }
}
