/*
 * Gives implementers a builtIns constant, taken from BuiltInsDefaults.DEFAULT_BUILT_INS when the
 * interface initializes.
 */
package typesystem;

public interface BuiltInsHolder {
    BuiltIns builtIns = createBuiltIns();

    static BuiltIns createBuiltIns() {
        return BuiltInsDefaults.DEFAULT_BUILT_INS;
    }
}
