// Stand-in for PersistentCookieJar's SetCookieCache (PersistentCookieJar is not served): the cookies held in memory,
// one per name, domain and path; a newer cookie replaces the one it matches.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    private fun key(cookie: Cookie) = "${cookie.name}|${cookie.domain}|${cookie.path}|${cookie.secure}|${cookie.hostOnly}"

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) cookies[key(cookie)] = cookie
    }

    @Synchronized
    fun snapshot(): List<Cookie> = ArrayList(cookies.values)

    @Synchronized
    fun remove(cookie: Cookie) {
        cookies.remove(key(cookie))
    }
}
