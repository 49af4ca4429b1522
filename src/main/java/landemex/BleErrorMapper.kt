package landemex

import com.polidea.rxandroidble3.exceptions.BleException
import functions.ValueMapper
import io.reactivex.rxjava3.core.Observable

/**
 * The throwable passes through unchanged; fallbackMapper behaves identically.
 */
val errorMapper =
    ValueMapper<BleException, Observable<Any>> { throwable -> Observable.error(throwable) } // Re-emits the BLE exception as an error

val fallbackMapper =
    ValueMapper<BleException, Observable<Any>> { throwable -> Observable.error(throwable) } // Re-emits the BLE exception as an error
