/* Stand-in for the Oasis SDK's Util: whether a package is installed. */
package cn.sharesdk.oasis.inner;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {
    public static boolean isPkgInstalled(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
