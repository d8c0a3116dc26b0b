/*
 * Checks the share panel that ShareKt.showShare opens on a plain Robolectric activity. The test
 * registers a PackageInfo for com.tencent.mm with the shadow PackageManager. It then reads the
 * latest AlertDialog's title and its seven items in order through ShadowAlertDialog. Finally it
 * clicks item 0 and inspects the next intent the application was asked to start: its package, its
 * text extra and its stream extra.
 */
package com.fenroren.imchlm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void showSharePanelHandsTextUrlAndImageToThePickedPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // Registered before showShare runs, so the package is already known when item 0 is picked.
        shadowOf(activity.getPackageManager()).installPackage(wechat);

        ShareKt.showShare(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog panel = shadowOf(dialog);
        assertEquals("分享到", panel.getTitle().toString());
        assertEquals(Arrays.asList("微信", "朋友圈", "快手", "小红书", "绿洲", "Snapchat", "西瓜视频"),
                Arrays.asList(panel.getItems()));

        panel.clickOnItem(0);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getPackage());
        // The expected text is the fixed message and link_url joined by a single newline.
        assertEquals("欢迎加入示例团体\nlink_url", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File("/sdcard/test.jpg")), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
