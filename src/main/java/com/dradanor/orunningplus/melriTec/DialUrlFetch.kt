package com.dradanor.orunningplus.melriTec

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The local path of the dial file for [config] ([MelriTecDialDownloader.downloadDialFiles], which may download it first). */
suspend fun MelriTecDialDownloader.fetchDialUrl(config: DialStyleList): String =
    suspendCoroutineUninterceptedOrReturn { MelriTecDialDownloader.downloadDialFiles(config, it) }
