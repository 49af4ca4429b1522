/*
 * Adds a DEFAULT constant, BuiltInsDefaults.INSTANCE, to the inherited builtIns constant.
 */
package typesystem;

public interface BuiltInsProvider extends typesystem.BuiltInsHolder {
    BuiltInsDefaults DEFAULT = BuiltInsDefaults.INSTANCE;
}
