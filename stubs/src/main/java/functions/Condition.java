// Stand-in for a library predicate interface that app.support.KeyStoreManager implements; no served package has it under this name.
package functions;

/** Tests a value. */
public interface Condition {
    boolean test(Object value);
}
