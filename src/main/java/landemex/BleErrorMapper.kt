package landemex

import com.polidea.rxandroidble3.exceptions.BleException
import functions.ValueMapper
import io.reactivex.rxjava3.core.r_2

/**
 * The throwable passes through unchanged; fallbackMapper behaves identically.
 */
val errorMapper =
    ValueMapper<BleException, r_2<Any?>> { throwable -> r_2.error(throwable) } // Re-emits the BLE exception as an error

val fallbackMapper =
    ValueMapper<BleException, r_2<Any?>> { throwable -> r_2.error(throwable) } // Re-emits the BLE exception as an error
