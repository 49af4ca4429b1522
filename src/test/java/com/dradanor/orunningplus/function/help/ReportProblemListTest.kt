/*
 * Writes one AppNotificationModel with two FAQ links into an emptied Realm database, then reads
 * the first emission of VeepooSDK.getIssueFeedBackText. It expects one row per link, in the stored
 * order, with id, title, item title and URL copied across.
 */
package com.dradanor.orunningplus.function.help

import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.InitRealmCoroutine
import io.realm.kotlin.ext.realmListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The report-a-problem screen lists the FAQ entries that the device's cloud settings stored with
 * its notification settings: one row per entry, with its group, problem text and help page.
 */
@RunWith(RobolectricTestRunner::class)
class ReportProblemListTest {

    @Before
    fun openAsTheStartDoes() {
        // runBlocking runs the block to completion, so the database is open before anything
        // touches it.
        runBlocking(block = InitRealmCoroutine(2, null))
        // deleteAll leaves the database empty, so only the row written below can appear.
        RealmDatabase.db.writeBlocking { deleteAll() }
    }

    @Test
    fun problemListIsTheStoredFaqEntries() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(AppNotificationModel().apply {
                mac = "AA:BB"
                faqLinks = realmListOf(
                    AppNotificationModel.FaqLinksMessage().apply {
                        id = "g1"; title = "Pairing"; itemsTitle = "Watch not found"; itemsFaqUrl = "https://faq/1"
                    },
                    AppNotificationModel.FaqLinksMessage().apply {
                        id = "g1"; title = "Pairing"; itemsTitle = "Pairing fails"; itemsFaqUrl = "https://faq/2"
                    },
                )
            })
        }

        // first() takes the flow's first emission, which holds the rows stored at this point, and
        // then stops collecting.
        val rows = runBlocking { VeepooSDK.getIssueFeedBackText(1).first() }

        assertEquals(
            listOf(
                listOf("g1", "Pairing", "Watch not found", "https://faq/1"),
                listOf("g1", "Pairing", "Pairing fails", "https://faq/2"),
            ),
            rows.map { listOf(it.id, it.title, it.itemTitle, it.itemFaqUrl) },
        )
    }
}
