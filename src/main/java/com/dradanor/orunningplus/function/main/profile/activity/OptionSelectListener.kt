/*
 * Does two jobs with one object whose untyped constructor fields change meaning with the role. As
 * a map-loaded listener it asks the loaded GoogleMap or HuaweiMap, picked by mode, for a snapshot,
 * which goes to a MapSnapshotCallback. As a picker listener it reads the option-type string held
 * in target and turns the chosen wheel indices into a stride, height, weight, gender or blood
 * pressure value. It writes that value into the stored UserInfoModel row and into the activity's
 * own userInfo, passes it to the settings manager, then asks the UserInfoActivity to refresh its
 * text. Unit choices also go to shared preferences, and a weight change adds a dated WeightModel
 * and posts refresh events.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.google.android.gms.maps.GoogleMap
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import app.dispatch3.ContextHolder
import app.database.RealmDatabase
import event.EventMessage
import com.dradanor.orunningplus.utils.LocaleUtils
import app.map.track.MapSnapshotCallback
import app.map.track.SportMapPresenter
import app.map.track.TrackMapPresenter
import com.huawei.hms.maps.HuaweiMap
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import java.util.Date

/**
 * Every property is typed Any? and cast where it is used, so the caller must pass objects of the
 * types that the chosen path casts to. A wrong type fails with ClassCastException when the
 * callback runs, not at construction. Only onMapLoaded reads mode.
 */
