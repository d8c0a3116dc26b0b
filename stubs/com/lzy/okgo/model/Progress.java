/* Stand-in for OkGo's Progress (com.lzy.okgo.model): bytes moved so far in an upload or download. */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
