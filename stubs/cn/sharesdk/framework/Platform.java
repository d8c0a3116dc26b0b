/* Stand-in for the MobSDK/ShareSDK framework's Platform: the plug-in API under the names the plug-ins override and
 * call (a, a_, b, c, k_2, j, a_2), and the public share/authorize calls, which drive a plug-in through that API on the
 * caller's thread: share -> a(9, params) check -> c(9, params) -> a_(params); authorize -> b(1, null) -> a(String[]),
 * whose success comes back as c(1, null) and goes on with the action that asked for it. */
package cn.sharesdk.framework;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Client apps the framework itself checks for (through a_2), by platform name. */
    private static final HashMap<String, String> CLIENTS = new HashMap<>();
    static {
        CLIENTS.put("Wechat", "com.tencent.mm");
        CLIENTS.put("WechatMoments", "com.tencent.mm");
        CLIENTS.put("Snapchat", "com.snapchat.android");
    }

    protected PlatformActionListener k_2;
    protected final PlatformDb j = new PlatformDb(this);
    protected final ClientCheck a_2 = new ClientCheck();
    private int pendingAction;
    private Object pendingExtra;

    public abstract String getName();
    public abstract boolean hasShareCallback();
    /** Authorizes; reports success through c(1, null). */
    protected abstract void a(String[] permissions);
    /** Takes the developer info from the server (b(key, localKey)). */
    protected abstract void a();
    /** Checks that an action may run; false when it may not (the plug-in reports why). */
    protected abstract boolean a(int action, Object extra);
    protected abstract void a_(ShareParams params);
    public abstract boolean isClientValid();
    /** Takes the local developer info (getDevinfo); run once when the platform is made. */
    protected abstract void a_(String platformName);
    protected abstract void b(String account);
    protected abstract void a(int count, int page, String account);
    /** Fetches the user's info (action 8). */
    protected abstract void c(String account);
    protected abstract void b(int count, int page, String account);
    protected abstract void a(String url, String method, int action, HashMap<String, Object> values,
                              HashMap<String, String> headers);
    protected abstract cn.sharesdk.framework.b.b.f.a_2 a(ShareParams params, HashMap<String, Object> res);
    protected abstract HashMap<String, Object> a(int action, HashMap<String, Object> res);
    protected abstract int getPlatformId();
    public abstract int getVersion();

    public void setPlatformActionListener(PlatformActionListener listener) {
        k_2 = listener;
    }

    public PlatformDb getDb() {
        return j;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(j.getToken());
    }

    public void authorize() {
        b(ACTION_AUTHORIZING, null);
    }

    public void share(ShareParams params) {
        if (a(ACTION_SHARE, params)) {
            c(ACTION_SHARE, params);
        }
    }

    public void showUser(String account) {
        if (a(ACTION_USER_INFOR, account)) {
            c(ACTION_USER_INFOR, account);
        }
    }

    /** Authorizes first; the action runs when the plug-in reports the authorization with c(1, null). */
    protected void b(int action, Object extra) {
        pendingAction = action;
        pendingExtra = extra;
        a((String[]) null);
    }

    /** Runs an action whose check passed; c(1, null) ends an authorization and runs the action waiting on it. */
    protected void c(int action, Object extra) {
        if (action == ACTION_AUTHORIZING && pendingAction != 0) {
            action = pendingAction;
            extra = pendingExtra;
            pendingAction = 0;
            pendingExtra = null;
        }
        if (action == ACTION_SHARE) {
            a_((ShareParams) extra);
        } else if (action == ACTION_USER_INFOR) {
            c((String) extra);
        } else if (action == ACTION_AUTHORIZING && k_2 != null) {
            k_2.onComplete(this, action, null);
        }
    }

    /** The developer info (AppKey, clientId...) of this platform: none is registered here. */
    public String getDevinfo(String key) {
        return null;
    }

    /** The developer info the server holds under key, else the local one under localKey. */
    protected String b(String key, String localKey) {
        return getDevinfo(localKey);
    }

    /** Client-app check of the platform: a() looks its package up, b() tells whether it is installed. */
    public class ClientCheck {
        private boolean installed;

        public void a() {
            String pkg = CLIENTS.get(getName());
            Context context = MobSDK.getContext();
            try {
                installed = pkg != null && context.getPackageManager().getPackageInfo(pkg, 0) != null;
            } catch (Exception e) {
                installed = false;
            }
        }

        public boolean b() {
            return installed;
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title, text, url, titleUrl, imageUrl, imagePath, comment, filePath, videoPathOasis;
        private Uri videoUri, videoUriOasis;
        private List<String> imageUrlList;
        private List<Uri> imageUriList;
        private File fileImage, fileVideo, stickerFile;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public String getVideoPathOasis() { return videoPathOasis; }
        public void setVideoPathOasis(String videoPathOasis) { this.videoPathOasis = videoPathOasis; }
        public Uri getVideoUri() { return videoUri; }
        public void setVideoUri(Uri videoUri) { this.videoUri = videoUri; }
        public Uri getVideoUriOasis() { return videoUriOasis; }
        public void setVideoUriOasis(Uri videoUriOasis) { this.videoUriOasis = videoUriOasis; }
        public List<String> getImageUrlList() { return imageUrlList; }
        public void setImageUrlList(List<String> imageUrlList) { this.imageUrlList = imageUrlList; }
        public List<Uri> getImageUriList() { return imageUriList; }
        public void setImageUriList(List<Uri> imageUriList) { this.imageUriList = imageUriList; }
        public File getFileImage() { return fileImage; }
        public void setFileImage(File fileImage) { this.fileImage = fileImage; }
        public File getFileVideo() { return fileVideo; }
        public void setFileVideo(File fileVideo) { this.fileVideo = fileVideo; }
        public File getStickerFile() { return stickerFile; }
        public void setStickerFile(File stickerFile) { this.stickerFile = stickerFile; }
    }
}
