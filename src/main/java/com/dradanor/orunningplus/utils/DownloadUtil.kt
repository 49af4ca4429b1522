package com.dradanor.orunningplus.utils

/** The app's shared file downloader under the name some files call it by: [FileDownloader]. */
typealias DownloadUtil = FileDownloader
