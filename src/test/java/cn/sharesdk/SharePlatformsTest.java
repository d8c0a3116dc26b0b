/*
 * Robolectric tests of share plugins. Each test registers a client package, gets a Platform from
 * ShareSDK with the shared listener attached, shares or fetches the user, then checks the started
 * Intent and the callbacks. The listener records each callback as "<name> complete|error|cancel
 * <action>", so assertions compare whole call sequences. As the expected events show, shares
 * report action 9 and showUser reports action 8.
 */
package cn.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.kuaishou.Kuaishou;
import cn.sharesdk.littleredbook.Littleredbook;
import cn.sharesdk.oasis.Oasis;
import cn.sharesdk.snapchat.Snapchat;
import cn.sharesdk.snapchat.SnapchatClientNotExistException;
import cn.sharesdk.watermelonvideo.Watermelonvideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePlatformsTest {
    /**
     * Robolectric's application; its shadows hold the installed packages and the queue of started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * The map from the latest onComplete; it stays null until a completion arrives and is
     * overwritten by each later one.
     */
    private HashMap<String, Object> result;

    /**
     * One listener serves every Platform the test creates, so events from different platforms
     * interleave in call order.
     */
    private final PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            events.add(platform.getName() + " complete " + action);
            result = res;
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            events.add(platform.getName() + " error " + action);
            errors.add(t);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            events.add(platform.getName() + " cancel " + action);
        }
    };

    /**
     * Attaches the listener on every lookup, so each platform reports into this test's lists.
     */
    private Platform platform(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(listener);
        return platform;
    }

    /**
     * Registers only a package name, with an ApplicationInfo carrying the same name; nothing else
     * about the client exists.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Takes the next Intent from the shadow's queue of started activities, or null when none is
     * left; each call consumes one start.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes three bytes to a cache-directory file, replacing any file of that name; the stream is
     * closed before the file is returned.
     */
    private File file(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    private static Platform.ShareParams params(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(type);
        return sp;
    }

    @Test
    public void kuaishouAndLittleRedBookHandImagesAndVideosToTheirClients() {
        // Each row holds the platform name, the client package and the activity class the plugin
        // has to target.
        String[][] clients = {
                {Kuaishou.NAME, "com.smile.gifmaker", "com.yxcorp.gifshow.activity.UriRouterActivity"},
                {Littleredbook.NAME, "com.xingin.xhs", "com.xingin.xhs.routers.RouterPageActivity"}};
        // Packages accumulate across iterations, yet the component assertions still expect each
        // platform's own package.
        for (String[] client : clients) {
            install(client[1]);
            Platform platform = platform(client[0]);
            Platform.ShareParams image = params(Platform.SHARE_IMAGE);
            image.setImagePath("/sdcard/poster.jpg");
            image.setText("海报");
            platform.share(image);
            Intent intent = started();
            assertEquals(client[2], intent.getComponent().getClassName());
            assertEquals(client[1], intent.getComponent().getPackageName());
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            // The image path becomes a file Uri, and result has to hold the very ShareParams
            // object passed in, as assertSame checks.
            assertEquals(Uri.fromFile(new File("/sdcard/poster.jpg")), intent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals("海报", intent.getStringExtra(Intent.EXTRA_TEXT));
            assertSame(image, result.get("ShareParams"));

            Platform.ShareParams video = params(Platform.SHARE_VIDEO);
            video.setVideoUri(Uri.parse("content://media/video/7"));
            platform.share(video);
            intent = started();
            assertEquals(client[2], intent.getComponent().getClassName());
            assertEquals("video/*", intent.getType());
            assertEquals(Uri.parse("content://media/video/7"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertEquals(Arrays.asList("Kuaishou complete 9", "Kuaishou complete 9",
                "Littleredbook complete 9", "Littleredbook complete 9"), events);
    }

    @Test
    public void watermelonVideoTakesVideosButNotImages() {
        install("com.ss.android.article.video");
        Platform platform = platform(Watermelonvideo.NAME);
        Platform.ShareParams video = params(Platform.SHARE_VIDEO);
        // The video arrives as a file path, and the plugin turns it into a file Uri.
        video.setFilePath("/sdcard/clip.mp4");
        platform.share(video);
        Intent intent = started();
        assertEquals("com.ss.android.article.base.feature.link.AppLinkActivity", intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File("/sdcard/clip.mp4")), intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // An image share starts nothing and reports an error with this message instead of a
        // completion.
        platform.share(params(Platform.SHARE_IMAGE));
        assertNull(started());
        assertEquals(Arrays.asList("Watermelonvideo complete 9", "Watermelonvideo error 9"), events);
        assertEquals("not support share image", errors.get(0).getMessage());
    }

    @Test
    public void oasisHandsVideosAndDownloadedImagesToItsClient() throws IOException {
        install("com.sina.oasis");
        Platform platform = platform(Oasis.NAME);
        Platform.ShareParams video = params(Platform.SHARE_VIDEO);
        video.setTitle("绿洲");
        video.setVideoUriOasis(Uri.parse("content://media/video/9"));
        platform.share(video);
        Intent intent = started();
        assertEquals("com.sina.oasis", intent.getPackage());
        assertEquals(Uri.parse("content://media/video/9"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("绿洲", intent.getStringExtra(Intent.EXTRA_TITLE));

        File remote = file("remote.png");
        Platform.ShareParams images = params(Platform.SHARE_IMAGE);
        // The image arrives as a URL list holding a cache file's file: URI. The client receives a
        // copy inside the cache directory with the same bytes.
        images.setImageUrlList(Collections.singletonList(remote.toURI().toString()));
        platform.share(images);
        File copy = new File(((Uri) started().getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(copy.getPath().startsWith(app.getCacheDir().getPath()));
        // The bytes are compared through Arrays.toString, so a failure prints both arrays.
        assertEquals(Arrays.toString(Files.readAllBytes(remote.toPath())), Arrays.toString(Files.readAllBytes(copy.toPath())));
        assertEquals(Arrays.asList("Oasis complete 9", "Oasis complete 9"), events);
    }

    @Test
    public void snapchatSendsThePhotoWithCaptionAndLink() throws IOException {
        install("com.snapchat.android");
        File photo = file("snap.jpg");
        Platform.ShareParams sp = params(Platform.SHARE_IMAGE);
        sp.setFileImage(photo);
        sp.setText("砍价");
        sp.setUrl("https://example.com/b/1");
        platform(Snapchat.NAME).share(sp);
        Intent intent = started();
        assertEquals("com.snapchat.android", intent.getPackage());
        assertEquals(Uri.fromFile(photo), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("砍价", intent.getStringExtra(Intent.EXTRA_TEXT));
        // The link travels in a custom extra, not a standard Intent key.
        assertEquals("https://example.com/b/1", intent.getStringExtra("attachmentUrl"));
        assertEquals(Collections.singletonList("Snapchat complete 9"), events);
    }

    @Test
    public void snapchatLogsInThenFetchesTheUserIntoItsDb() {
        // The account the Snapchat app on this device is signed in with.
        app.getSharedPreferences("snapkit", 0).edit().putString("display_name", "Lin")
                .putString("bitmoji_avatar", "https://example.com/avatar.png").commit();
        Platform platform = platform(Snapchat.NAME);
        // showUser reports nothing synchronously; the completion arrives only after the main
        // looper runs its posted work.
        platform.showUser(null);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("Snapchat complete 8"), events);
        assertEquals("Lin", result.get("displayName"));
        // The db keeps a fixed token, and its user id is the non-empty externalId that the
        // completion carried.
        assertEquals("testsss", platform.getDb().getToken());
        assertEquals("Lin", platform.getDb().get("displayName"));
        assertEquals("https://example.com/avatar.png", platform.getDb().get("avatar"));
        assertEquals(result.get("externalId"), platform.getDb().getUserId());
        assertFalse(platform.getDb().getUserId().isEmpty());

        // With the user already stored, a second showUser completes at once, with no looper idle
        // needed.
        platform.showUser(null);
        assertEquals(Arrays.asList("Snapchat complete 8", "Snapchat complete 8"), events);

        // Logged out, a second login answers once, not once for each login so far.
        app.getSharedPreferences("snapkit", 0).edit().remove("token").commit();
        platform.showUser(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.size());
    }

    @Test
    public void snapchatKeepsTheNameOfAUserWithoutBitmoji() {
        app.getSharedPreferences("snapkit", 0).edit().putString("display_name", "Lin").commit();
        Platform platform = platform(Snapchat.NAME);
        platform.showUser(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lin", result.get("displayName"));
        assertEquals("Lin", platform.getDb().get("displayName"));
    }

    @Test
    public void withoutTheirClientsThePluginsReportAnError() {
        // None of these clients is installed in this test.
        String[] names = {Kuaishou.NAME, Littleredbook.NAME, Watermelonvideo.NAME, Oasis.NAME, Snapchat.NAME};
        for (String name : names) {
            // The video is set in every field the plugins read, so each plugin can fail only
            // because its client is missing.
            Platform.ShareParams sp = params(Platform.SHARE_VIDEO);
            sp.setFilePath("/sdcard/clip.mp4");
            sp.setVideoPathOasis("/sdcard/clip.mp4");
            sp.setFileVideo(new File("/sdcard/clip.mp4"));
            // Cleared every round, so each platform has to report exactly one error of its own.
            events.clear();
            errors.clear();
            platform(name).share(sp);
            assertEquals(Collections.singletonList(name + " error 9"), events);
        }
        // Only the last platform's error remains, and its type is checked; no plugin started an
        // activity.
        assertTrue(errors.get(0) instanceof SnapchatClientNotExistException);
        assertNull(started());
    }
}
