// Stand-in for HMS's Task (com.huawei.hmf is not served): the result of an HMS call. Every HMS service here answers
// with a task that has already failed (see Tasks), so success listeners are never called and failure and completion
// listeners are called at once.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener);
}
