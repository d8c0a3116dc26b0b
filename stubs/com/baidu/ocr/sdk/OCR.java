/* Stand-in for Baidu OCR's OCR client (a cloud service that can't be had): it reads no image. The token call
   answers with a locally made token; recognizeBankCard answers with an error, unless a test handed it a number
   beforehand through setNextBankCardNumber. Listeners are called on the main thread. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.util.UUID;

public class OCR {
    private static OCR instance;
    private static volatile String nextBankCardNumber;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Test hook: the number the next recognizeBankCard call answers with (used once). */
    public static void setNextBankCardNumber(String number) {
        nextBankCardNumber = number;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        final String number = nextBankCardNumber;
        nextBankCardNumber = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (number != null) {
                    listener.onResult(new BankCardResult(number));
                } else {
                    listener.onError(new OCRError("Bank card recognition isn't available here"));
                }
            }
        });
    }
}
