/*
 * Packs several Realm callbacks into one function object whose branch is chosen by index, each
 * keyed by an integer id. Depending on the branch, the argument is cast either to a MutableRealm
 * inside a write transaction or to a RealmQuery to be narrowed. A caller must pass the type its
 * index expects, or the cast throws ClassCastException. The branches create a sync model, mark a
 * sport selected, add an id filter, or resolve a colour theme with fallbacks.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import app.support4.SharedUtils
import app.util2.PackageUtils

class IdQueryAction(id: Int, index: Int) : Function1<Any?, Any?> {
    val index: Int = index
    val id: Int = id

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> return SharedUtils.copyToRealm(
                p1 as MutableRealm,
                GoogleDirveSynModel().also { it.id = id }
            )

            // Index 1 passes SportModel, the predicate "id == $0" and the id to the helper. Only
            // the first element of a non-empty result is marked selected; an empty result changes
            // nothing.
            1 -> {
                val scope: MutableRealm = p1 as MutableRealm
                val `object` = arrayOf<Any?>(id)
                val results = ComponentUtilsAliases.p(
                    scope,
                    SportModel::class,
                    "id == $0",
                    *`object`.copyOf(`object`.size)
                )
                if (results.isNotEmpty()) {
                    (results.first() as SportModel).selected = true
                }
                return Unit
            }

            // Indexes 2, 3 and 4 each only add an equality filter on id to the caller's query and
            // return Unit, so the caller goes on using the same query object.
            2, 3 -> {
                val room = p1 as RealmQuery<*>
                room.equalTo("id", id)
                return Unit
            }

            4 -> {
                val room: RealmQuery<*> = p1 as RealmQuery<*>
                room.equalTo("id", id)
                return Unit
            }

            else -> {
                // Any other index resolves a theme: every DataColorModel row is loaded, and id
                // picks one when it lies in 0 until size.
                val destination: MutableRealm = p1 as MutableRealm
                val `object` = arrayOf<Any?>()
                val realmList = destination.query(
                    DataColorModel::class,
                    "TRUEPREDICATE",
                    *`object`.copyOf(`object`.size)
                ).find()
                // Fallback order is id, then the saved THEME index (default 0), then a newly
                // created white theme. With three rows and id 5, a THEME of 1 returns row 1. With
                // an empty table every index is out of range, so the default is created.
                if (id < 0 || id >= realmList.size) {
                    val SharedPrefs = SharedPrefsUtils.getInt("THEME", 0)
                    if (SharedPrefs < 0 || SharedPrefs >= realmList.size) {
                        val packageName = PackageUtils.getAppPackage(
                            OSportApplication.contextHolder,
                            DateUtils.NestedUtils
                        )
                        val colorModel = DataColorModel().apply {
                            themeName = "white"
                            imageName = "white"
                            navBackColor = "#ffffff"
                            navTextColor = "#000000"
                            navImageColor = ""
                            changeImageColor = ""
                            lightWhiteBackColor = "#f5f5f5"
                            backGroundColorLists.addAll(listOf("#ffffff"))
                            // Two fixed package names get black for the secondary text and the
                            // unselected tab colour; every other package gets the gray value.
                            if (packageName == "com.timeproducts.limitsmart" ||
                                packageName == "com.timeproducts.sekondahybrid"
                            ) {
                                grayTextColor = "#000000"
                                tabbarUnselectColor = "#000000"
                            } else {
                                grayTextColor = "#7f7f7f"
                                tabbarUnselectColor = "#7f7f7f"
                            }
                            globalTextColor = "#000000"
                            homeCellBackColor = "#ffffff"
                            mainColor = "#00c996"
                            tabbarBackgroundColor = "#ffffff"
                            tabbarSelectColor = "#00c996"
                        }
                        // UpdatePolicy.ERROR makes this copy throw instead of overwriting if an
                        // object with the same primary key is already stored.
                        return destination.copyToRealm(colorModel, UpdatePolicy.ERROR)
                    }
                    return realmList[SharedPrefs]
                }
                return realmList[id]
            }
        }
    }
}
