package com.dradanor.orunningplus.manager

/** The CRP watch-face store list callback, under the name the tag callback builds it by. */
typealias DialDesignItem = WatchFaceStoreCallback
