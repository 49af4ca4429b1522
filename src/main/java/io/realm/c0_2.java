package io.realm;

/**
 * Holds a Realm instance and keeps the reference counter up to date
 * as it is acquired and released.
 */
public final class c0_2 extends e0_2 {
    public e c;

    @Override
    public final boolean d() {
        return c != null;
    }

    @Override
    public final e b() {
        return c;
    }

    @Override
    public final int c() {
        return b.get();
    }

    @Override
    public final void e(e realm) {
        this.c = realm;
        // Holding a realm adds one to the shared count, which a() takes back.
        a.set(0);
        b.incrementAndGet();
    }

    @Override
    public final void a() {
        // Read before c is cleared, because the error message below needs the path.
        final String path = this.c.c.c;
        // Clear this thread's entry.
        a.set(null);
        c = null;
        // Reduce the global count.
        if (b.decrementAndGet() < 0) {
            throw new IllegalStateException(al.c_2.l("Global reference counter of Realm", path, " not be negative."));
        }
    }
}
