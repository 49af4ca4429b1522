// Stand-in for the HMS location SDK's wifi/cell scan controller that rx.internal.util.SharedModeCallbacks (reportWifiScanFailure) reads; the vendor SDK is not served.
package scan

import android.os.Handler
import android.os.Looper

open class ScanController(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
