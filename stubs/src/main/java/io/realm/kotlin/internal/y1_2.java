// Stand-in for realm-kotlin internals that KeyUtil (copyObject) and TrajectoryTask (import of unmanaged objects) use; no served package has them under this name.
package io.realm.kotlin.internal;

public final class y1_2 {
    /** The error for an object that is not a realm object. */
    public static final IllegalArgumentException a = new IllegalArgumentException("This object is not a managed realm object");

    private y1_2() {}

    /** Copies an unmanaged object into a realm; realm-kotlin's copy is not part of this build. */
    public static Object a(Object mediator, Object realm, Object obj, Object policy, java.util.Map<?, ?> cache) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }
}
