/*
 * Loads stored sport records from the Realm database for a health view and builds the row of
 * sport-type filter items shown above them. queryRecordsByDate runs its query on the IO
 * dispatcher, filters by sport type and hands the list to the view on the main thread.
 * buildSportTypeItems queries on the calling thread and writes the resulting item set straight
 * into the attached SportFragment. Both methods match stored models on the same two mac values and
 * share the nullable view field, which detachView clears so that their view-dependent steps are
 * skipped.
 */
package com.dradanor.orunningplus.function.main.sport.mvp

import app.database.RealmDatabase
import mvp.Presenter
import app.today.HealthView
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter whose only state is the attached view; record display needs any HealthView, while item
 * building needs that view to be a SportFragment.
 */
class SportTypePresenter : Presenter {
    @JvmField
    var view: HealthView? = null

    /**
     * Loads the stored sport models whose mac equals either match value and keeps those of the
     * requested type, where type 0 means every type. The date is logged and handed to the view
     * along with the list. When no user is logged in the method returns before querying, so the
     * view receives nothing at all, not even an empty list.
     */
    fun queryRecordsByDate(type: Int, date: Date) {
        // The log line is written before the login check, so calls that return early still leave a
        // trace of the requested date and type.
        GeoLogUtils.logDebug( "查询运动 date $date  type  $type")
        // The value from h() becomes the first match value of the query; it is read before the
        // login check, so it is computed even when the method then returns early.
        val accountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        if (!AccountManager.getUserManager().isLoggedIn()) {
            return
        }
        // GlobalScope ties the coroutine to no lifecycle: it keeps running after detachView, and
        // only the final view lookup decides whether anything is shown. Each call starts a
        // separate coroutine, so overlapping calls deliver their lists in whichever order they
        // finish.
        GlobalScope.launch(Dispatchers.IO) {
            // The predicate's $0 and $1 placeholders correspond, in order, to the two entries of
            // the array, so a change to one side needs the matching change on the other.
            val records = ChildTaskUtils.queryList(
                arrayOf(accountKey, ""), 2, RealmDatabase.db, SportModel::class,
                "mac == $0 OR mac == $1"
            ).filter {
                // With type 0 the test short-circuits and every record passes; otherwise
                // CommonUtils.sportTypeMatches alone decides. Example: type 2 keeps exactly the
                // records for which sportTypeMatches(record.sportType, 2) returns true.
                type == 0 || CommonUtils.sportTypeMatches(it.sportType, type)
            }
            // The view callback touches UI, so delivery switches to the main dispatcher while the
            // query and filtering above stay on the IO thread.
            withContext(Dispatchers.Main) {
                // view is read here, after the query has finished, not when the call was made: a
                // view detached in the meantime gets nothing, and a view attached in the meantime
                // receives these records.
                view?.showSportRecords(date, records)
            }
        }
    }

