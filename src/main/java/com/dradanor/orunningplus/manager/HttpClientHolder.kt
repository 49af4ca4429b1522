package com.dradanor.orunningplus.manager

import okhttp3.OkHttpClient

/** The one HTTP client the manager's downloads share, made on first use. */
object HttpClientHolder {
    @JvmStatic
    val client: OkHttpClient by lazy { OkHttpClient() }
}
