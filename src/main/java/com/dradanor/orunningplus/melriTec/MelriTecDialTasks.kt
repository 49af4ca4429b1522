package com.dradanor.orunningplus.melriTec

import kotlinx.coroutines.CoroutineScope
import java.io.File

/** [fetchCustomDial] of the downloader for the product type, as a coroutine block (withContext). */
class FetchCustomDialCoroutine(
    private val helper: MelriTecDialDownloader,
    private val type: String
) : suspend (CoroutineScope) -> DialStyleList {
    override suspend fun invoke(scope: CoroutineScope): DialStyleList = helper.fetchCustomDial(type)
}

/** [copyBinFile] of the downloaded dial file, as a coroutine block (withContext). */
class CopyBinFileCoroutine(private val sourceBinPath: String) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File = copyBinFile(sourceBinPath)
}
