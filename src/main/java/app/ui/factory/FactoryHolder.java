/*
 * Keeps one FactoryHolder behind a synchronized lazy delegate; getInstance reads it, and
 * ScreenFactory case 1 builds it on first access.
 */
package app.ui.factory;

import lazyinit.LazyFactory;

import concurrency.LazyMode;

public final class FactoryHolder {
    public static final Object instance$delegate = LazyFactory.create(LazyMode.SYNCHRONIZED, new ScreenFactory(1));

    /** The shared instance, made on first use. */
    public static FactoryHolder getInstance() {
        return (FactoryHolder) ((kotlin.Lazy<?>) instance$delegate).getValue();
    }
}
