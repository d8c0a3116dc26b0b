/* Stand-in for ShareSDK's entry point: finds a platform by name (the WeChat pair and the app's plug-ins) and makes it,
 * with its local developer info taken. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, String> PLATFORMS = new HashMap<>();
    static {
        PLATFORMS.put("Wechat", "cn.sharesdk.wechat.friends.Wechat");
        PLATFORMS.put("WechatMoments", "cn.sharesdk.wechat.moments.WechatMoments");
        PLATFORMS.put("Kuaishou", "cn.sharesdk.kuaishou.Kuaishou");
        PLATFORMS.put("Littleredbook", "cn.sharesdk.littleredbook.Littleredbook");
        PLATFORMS.put("Oasis", "cn.sharesdk.oasis.Oasis");
        PLATFORMS.put("Snapchat", "cn.sharesdk.snapchat.Snapchat");
        PLATFORMS.put("Watermelonvideo", "cn.sharesdk.watermelonvideo.Watermelonvideo");
    }

    /** The platform of that name, or null when there is none. */
    public static Platform getPlatform(String name) {
        String className = PLATFORMS.get(name);
        if (className == null) {
            return null;
        }
        try {
            Platform platform = (Platform) Class.forName(className).newInstance();
            platform.a_(name);
            return platform;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("platform " + name + " cannot be loaded", e);
        }
    }
}
