package com.dradanor.orunningplus.manager

/** The stored user profile, as the dial designer reads the user's name. */
class UserInfoRepository private constructor() {

    fun getUserName(): String? = HealthDataManager.getUserInfo().name

    companion object {
        private val instance = UserInfoRepository()

        @JvmStatic
        fun getInstance(): UserInfoRepository = instance
    }
}
