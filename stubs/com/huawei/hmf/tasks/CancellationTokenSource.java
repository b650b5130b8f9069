// Stand-in for Huawei Mobile Services tasks (HMS cannot be had here): nothing runs on it, so no listener is ever called.
package com.huawei.hmf.tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() { return token; }

    public void cancel() { token.cancelled = true; }
}
