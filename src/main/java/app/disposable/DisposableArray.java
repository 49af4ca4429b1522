/*
 * Fixed-size array of Disposable slots that are disposed together. Slot 0 holding DISPOSED marks
 * the whole array as disposed.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray implements Disposable {
    private static final long serialVersionUID = 2746389416410565408L;

    /**
     * Compare-and-set retries until the swap lands, then disposes the displaced resource. If the
     * slot already holds DISPOSED, the new resource is disposed and false is returned.
     */
    public final boolean replaceResource(int index, Disposable resource) {
        Disposable old;
        while ((old = (Disposable)this.get(index)) != DisposableUtils.DISPOSED) {
            if (this.compareAndSet(index, old, resource)) {
                if (old != null) {
                    old.dispose();
                }
                return true;
            }
        }
        resource.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        // If slot 0 is already DISPOSED, a dispose has run and nothing is done. Otherwise each
        // slot is swapped to DISPOSED and its earlier non-null occupant is disposed.
        Object object = this.get(0);
        DisposableUtils disposed = DisposableUtils.DISPOSED;
        if (object == disposed) {
            return;
        }
        int n = this.length();
        int n2 = 0;
        while (n2 < n) {
            if ((Disposable)this.get(n2) != disposed) {
                object = this.getAndSet(n2, disposed);
                if ((Disposable)object != disposed && object != null) {
                    ((Disposable)object).dispose();
                }
            }
            ++n2;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.get(0) == DisposableUtils.DISPOSED;
    }

    public DisposableArray(int size) {
        super(size);
    }
}
