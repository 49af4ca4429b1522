// Stand-in for Huawei UCS (wisesecurity) internals: the GRS address source that schema.MessageHandler (its GRS kind) implements; no served package has it under this name.
package dr

/** Gives the service addresses: a() the component address, b() the credential address, f() the HA address. */
interface f {
    fun a(): String
    fun b(): String
    fun f(): String
}
