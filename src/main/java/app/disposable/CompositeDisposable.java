/*
 * Keeps a set of Disposables that can be added and removed until the container itself is disposed.
 * At that point it disposes everything it held, and later additions are disposed at once. The
 * volatile flag is checked outside the lock to skip locking when already disposed, then checked
 * again inside the lock, where the list changes. The list is created on the first add.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import app.rxcore.DisposableContainer;
import app.rxerrors.ErrorUtils;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.schedulers.z_2;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer
{
    /**
     * Set only once, inside the lock, and never cleared; volatile so unlocked reads see it.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add and again after dispose. It is read and written only inside
     * synchronized(this).
     */
    public LinkedList resources;

    @Override
    public final boolean remove(Disposable disposable)
    {
        if (disposed)
            return false;
        synchronized (this)
        {
            if (disposed)
                return false;
            LinkedList resources = this.resources;
            if (resources != null && resources.remove(disposable))
                return true;
        }
        return false;
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable)
    {
        // Disposes only when the item was actually held. The cast requires the argument to be a
        // z_2.
        if (remove(disposable))
        {
            z_2 scheduledRunnable = (z_2)disposable;
            scheduledRunnable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable)
    {
        if (!disposed)
        {
            synchronized (this)
            {
                if (!disposed)
                {
                    LinkedList resources = this.resources;
                    if (resources == null)
                    {
                        resources = new LinkedList();
                        this.resources = resources;
                    }
                    resources.add(disposable);
                    return true;
                }
            }
        }
        // A resource added after dispose, or racing with it, is disposed here and false is
        // returned.
        disposable.dispose();
        return false;
    }

    @Override
    public final void dispose()
    {
        if (disposed)
            return;
        List<Throwable> errors = null;
        LinkedList resources;
        synchronized (this)
        {
            if (disposed)
                return;
            disposed = true;
            resources = this.resources;
            this.resources = null;
        }
        // The list was detached under the lock, so item dispose code runs without holding this
        // lock.
        if (resources == null)
            return;

        for (Disposable disposable : (LinkedList<Disposable>) resources)
        {
            try {
                ((Disposable) disposable).dispose();
            } catch (Throwable ex) {
                // Every item is disposed even if some throw. Non-fatal errors are collected and
                // thrown afterwards: a single error goes through wrapOrThrow, and several become
                // one CompositeException.
                ErrorUtils.throwIfFatal(ex);
                if (errors == null)
                    errors = new ArrayList();
                errors.add(ex);
            }
        }

        if (errors != null)
        {
            if (errors.size() == 1)
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            throw new CompositeException(errors);
        }
    }

    @Override
    public final boolean isDisposed()
    {
        return disposed;
    }
}
