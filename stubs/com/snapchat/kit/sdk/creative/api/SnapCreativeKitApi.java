/* Stand-in for Snap Kit's Creative Kit API (the Snapchat app can't be had): hands the snap to the Snapchat app's
 * ACTION_SEND intent (media as EXTRA_STREAM, caption as EXTRA_TEXT, "attachmentUrl", "sticker") and answers. */
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {
    private static final String PACKAGE = "com.snapchat.android";
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void sendWithCompletionHandler(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onSendFailed(SnapCreativeKitSendError.APP_NOT_INSTALLED);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE).setType(content.getMimeType())
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(content.getMedia()))
                .putExtra(Intent.EXTRA_TEXT, content.getCaptionText())
                .putExtra("attachmentUrl", content.getAttachmentUrl())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (content.getSnapSticker() != null) {
            intent.putExtra("sticker", Uri.fromFile(content.getSnapSticker().getFile()));
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            callback.onSendFailed(SnapCreativeKitSendError.SEND_FAILED);
            return;
        }
        callback.onSendSuccess();
    }
}
