/* Stand-in for ShareSDK's share-content filter types: a_2 is what a platform's a(ShareParams, HashMap) returns. */
package cn.sharesdk.framework.b.b;

public class f {
    public static class a_2 {
    }
}
