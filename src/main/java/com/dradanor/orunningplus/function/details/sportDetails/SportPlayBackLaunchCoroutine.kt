/*
 * Starts playback setup in the activity's lifecycleScope. The camera coroutine runs on Main
 * alongside the pace-line load on Default, and startPlayBack is launched only after that load
 * returns.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SportPlayBackActivity.launchPlayBack() = lifecycleScope.launch {
    launch(Dispatchers.Main) {
        playBackCameraCoroutine()
    }
    withContext(Dispatchers.Default){loadPaceLine()}
    launch(Dispatchers.Main) {
        startPlayBack()
    }
}