    /**
     * Builds the filter items for the fragment's top row: a leading All item followed by one item
     * per distinct stored sport type, with the item whose id equals the fragment's current
     * sportType marked as selected. Unlike queryRecordsByDate it queries on the calling thread and
     * checks no login state. The result is written to SportFragment.sportModels rather than
     * returned, and nothing is written when view is null.
     */
    fun buildSportTypeItems() {
        // Same match values as in queryRecordsByDate, so the items offered come from the same rows
        // that method filters.
        val accountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        // models of the current device and those stored without a device
        val realms = ChildTaskUtils.queryList(
            arrayOf(accountKey, ""), 2, RealmDatabase.db, SportModel::class,
            "mac == $0 OR mac == $1"
        )
        // distinctBy keeps the first model for each sportType in query order, so each stored type
        // yields one item and items follow the order in which types first appear. Example: stored
        // types 2, 6, 2, 1 give items for 2, 6 and 1, in that order.
        val sportModels = realms.distinctBy { it.sportType }
        // apply runs only when view is non-null, and inside it this refers to that non-null view.
        view?.apply {
            // The cast throws ClassCastException unless the attached view is a SportFragment, so
            // this method may only be called while one is attached. Because this is non-null here,
            // fragment is non-null after a successful cast: the ?. calls and ?: fallbacks on it
            // below never take effect and the !! checks never throw.
            val fragment = this as SportFragment?
            val type = fragment?.sportType ?: 0
            // mutableSetOf creates a LinkedHashSet, so items keep insertion order; whether an item
            // equal to an earlier one is dropped depends on how SportModelItem defines equality.
            val models = mutableSetOf<SportModelItem>()
            // The All item always comes first, with id 0 and selected when the fragment's type is
            // 0, the same value queryRecordsByDate treats as every type.
            models.add(
                SportModelItem(
                    type == 0,
                    R.drawable.sport_type_all,
                    R.drawable.sport_type_all_gray,
                    fragment?.getString(R.string.sport_type_all) ?: "",
                    0
                )
            )
            // Each id from 1 to 31 has its own branch with fixed selected and unselected icons;
            // any other id, including 0 or a negative value, goes to the else branch. Every branch
            // passes its arguments in the same order: selected flag, selected icon, unselected
            // icon, display name, id.
            sportModels.forEach { model ->

                when (model.sportType) {
                    // Name lookup, repeated in each branch: getSportTypeName(id) is tried first,
                    // and only when it returns an empty string is the local string resource used.
                    // Example: if getSportTypeName(1) returns empty, the item shows the
                    // sport_type_walk string.
                    1 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty { fragment?.getString(R.string.sport_type_walk) ?: "" }
                        models.add(
                            SportModelItem(
                                type == 1,
                                R.drawable.sport_type_walking,
                                R.drawable.sport_type_walking_gray,
                                name,
                                1
                            )
                        )
                    }
                    2 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty { fragment?.getString(R.string.sport_type_run) ?: "" }
                        models.add(
                            SportModelItem(
                                type == 2,
                                R.drawable.sport_type_running,
                                R.drawable.sport_type_running_gray,
                                name,
                                2
                            )
                        )
                    }
                    3 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_runindoor) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 3,
                                R.drawable.sport_type_runindoor,
                                R.drawable.sport_type_runindoor_gray,
                                name,
                                3
                            )
                        )
                    }
                    4 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_hiking) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 4,
                                R.drawable.sport_type_hiking,
                                R.drawable.sport_type_hiking_gray,
                                name,
                                4
                            )
                        )
                    }
                    // Type 5 reuses the running icons and the sport_type_run fallback of type 2,
                    // so when getSportTypeName returns empty for both, the two items look alike
                    // and differ only in id.
                    5 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_run) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 5,
                                R.drawable.sport_type_running,
                                R.drawable.sport_type_running_gray,
                                name,
                                5
                            )
                        )
                    }
                    6 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_cycing) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 6,
                                R.drawable.sport_type_cycling,
                                R.drawable.sport_type_cycling_gray,
                                name,
                                6
                            )
                        )
                    }
                    7 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_swim) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 7,
                                R.drawable.sport_type_swimming,
                                R.drawable.sport_type_swimming_gray,
                                name,
                                7
                            )
                        )
                    }
                    // From type 8 onward the unselected icon is a drawable ending in 2 rather than
                    // one ending in _gray; the selected flag still compares against type.
                    8 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_badminton) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 8,
                                R.drawable.sport_type_badminton,
                                R.drawable.sport_type_badminton2,
                                name,
                                8
                            )
                        )
                    }
                    9 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_baseball) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 9,
                                R.drawable.sport_type_baseball,
                                R.drawable.sport_type_baseball2,
                                name,
                                9
                            )
                        )
                    }
                    10 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_basketball) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 10,
                                R.drawable.sport_type_basketball,
                                R.drawable.sport_type_basketball2,
                                name,
                                10
                            )
                        )
                    }
                    11 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_football) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 11,
                                R.drawable.sport_type_football,
                                R.drawable.sport_type_football2,
                                name,
                                11
                            )
                        )
                    }
                    12 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_skipping) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 12,
                                R.drawable.sport_type_skipping,
                                R.drawable.sport_type_skipping2,
                                name,
                                12
                            )
                        )
                    }
                    13 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_tabletennis) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 13,
                                R.drawable.sport_type_tabletennis,
                                R.drawable.sport_type_tabletennis2,
                                name,
                                13
                            )
                        )
                    }
                    14 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_volleyball) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 14,
                                R.drawable.sport_type_volleyball,
                                R.drawable.sport_type_volleyball2,
                                name,
                                14
                            )
                        )
                    }
                    15 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_yoga) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 15,
                                R.drawable.sport_type_yoga,
                                R.drawable.sport_type_yoga2,
                                name,
                                15
                            )
                        )
                    }
                    16 -> {
                        val name =
                            SportFragment.Companion.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_tennis) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                type == 16,
                                R.drawable.sport_type_tennis,
                                R.drawable.sport_type_tennis2,
                                name,
                                16
                            )
                        )
                    }

                    // From type 17 onward the selected flag reads fragment!!.sportType instead of
                    // type; since fragment is non-null here and type was copied from it at the
                    // start, both give the same result.
                    17 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_rower) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 17,
                                R.drawable.sport_type_rower,
                                R.drawable.sport_type_rower_unselete,
                                name,
                                17
                            )
                        )
                    }

                    18 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_elliptical) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 18,
                                R.drawable.sport_type_elliptical,
                                R.drawable.sport_type_elliptical_unselete,
                                name,
                                18
                            )
                        )
                    }
                    19 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_stairClimber) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 19,
                                R.drawable.sport_type_stair_climber,
                                R.drawable.sport_type_stair_climber_unselete,
                                name,
                                19
                            )
                        )
                    }

                    20 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_workout) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 20,
                                R.drawable.sport_type_workout,
                                R.drawable.sport_type_workout_unselete,
                                name,
                                20
                            )
                        )
                    }

                    21 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_golf) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 21,
                                R.drawable.sport_type_golf,
                                R.drawable.sport_type_golf_unselete,
                                name,
                                21
                            )
                        )
                    }

                    22 -> {
                        val name =
                            SportFragment.getSportTypeName(model.sportType)
                                .ifEmpty {
                                    fragment?.getString(R.string.sport_type_gym) ?: ""
                                }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 22,
                                R.drawable.sport_type_gym,
                                R.drawable.sport_type_gym_unselete,
                                name,
                                22
                            )
                        )
                    }

                    27 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_spinning) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 27,
                                R.drawable.sport_type_spinning,
                                R.drawable.sport_type_spinning_unselect,
                                name,
                                27
                            )
                        )
                    }

                    28 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_pilates) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 28,
                                R.drawable.sport_type_pilates,
                                R.drawable.sport_type_pilates_unselect,
                                name,
                                28
                            )
                        )
                    }

                    29 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_aerobic_exercises) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 29,
                                R.drawable.sport_type_aerobic_exercise,
                                R.drawable.sport_type_aerobic_exercise_unselect,
                                name,
                                29
                            )
                        )
                    }

                    30 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_boxing) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 30,
                                R.drawable.sport_type_boxing,
                                R.drawable.sport_type_boxing_unselecte,
                                name,
                                30
                            )
                        )
                    }

                    31 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_skating) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 31,
                                R.drawable.sport_type_skating,
                                R.drawable.sport_type_skating_unselect,
                                name,
                                31
                            )
                        )
                    }

                    // Branches 23 to 26 sit after 31 in the source; when matches constant branches
                    // by value, so their position does not change which one runs.
                    23 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_cricket) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 23,
                                R.drawable.sport_type_cricket,
                                R.drawable.sport_type_cricket_unselect,
                                name,
                                23
                            )
                        )
                    }

                    // Type 24 uses the same aerobic exercise icons as type 29, paired with the
                    // exercise bike fallback name.
                    24 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_exercisebike) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 24,
                                R.drawable.sport_type_aerobic_exercise,
                                R.drawable.sport_type_aerobic_exercise_unselect,
                                name,
                                24
                            )
                        )
                    }

                    25 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_lazycar) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 25,
                                R.drawable.sport_type_lazycar,
                                R.drawable.sport_type_lazycar_unselecte,
                                name,
                                25
                            )
                        )
                    }

                    26 -> {
                        val name = SportFragment.getSportTypeName(model.sportType)
                            .ifEmpty {
                                fragment?.getString(R.string.sport_type_rugby) ?: ""
                            }
                        models.add(
                            SportModelItem(
                                fragment!!.sportType == 26,
                                R.drawable.sport_type_rugby,
                                R.drawable.sport_type_rugby_unselecte,
                                name,
                                26
                            )
                        )
                    }

                    else -> {
                        // Ids without a dedicated branch are passed through
                        // CommonUtils.mapSportType, and the mapped value, not the stored one,
                        // becomes the item id and is compared with the fragment's type for
                        // selection.
                        val sportModelType = CommonUtils.mapSportType(model.sportType)
                        //SportFragment 顶部item
                        val map = SportResourceLoader.sportMap
                        // The name stays empty when sportMap is null, has no entry for the mapped
                        // id, or logAndGet returns null; a non-null result that is not a String
                        // makes the as String? cast throw.
                        var nameString = ""
                        map?.apply {
                            // Keys are the decimal string of the mapped id, so a mapped id of 40
                            // is looked up as "40".
                            if (containsKey(sportModelType.toString())) {
                                (ChildTaskUtils.logAndGet("SportFragment 顶部item 运动类型名：", get(sportModelType.toString()), sportModelType, this) as String?)?.let {
                                    nameString = it
                                }
                            }
                        }
                        // Custom types carry the generic All icons and isCustomSportType = true.
                        // Two different stored ids that map to the same value each produce an item
                        // with that id; whether both stay in the set depends on SportModelItem
                        // equality.
                        models.add(
                            SportModelItem(
                                type == sportModelType,
                                R.drawable.sport_type_all,
                                R.drawable.sport_type_all_gray,
                                nameString,
                                sportModelType,
                                "",
                                isCustomSportType = true
                            )
                        )
                    }
                }

            }
            // Wrapping in a new LinkedHashSet hands the fragment its own set in the same order,
            // not the local one. The assignment replaces whatever set the fragment held and
            // happens only after every item has been built.
            fragment?.sportModels = LinkedHashSet(models)
        }
    }

    /**
     * Clears the view so pending queryRecordsByDate coroutines deliver nothing and later
     * buildSportTypeItems calls write nothing; queries already running are not cancelled.
     */
    override fun detachView() {
        this.view = null
    }
}
