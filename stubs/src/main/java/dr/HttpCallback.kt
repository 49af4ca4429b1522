// Stand-in for the SXR SDK's HTTP result callback that DeviceSyncHelper (the gear-auth kind) and schema.MessageHandler (the SDK-validation kind) implement; no served package has it under this name.
package dr

interface HttpCallback {
    fun onResult(code: Int, body: String?)
}
