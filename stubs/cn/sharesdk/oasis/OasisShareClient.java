/* Stand-in for the Oasis SDK's share client (the Oasis app can't be had): hands the videos or images to the Oasis
 * app's ACTION_SEND intent when the app is installed and answers 0 (shared), else 3 (error). */
package cn.sharesdk.oasis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.oasis.inner.Util;

import com.mob.MobSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each share method turns its paths into file Uris and ends in send, which answers the callback
 * once per call: 3 for an empty list, a missing app or a failed start, else 0. One item goes out
 * as ACTION_SEND, several as ACTION_SEND_MULTIPLE.
 */
public class OasisShareClient {
    private static final String PACKAGE = "com.sina.oasis";

    public void shareVideoUri(String title, String content, Uri video, Callback callback) {
        send(title, content, "video/*", Collections.singletonList(video), callback);
    }

    public void shareVideoPath(String title, String content, String videoPath, Callback callback) {
        shareVideoUri(title, content, Uri.fromFile(new File(videoPath)), callback);
    }

    public void shareImageUris(String title, String content, List<Uri> images, Callback callback) {
        send(title, content, "image/*", images, callback);
    }

    public void shareImages(String title, String content, List<String> imagePaths, Callback callback) {
        List<Uri> images = new ArrayList<>();
        for (String path : imagePaths) {
            images.add(Uri.fromFile(new File(path)));
        }
        shareImageUris(title, content, images, callback);
    }

    private void send(String title, String content, String type, List<Uri> media, Callback callback) {
        Context context = MobSDK.getContext();
        if (media.isEmpty() || !Util.isPkgInstalled(context, PACKAGE)) {
            callback.onFinish(3);
            return;
        }
        Intent intent = new Intent(media.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setPackage(PACKAGE).setType(type)
                .putExtra(Intent.EXTRA_TITLE, title).putExtra(Intent.EXTRA_TEXT, content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (media.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, media.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(media));
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            callback.onFinish(3);
            return;
        }
        callback.onFinish(0);
    }
}
