// Stand-in for the KCT watch SDK push controllers (com.kct.bluetooth.conn, vendor, not served).
package com.kct.bluetooth.conn

class PushFlashDataController
class ClockDialPushController
