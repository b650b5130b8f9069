// Stand-in for Huawei Mobile Services tasks (HMS cannot be had here): nothing runs on it, so no listener is ever called.
package com.huawei.hmf.tasks;

public class CancellationToken {
    boolean cancelled;

    public boolean isCancellationRequested() { return cancelled; }
}
