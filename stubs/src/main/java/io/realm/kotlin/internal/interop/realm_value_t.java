// Stand-in for realm-kotlin interop internals (the native value struct) that TrajectoryTask (kind 4) passes; no served package has them under this name.
package io.realm.kotlin.internal.interop;

public class realm_value_t {
}
