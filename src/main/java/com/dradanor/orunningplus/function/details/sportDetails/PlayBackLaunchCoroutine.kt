/*
 * Drives playback in order: it launches a Main-thread camera move, then suspends while the pace
 * line is built on the Default dispatcher, and finally launches the playback start on Main.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PlayBackLaunchCoroutine(
    scope: CoroutineScope,
    activity: SportPlayBackActivity
){
    scope.launch(Dispatchers.Main) {
        PlayBackLocationCoroutine(
            activity
        )
    }

    withContext(Dispatchers.Default) {
        PlayBackDataCoroutine(
            activity
        )
    }

    // This launch is reached only after the pace line is done, so playback starts once it exists.
    scope.launch(Dispatchers.Main) {
        PlayBackStartCoroutine(
            activity
        )
    }
}
