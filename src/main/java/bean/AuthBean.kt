package bean

/**
 * The ZD watch SDK's authorisation as its server answers it and CommandParser keeps it (Gson, in
 * the "zd_sdk" preferences under the adapter id): whether the SDK may be used, when the answer was
 * saved and how long it holds (milliseconds).
 */
class AuthBean {
    var isAuthorized: Boolean = false
    var saveTime: Long = 0L
    var validDuration: Long = 0L

    override fun toString(): String = "AuthBean(isAuthorized=$isAuthorized, saveTime=$saveTime, validDuration=$validDuration)"
}
