/* Stand-in for ShareSDK's WeChat Moments platform: shares like the chats platform, to the same WeChat app. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

public class WechatMoments extends Wechat {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected int getPlatformId() {
        return 23;
    }
}