class OptionSelectListener(
    val target: Any?,
    val title: Any?,
    val options1: Any?,
    val activity: Any?,
    val options2: Any?,
    val unitOptions1: Any?,
    val unitOptions2: Any?,
    val mode: Int
) : OnOptionsSelectListener, GoogleMap.OnMapLoadedCallback, HuaweiMap.OnMapLoadedCallback {

    /**
     * Mode 1 takes a GoogleMap snapshot with a SportMapPresenter and flag 0. Any other mode takes a HuaweiMap
     * snapshot with a TrackMapPresenter and flag 1. Both callbacks get the same view, activity,
     * color model and fragment manager.
     */
    override fun onMapLoaded() {
        when (mode) {
            1 -> {
                // target must be a GoogleMap here. snapshot works asynchronously, so the bitmap
                // reaches the MapSnapshotCallback later, not before this method returns.
                val map = target as GoogleMap
                map.snapshot(
                    MapSnapshotCallback(
                        title as ScrollView,
                        options1 as Activity,
                        activity as DataColorModel,
                        options2 as SportMapPresenter,
                        unitOptions1 as FragmentManager,
                        unitOptions2 as Context,
                        0
                    )
                )
            }

            else -> {
                // Every mode other than 1 lands here, so target must then be a HuaweiMap or the
                // cast throws.
                val map = target as HuaweiMap
                map.snapshot(
                    MapSnapshotCallback(
                        title as ScrollView,
                        options1 as Activity,
                        activity as DataColorModel,
                        options2 as TrackMapPresenter,
                        unitOptions1 as FragmentManager,
                        unitOptions2 as Context,
                        1
                    )
                )
            }
        }
    }

    /**
     * The three indices are the positions of the picker's three wheels, and the third is read as
     * the unit choice wherever a unit applies. target must be a String and activity a
     * UserInfoActivity. An option type that matches no branch does nothing.
     */
    override fun onOptionsSelect(options1Index: Int, options2Index: Int, options3Index: Int, v: View?) {
        val optionType = target as String
        GeoLogUtils.logDebug(
            "OnOptionsSelectListener  optionType  $optionType  title  ${title as String?}  optionType  $optionType" +
                    "   options1 $options1Index   options2 $options2Index   options3 $options3Index "
        )
        // These locals shadow the properties with list casts, so everything below reads the lists.
        // The unitOptions lists supply the wheel labels when the unit index is not 0.
        val options1 = this.options1 as List<*>?
        val options2 = this.options2 as ArrayList<*>?
        val unitOptions1 = this.unitOptions1 as ArrayList<*>?
        val unitOptions2 = this.unitOptions2 as ArrayList<*>?
        val activity = this.activity as UserInfoActivity
        // The branch strings are matched exactly, case included, so the two lowercase stride keys
        // must be passed in lowercase.
        when (optionType) {
            "select_option_run_stride" -> {
                //步长
                activity.heightUnit = options3Index
                // Each wheel value becomes null when its index is past the end of its list, so a
                // short list yields null instead of throwing.
                var valueOptions1: Any?
                var valueOptions2: Any?
                // In the iw_IL layout the picker wheels are swapped
                if (options3Index == 1) {
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // The tag is language_country, with language "us" read as "en". Only iw_IL
                    // crosses the indices: the second index picks from the first list and the
                    // first index from the second. Every other tag uses them in order.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options2Index) {
                            unitOptions1?.get(options2Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options1Index) {
                            unitOptions2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options1Index) {
                            unitOptions1?.get(options1Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options2Index) {
                            unitOptions2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                } else {
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // The cm path reads options1 and options2 instead of the unit lists. The !!
                    // means options1 must not be null here.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        //cm
                        valueOptions1 = if (options1!!.size > options2Index) {
                            options1[options2Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options1Index) {
                            options2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        //cm
                        valueOptions1 = if (options1!!.size > options1Index) {
                            options1[options1Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options2Index) {
                            options2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                }
                // The unit is saved before the value is checked, so an early return below still
                // leaves the new unit in preferences and in activity.heightUnit.
                SharedPrefsUtils.putInt(activity.heightUnit, "CURR_UNIT_HEIGHT")

                // 70 is kept as the stride when a cm value is null or when parsing throws.
                var heightValue = 70f
                try {
                    if (activity.heightUnit == 0) {
                        //cm
                        if (valueOptions1 != null && valueOptions2 != null) {
                            // In cm the two wheel values are joined as text before parsing, so
                            // values 7 and 5 give "75" and then 75f.
                            var heightText = "$valueOptions1$valueOptions2"
                            heightValue = heightText
                                .toFloat()
                        }
                    } else {
                        //英尺转成cm
                        valueOptions1 = valueOptions1.toString().replace("'", "").toInt()
                        // Feet labels lose their single quote and inch labels lose double quotes
                        // and dots, so each label can go through toInt. A label that still holds
                        // other characters throws, and the catch below handles it.
                        valueOptions2 = valueOptions2.toString().replace("\"", "").replace(".", "").toInt()
                        // Inches times 2.54 plus feet times 30.48 gives cm. For example, 2 ft 6 in
                        // is 6 × 2.54 + 2 × 30.48 = 76.2.
                        heightValue = valueOptions2.toFloat() * 2.54f + valueOptions1.toFloat() * 30.48f
                    }

                } catch (e: Exception) {
                    // Any parse failure is only logged, and heightValue keeps its fallback.
                    GeoLogUtils.logException("buju 转换异常  ", e)
                }
                // A result under 1 is dropped without writing anything.
                if (heightValue < 1) {
                    return
                }

                // In the feet path a null first value makes toInt throw before the reassignment,
                // so valueOptions1 stays null. This check then stops the fallback from being
                // saved.
                if (valueOptions1 == null) {
                    return
                }
                GeoLogUtils.logDebug("身高转换异常heightValue  $heightValue  $valueOptions1  $valueOptions2")
                // The row found outside the transaction is frozen, so findLatest inside
                // writeBlocking fetches a live copy to change. If no row exists, this first write
                // changes nothing.
                val userInfo = RealmDatabase.db.query<UserInfoModel>().first().find()
                RealmDatabase.db.writeBlocking {
                    if (userInfo != null) {
                        findLatest(userInfo)?.let {
                            it.heightUnit = activity.heightUnit
                            it.runStride = heightValue
                        }
                    }
                }

                // A second transaction upserts the activity's userInfo with UpdatePolicy.ALL. This
                // replaces every field of the row that shares its primary key, so whatever else
                // the activity copy holds is written over the row too.
                RealmDatabase.db.writeBlocking {
                    activity.userInfo.runStride = heightValue
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                // Stride and height share the unit stored in heightUnit, so both texts are
                // refreshed.
                activity.updateStrideText()
                activity.updateHeightText()
            }

            "SELECT_OPTION_GENDER" -> {
                //修改性别
                var valueGender: Any? = options1!![options1Index]
                // options1 must be non-null, and the index must be inside it. Only the wheel
                // position reaches storage; the label read above is not stored.
                val userInfo = RealmDatabase.db.query<UserInfoModel>().first().find()
                RealmDatabase.db.writeBlocking {
                    if (userInfo != null) {
                        // The stored row and the activity copy both get the index.
                        findLatest(userInfo)?.gender = options1Index
                    }
                }
                RealmDatabase.db.writeBlocking {
                    activity.userInfo.gender = options1Index
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                // The debug line prints every UserInfoModel row, not only the first.
                GeoLogUtils.logDebug("userInfouserInfo=${RealmDatabase.db.query<UserInfoModel>().find()}")
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                // Gender skips the early-return checks the numeric branches have; the index is
                // always stored.
                activity.updateGenderText()
            }

            "SELECT_OPTION_HEIGHT" -> {
                //修改身高
                activity.heightUnit = options3Index
                // The value is pulled from the wheels exactly as in the stride branches, including
                // the iw_IL crossing, but the result goes to height.
                var valueOptions1: Any?
                var valueOptions2: Any?
                if (options3Index == 1) {
                    //ft
                    //in
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // As in the stride branch, iw_IL reads unitOptions1 by the second index and
                    // unitOptions2 by the first.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options2Index) {
                            unitOptions1?.get(options2Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options1Index) {
                            unitOptions2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options1Index) {
                            unitOptions1?.get(options1Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options2Index) {
                            unitOptions2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                } else {
                    //cm
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // The cm lists are read here, and options1 must be non-null because of !!.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        valueOptions1 = if (options1!!.size > options2Index) {
                            options1[options2Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options1Index) {
                            options2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        valueOptions1 = if (options1!!.size > options1Index) {
                            options1[options1Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options2Index) {
                            options2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                }
                // Height writes the same preference key that both stride branches write, so any of
                // the three changes the shared height unit.
                SharedPrefsUtils.putInt(activity.heightUnit, "CURR_UNIT_HEIGHT")
                // 175 is the height kept when a cm value is null or when parsing throws.
                var heightValue = 175f
                try {
                    if (activity.heightUnit == 0) {
                        //cm
                        if (valueOptions1 != null && valueOptions2 != null) {
                            var heightText = "$valueOptions1$valueOptions2"
                            heightValue = heightText
                                .toFloat()
                        }
                    } else {
                        //英尺转成cm
                        valueOptions1 = valueOptions1.toString().replace("'", "").toInt()
                        valueOptions2 = valueOptions2.toString().replace("\"", "").replace(".", "").toInt()
                        // For example, 5 ft 10 in gives 10 × 2.54 + 5 × 30.48 = 177.8 cm.
                        heightValue = valueOptions2.toFloat() * 2.54f + valueOptions1.toFloat() * 30.48f
                    }

                } catch (e: Exception) {
                    GeoLogUtils.logException("身高转换异常  ", e)
                }
                // The lower bound for height is 3, while both stride branches use 1.
                if (heightValue < 3) {
                    return
                }
                if (valueOptions1 == null) {
                    return
                }
                GeoLogUtils.logDebug("身高转换异常heightValue  $heightValue $valueOptions1 $valueOptions2")
                // The same two-step write as the stride branches: first patch the live stored row,
                // then upsert the activity copy.
                val userInfo = RealmDatabase.db.query<UserInfoModel>().first().find()
                RealmDatabase.db.writeBlocking {
                    if (userInfo != null) {
                        findLatest(userInfo)?.let {
                            it.heightUnit = activity.heightUnit
                            it.height = heightValue
                        }
                    }
                }

                RealmDatabase.db.writeBlocking {
                    activity.userInfo.height = heightValue
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                // The stride text is refreshed as well because it is shown in the same height
                // unit.
                activity.updateStrideText()
                activity.updateHeightText()
            }

            "SELECT_OPTION_WEIGHT" -> {
                // basicTenArray holds 0 through 13. For an index above 9 the second value is the
                // index itself rather than an options2 entry. With stones it always supplies the
                // pounds part.
                val basicTenArray: MutableList<Int> = mutableListOf()
                // Element 0 is read before any check, so options1 must be non-null and non-empty
                // even though the value is replaced on the next line.
                var valueOptions1 = options1!![0]
                val language = LocaleUtils.getLocale(ContextHolder.context).language
                // This tag is built inline, while the later checks use CommonUtils.getLocaleTag;
                // both are compared with the same "iw_IL".
                valueOptions1 = if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                    options1[options2Index]
                } else {
                    options1[options1Index]
                }
                GeoLogUtils.logDebug("输出weightInt==$valueOptions1")

                (0 until 14).forEach {
                    basicTenArray.add(it)
                }
                var valueOptions2 = options2?.get(0)
                // For iw_IL the first index picks the second value, which mirrors the crossing of
                // the first value above.
                valueOptions2 = if (CommonUtils.getLocaleTag() == "iw_IL") {
                    if (options1Index > 9) {
                        basicTenArray[options1Index]
                    } else {
                        options2?.get(options1Index)
                    }
                } else {
                    if (options2Index > 9) {
                        basicTenArray[options2Index]
                    } else {
                        options2?.get(options2Index)
                    }
                }
                // For unit 0 this joined text is the weight in kg. For example, 70 and 5 would
                // give "705", so the lists decide where the decimal point sits.
                var weightText = "$valueOptions1$valueOptions2"
                //缓存当前的单位
                activity.weightUnit = options3Index
                // Unit 1 swaps in the first value from unitOptions1 and keeps the second. Unit 2
                // builds "stones.pounds" from unitOptions1 and basicTenArray. Neither get is
                // bounds-checked, so an index past the end of unitOptions1 throws.
                when (options3Index) {
                    1 -> {
                        if (CommonUtils.getLocaleTag() == "iw_IL") {
                            valueOptions1 = unitOptions1?.get(options2Index)
                        } else {
                            valueOptions1 = unitOptions1?.get(options1Index)
                        }
                        weightText = "$valueOptions1$valueOptions2"
                    }

                    2 -> {
                        if (CommonUtils.getLocaleTag() == "iw_IL") {
                            valueOptions1 = unitOptions1?.get(options2Index)
                            valueOptions2 = basicTenArray[options1Index]
                        } else {
                            valueOptions1 = unitOptions1?.get(options1Index)
                            valueOptions2 = basicTenArray[options2Index]
                        }
                        if (valueOptions2 == 10) {
                            weightText = "$valueOptions1.10"
                        } else {
                            weightText = "$valueOptions1.$valueOptions2"
                        }
                    }
                }
                // The weight unit is saved before parsing, so it persists even when the value
                // falls back.
                SharedPrefsUtils.putInt(activity.weightUnit, "CURR_UNIT_WEIGHT")

                GeoLogUtils.logDebug("输出op2￥${weightText}++${valueOptions2}")
                //体重转换
                var currentWeight = 70f
                try {
                    currentWeight = weightText.toFloat()
                    val weightUnit = activity.weightUnit
                    if (weightUnit == 1) {
                        // Pounds are turned into kg by dividing by 2.2045856, so 154 lb becomes
                        // about 69.9 kg.
                        currentWeight = weightText.toFloat() / 2.2045856f
                    } else if (weightUnit == 2) {
                        // Stones are turned into pounds by times 14 plus the pounds part, then
                        // into kg by times 0.45359236. For example, 11 st 4 lb is 158 lb, about
                        // 71.7 kg. The value comes from the separate parts, not from weightText.
                        if (CommonUtils.getLocaleTag() == "iw_IL") {
                            currentWeight =
                                (valueOptions1.toString().toFloat() * 14 + valueOptions2.toString().toFloat()) * 0.45359236f
                        } else {
                            currentWeight =
                                (valueOptions1.toString().toFloat() * 14 + valueOptions2.toString().toFloat()) * 0.45359236f
                        }
                    }

                } catch (e: Exception) {
                    GeoLogUtils.logException("体重转换异常  ", e)
                }

                // The profile row and the activity copy are updated as in the height branch, with
                // weight always stored in kg.
                val userInfo = RealmDatabase.db.query<UserInfoModel>().first().find()
                RealmDatabase.db.writeBlocking {
                    if (userInfo != null) {
                        findLatest(userInfo)?.let {
                            it.weightUnit = activity.weightUnit
                            it.weight = currentWeight
                        }
                    }
                }
                RealmDatabase.db.writeBlocking {
                    activity.userInfo.weight = currentWeight
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                // Each weight save appends a WeightModel that holds the kg value and today's date
                // from DateUtils.dateToInt, stored as a string. It is a plain copyToRealm with no
                // update policy.
                val currentDate = DateUtils.dateToInt(Date())
                RealmDatabase.db.writeBlocking {
                    copyToRealm(WeightModel().apply {
                        date = currentDate.toString()
                        weight = currentWeight
                    })
                }

                activity.updateWeightText()

                // Three events are posted in this order: weight updated, unit changed, body
                // composition updated. Screens listening for these types can then reload.
                app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                    type = "update_type_weight"
                })
                //修改了单位刷新一下
                app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                    type = "event_change_unit"
                })
                app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                    type = "update_type_body_composition"
                })
            }

            "SELECT_OPTION_BP" -> {
                //修改血压
                var valueOptions1: Any? = options1!![options1Index]
                // options2 is not null-checked past the safe call, so a null list gives a null
                // second value. That null is still written into the stored text.
                var valueOptions2: Any? = options2?.get(options2Index)
                GeoLogUtils.logDebug("当前血压为   高压 $valueOptions1  低压 $valueOptions2")
                // Only the activity copy is upserted here; there is no findLatest patch of the
                // stored row before it.
                RealmDatabase.db.writeBlocking {
                    // Stored as "systolic/diastolic", e.g. "120/80", the form the profile screens read.
                    activity.userInfo.bloodPressure = "$valueOptions1/$valueOptions2"
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                // No early return exists in this branch, so the pair is always saved and shown.
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                activity.updateBpText()
            }

            "select_option_walk_stride" -> {
                //步长
                activity.heightUnit = options3Index
                // Extraction is the same as in the run stride branch, with the same
                // null-on-out-of-range rule and iw_IL crossing.
                var valueOptions1: Any?
                var valueOptions2: Any?
                if (options3Index == 1) {
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // The unit lists are read with the indices crossed for iw_IL and in order for
                    // every other tag.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options2Index) {
                            unitOptions1?.get(options2Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options1Index) {
                            unitOptions2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        valueOptions1 = if ((unitOptions1?.size ?: 0) > options1Index) {
                            unitOptions1?.get(options1Index)
                        } else {
                            null
                        }
                        valueOptions2 = if ((unitOptions2?.size ?: 0) > options2Index) {
                            unitOptions2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                } else {
                    val language = LocaleUtils.getLocale(ContextHolder.context).language
                    // In the cm path options1 must not be null because of !!, while options2 may
                    // be null and then yields null.
                    if ("${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}" == "iw_IL") {
                        //cm
                        valueOptions1 = if (options1!!.size > options2Index) {
                            options1[options2Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options1Index) {
                            options2?.get(options1Index)
                        } else {
                            null
                        }
                    } else {
                        //cm
                        valueOptions1 = if (options1!!.size > options1Index) {
                            options1[options1Index]
                        } else {
                            null
                        }
                        valueOptions2 = if ((options2?.size ?: 0) > options2Index) {
                            options2?.get(options2Index)
                        } else {
                            null
                        }
                    }
                }
                // This is the same CURR_UNIT_HEIGHT key, so choosing a unit for walking stride
                // also changes the unit for height and running stride.
                SharedPrefsUtils.putInt(activity.heightUnit, "CURR_UNIT_HEIGHT")

                // The fallback is 70, the same as the running stride.
                var heightValue = 70f
                try {
                    if (activity.heightUnit == 0) {
                        //cm
                        if (valueOptions1 != null && valueOptions2 != null) {
                            var heightText = "$valueOptions1$valueOptions2"
                            heightValue = heightText
                                .toFloat()
                        }
                    } else {
                        //英尺转成cm
                        valueOptions1 = valueOptions1.toString().replace("'", "").toInt()
                        valueOptions2 = valueOptions2.toString().replace("\"", "").replace(".", "").toInt()
                        // The conversion is the same as in the other branches; for example, 2 ft 4
                        // in gives 4 × 2.54 + 2 × 30.48 = 71.12 cm.
                        heightValue = valueOptions2.toFloat() * 2.54f + valueOptions1.toFloat() * 30.48f
                    }

                } catch (e: Exception) {
                    GeoLogUtils.logException("buju 转换异常  ", e)
                }
                // Values under 1 are rejected here, as in the running stride branch.
                if (heightValue < 1) {
                    return
                }

                // In the feet path a null first value ends here, because its toInt failure leaves
                // it null.
                if (valueOptions1 == null) {
                    return
                }
                GeoLogUtils.logDebug("身高转换异常heightValue  $heightValue  $valueOptions1  $valueOptions2")
                // The stored row is patched first; the activity copy is then upserted over it.
                val userInfo = RealmDatabase.db.query<UserInfoModel>().first().find()
                RealmDatabase.db.writeBlocking {
                    if (userInfo != null) {
                        findLatest(userInfo)?.let {
                            it.heightUnit = activity.heightUnit
                            // Only walkStride changes. The running stride and height keep their
                            // values but are shown in the newly chosen unit.
                            it.walkStride = heightValue
                        }
                    }
                }

                // Only walkStride is set on the activity copy before the upsert replaces the row's
                // fields.
                RealmDatabase.db.writeBlocking {
                    activity.userInfo.walkStride = heightValue
                    copyToRealm(activity.userInfo, UpdatePolicy.ALL)
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)

                // Both texts are redrawn because the shared height unit may have changed.
                activity.updateStrideText()
                activity.updateHeightText()
            }
        }

    }
}
