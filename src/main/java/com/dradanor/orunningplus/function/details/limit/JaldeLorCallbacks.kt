package com.dradanor.orunningplus.function.details.limit

import app.jaldelor.JaldeLorManager
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

/**
 * Kind 2: reads, inside the write, the day and language the cached quote was saved for (as it is
 * stored now), so the caller can tell whether the cached quote is still today's. Without a cached
 * quote (or once it is deleted) the holders keep their values.
 */
class JaldeLorCallbacks(
    private val saveTime: Ref.ObjectRef<String?>,
    private val saveLang: Ref.ObjectRef<String?>,
    private val kind: Int
) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        if (kind != 2) return null
        val cached = JaldeLorManager.cachedModel ?: return null
        val latest = realm.findLatest(cached) ?: return null
        saveTime.element = latest.sameDayTime
        saveLang.element = latest.quoteLang
        return Unit
    }
}
