package userdata

import com.dradanor.orunningplus.manager.HealthDataManager

/** The user's stored data, cleared when the user leaves their account. */
object UserDataManager {
    @JvmStatic
    fun getInstance(): UserDataManager = this

    /** Deletes every stored record; the profile and device rows are made afresh when next read. */
    fun clearData() {
        HealthDataManager.clearDatabase()
    }
}
