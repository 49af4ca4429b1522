// Stand-in for Realtek (Realsil) SDK internals: the profile base that ota.OtaGattConnection's task base (dfutask.BaseDfuTask)
// extends and app.command.ScanResultCallback holds as its owner; no served package has it under this name.
package app.profile;

/** The base of a Bluetooth profile task. */
public abstract class BaseProfile {
}
