// Stand-in for HMS's Tasks helper (com.huawei.hmf is not served): makes a task that has already failed with the given
// exception.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> fromException(final Exception exception) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public TResult getResult() {
                throw new IllegalStateException(exception);
            }

            @Override
            public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
                return this;
            }

            @Override
            public Task<TResult> addOnFailureListener(OnFailureListener listener) {
                // The listener runs at once on the calling thread, before this method returns,
                // whereas the HMS library delivers it later on the main thread.
                listener.onFailure(exception);
                return this;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
                ((OnCompleteListener) listener).onComplete(this);
                return this;
            }
        };
    }
}
