// Stand-in for an RxAndroidBle internal (the holder of a connection and its callback) that DispatchRunnable (kind 24) calls; no served package has it under this name.
package rxble

class ConnectionHolder(var connection: Any? = null, var callback: Any? = null)
