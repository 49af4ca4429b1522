/*
 * Saves one on/off choice as a new Realm object inside the caller's write transaction, with index
 * choosing what the flag belongs to. Index 0 stores it as the Drive auto-sync flag on a
 * GoogleDirveSynModel. Indexes 1 to 8, and every other value, store it as isOpen on a
 * NotificationModel for a fixed app package string. The result of SharedUtils.copyToRealm is
 * returned unchanged.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.db.model.NotificationModel
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils

class ToggleWriteAction(enabled: Boolean, index: Int) : (MutableRealm) -> Any? {
    val index: Int = index
    val enabled: Boolean = enabled

    override fun invoke(realm: MutableRealm): Any? {
        val set = enabled
        when (index) {
            // Index 0 sets only isAutoSyn on the new GoogleDirveSynModel; no other field is
            // assigned here.
            0 -> return SharedUtils.copyToRealm(
                realm,
                GoogleDirveSynModel().apply { this.isAutoSyn = set }
            )

            // Indexes 1 to 8 share one shape: a new NotificationModel whose pkg is a fixed package
            // string and whose isOpen is the given flag. Only the string differs between them.
            1 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.pinterest"
                        this.isOpen = set
                    }
                )
            }

            2 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.reddit.frontpage"
                        this.isOpen = set
                    }
                )
            }

            3 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.tumblr"
                        this.isOpen = set
                    }
                )
            }

            4 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.google.android.gm"
                        this.isOpen = set
                    }
                )
            }

            5 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.discord"
                        this.isOpen = set
                    }
                )
            }

            6 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "Uxpp.UC"
                        this.isOpen = set
                    }
                )
            }

            7 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.kakao.talk"
                        this.isOpen = set
                    }
                )
            }

            8 -> {
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.zhiliaoapp.musically"
                        this.isOpen = set
                    }
                )
            }

            else -> {
                // Index 9 and any value outside 0..8, negative ones included, land here, so an
                // unexpected index still writes a notification toggle for this package instead of
                // failing.
                return SharedUtils.copyToRealm(
                    realm,
                    NotificationModel().apply {
                        pkg = "com.google.android.youtube"
                        this.isOpen = set
                    }
                )
            }
        }
    }
}
