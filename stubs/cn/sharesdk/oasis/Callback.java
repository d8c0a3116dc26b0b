/* Stand-in for the Oasis SDK's share callback: code 0 shared, 1 cancelled, 2 kept as draft, 3 error. */
package cn.sharesdk.oasis;

public interface Callback {
    void onFinish(int code);
}
