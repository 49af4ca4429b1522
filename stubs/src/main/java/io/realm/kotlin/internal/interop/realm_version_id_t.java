// Stand-in for realm-kotlin's native version-id struct wrapper that SupportUtils (getVersionId) fills; no served package has it under this name.
package io.realm.kotlin.internal.interop;

/** A native version-id struct: a is its pointer, b whether this wrapper owns it. */
public class realm_version_id_t {
    public long a;
    public boolean b;
}
