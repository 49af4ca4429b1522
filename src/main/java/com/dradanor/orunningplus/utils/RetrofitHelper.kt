package com.dradanor.orunningplus.utils

import retrofit2.Retrofit

/** Retrofit clients for outside services, made by the app's [RetrofitManager]. */
class RetrofitHelper {
    fun getRetrofit(baseUrl: String): Retrofit = RetrofitManager.instance.createRetrofit(baseUrl)

    companion object {
        @JvmField
        val instance = RetrofitHelper()
    }
}
