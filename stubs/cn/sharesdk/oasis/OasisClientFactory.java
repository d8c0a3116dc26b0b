/* Stand-in for the Oasis SDK's client factory: makes the share client that hands content to the Oasis app. */
package cn.sharesdk.oasis;

import cn.sharesdk.framework.Platform;

public class OasisClientFactory {
    public static OasisClientFactory getInstance(Platform platform) {
        return new OasisClientFactory();
    }

    public OasisShareClient createClient(String appKey) {
        return new OasisShareClient();
    }
}
