/*
 * Stateless class that exposes one shared INSTANCE and no other members.
 */
package typesystem;

public final class NoOpHolder {

    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
