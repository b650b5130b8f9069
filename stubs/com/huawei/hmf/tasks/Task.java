// Stand-in for Huawei Mobile Services tasks (HMS cannot be had here): nothing runs on it, so no listener is ever called.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) { return this; }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) { return this; }
}
