/* Stand-in for ShareSDK's client-share helper: a(pkg, activity) names the client app's activity, the other a(...)
 * start it with ACTION_SEND and the content (share params, a video Uri or a video file path). */
package cn.sharesdk.framework.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public class f {
    private String pkg;
    private String activity;

    /** The client's package and the activity that takes shares (null: any activity of the package). */
    public void a(String pkg, String activity) {
        this.pkg = pkg;
        this.activity = activity;
    }

    /** Hands the image (imagePath), text, title and url to the client; throws when it can't be started. */
    public void a(Platform.ShareParams params, Platform platform) {
        Intent intent = intent();
        if (!TextUtils.isEmpty(params.getImagePath())) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getImagePath())));
        } else {
            intent.setType("text/plain");
        }
        String text = params.getText();
        if (!TextUtils.isEmpty(params.getUrl())) {
            text = TextUtils.isEmpty(text) ? params.getUrl() : text + "\n" + params.getUrl();
        }
        intent.putExtra(Intent.EXTRA_TITLE, params.getTitle()).putExtra(Intent.EXTRA_TEXT, text);
        MobSDK.getContext().startActivity(intent);
    }

    /** Hands a video to the client and reports the share (action 9) to the listener. */
    public void a(Uri video, Platform platform, PlatformActionListener listener) {
        Intent intent = intent().setType("video/*").putExtra(Intent.EXTRA_STREAM, video);
        try {
            MobSDK.getContext().startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, Platform.ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public void a(String videoPath, Platform platform, PlatformActionListener listener) {
        a(Uri.fromFile(new File(videoPath)), platform, listener);
    }

    private Intent intent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (activity != null) {
            intent.setClassName(pkg, activity);
        } else {
            intent.setPackage(pkg);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
