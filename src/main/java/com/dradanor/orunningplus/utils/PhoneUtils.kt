package com.dradanor.orunningplus.utils

/** Checks a phone number typed for an emergency contact. */
object PhoneUtils {
    /** Digits with an optional leading +, 3 to 20 of them (spaces and dashes allowed between). */
    @JvmStatic
    fun isPhoneLegal(phone: String): Boolean {
        val plain = phone.replace(" ", "").replace("-", "")
        return Regex("\\+?[0-9]{3,20}").matches(plain)
    }
}
