/*
 * Collects what to share through setters and, on show, offers a dialog of the platforms not
 * hidden. Picking one builds ShareSDK share parameters from the stored fields and hands them to
 * that platform. addHiddenPlatform must come before show, since the list is built there, while the
 * other fields are read only when an item is tapped. An image may come as a URL, a file path or a
 * Bitmap; a Bitmap is saved to a PNG in the cache only when no path was set. The share type
 * follows from which of these are present.
 */
package com.fenroren.imchlm.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.kuaishou.Kuaishou;
import cn.sharesdk.littleredbook.Littleredbook;
import cn.sharesdk.oasis.Oasis;
import cn.sharesdk.snapchat.Snapchat;
import cn.sharesdk.watermelonvideo.Watermelonvideo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一键分享面板: a dialog listing the platforms; the one picked shares what was set here.
 */
public class OnekeyShare {
    /**
     * PLATFORMS and LABELS are parallel: the label at index i names the platform at index i, so
     * both arrays must keep the same order and length.
     */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, Kuaishou.NAME, Littleredbook.NAME,
            Oasis.NAME, Snapchat.NAME, Watermelonvideo.NAME};
    private static final String[] LABELS = {"微信", "朋友圈", "快手", "小红书", "绿洲", "Snapchat", "西瓜视频"};

    /**
     * Compared with PLATFORMS by exact name; a name not in PLATFORMS changes nothing, and a
     * duplicate hides the same platform.
     */
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private String title;
    private String text;
    private String imageUrl;
    private String imagePath;
    private Bitmap imageData;
    private String titleUrl;
    private String url;
    private PlatformActionListener callback;

    /** The panel only shares and never authorizes, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        final List<String> names = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Names and labels are built together so they stay index-aligned after filtering; hiding
        // WechatMoments.NAME leaves six entries, with 快手 moved to index 1.
        for (int i = 0; i < PLATFORMS.length; i++) {
            if (!hiddenPlatforms.contains(PLATFORMS[i])) {
                names.add(PLATFORMS[i]);
                labels.add(LABELS[i]);
            }
        }
        // The cancel button has a null listener, so it just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in the shown, filtered list, so it is mapped through
                        // names, not PLATFORMS.
                        share(context, names.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Context context, String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setTitleUrl(titleUrl);
        sp.setUrl(url);
        sp.setImageUrl(imageUrl);
        // A set imagePath wins; only with no path and a Bitmap is the Bitmap saved. With neither,
        // or when the save fails, path is null.
        String path = imagePath != null || imageData == null ? imagePath : save(context, imageData);
        sp.setImagePath(path);
        // Only with a path, since new File(null) throws a NullPointerException.
        if (path != null) {
            sp.setFileImage(new File(path));
        }
        // The one URL also goes as a one-item list; without a URL the list is left unset.
        if (imageUrl != null) {
            sp.setImageUrlList(Collections.singletonList(imageUrl));
        }
        boolean image = path != null || imageUrl != null;
        // Any image makes it an image share, even with a url; otherwise a url gives a webpage
        // share and nothing gives text. With url set, no imageUrl and no path or Bitmap, the type
        // is SHARE_WEBPAGE.
        sp.setShareType(image ? Platform.SHARE_IMAGE : url != null ? Platform.SHARE_WEBPAGE : Platform.SHARE_TEXT);
        Platform platform = ShareSDK.getPlatform(name);
        // Set on each share, so the callback set last before the tap gets the result; it may be
        // null.
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }

    private static String save(Context context, Bitmap bitmap) {
        // One fixed name in the cache directory, so each save overwrites the previous image.
        File file = new File(context.getCacheDir(), "share_image.png");
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            // A failed write gives null, and share then goes on without an image path.
            return null;
        }
    }
}
