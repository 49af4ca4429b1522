package com.dradanor.orunningplus.utils

import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchBackgroundActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity
import coroutinehandles.CoroutineHandle
import descriptorbuilders.SerialDescriptorBuilder
import descriptorproviders.DescriptorProvider
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import java.io.File
import jsonparts.ElementValue
import jsonparts.Initializer
import kotlin.reflect.KClass
import kotlinx.coroutines.w
import realmext.resolveErrorType
import realmvalues.RealmValue
import serializerextensions.SerializerExt
import serializerlookup.AccountManager
import serializers.ClassSerializer
import serializersupport.SerializerSupport
import io.realm.kotlin.MutableRealm as RealmWriteScope

/**
 * One function object whose behaviour is picked by mode. Each branch casts p1 to the type it
 * needs, so passing the wrong kind of argument for a mode throws ClassCastException. Any mode
 * above 28 falls into the last branch.
 */
class DatabaseWriteFunction(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Modes 0 to 3 each build one fixed colour theme and hand it to resolveErrorType on
            // the write scope. Within each theme, themeName and imageName always match.
            0 -> {
                val realm = p1 as RealmWriteScope
                val dataColorModel = DataColorModel()

                dataColorModel.themeName = "LipsySmart"
                dataColorModel.imageName = "LipsySmart"
                dataColorModel.navBackColor = "#eed3cc"
                dataColorModel.navTextColor = "#000000"
                dataColorModel.navImageColor = "#000000"
                dataColorModel.changeImageColor = "#eed3cc"
                dataColorModel.lightWhiteBackColor = "#eed3cc"
                // The list is appended to rather than replaced, so it holds a single entry only
                // because the model was just created.
                dataColorModel.backGroundColorLists.addAll(
                    listOf(
                        "#eed3cc"
                    )
                )
                dataColorModel.grayTextColor = "#7f7f7f"
                dataColorModel.globalTextColor = "#000000"
                dataColorModel.homeCellBackColor = "#f0dcd5"
                dataColorModel.mainColor = "#00c996"

                dataColorModel.tabbarBackgroundColor = "#eed3cc"
                dataColorModel.tabbarSelectColor = "#00c996"
                dataColorModel.tabbarUnselectColor = "#7f7f7f"

                realm.resolveErrorType(dataColorModel)
            }

            1 -> {
                val realm = p1 as RealmWriteScope
                val dataColorModel = DataColorModel()

                dataColorModel.themeName = "BenShermanSmart"
                dataColorModel.imageName = "BenShermanSmart"
                dataColorModel.navBackColor = "#14284d"
                dataColorModel.navTextColor = "#ffffff"
                dataColorModel.navImageColor = "#ffffff"
                dataColorModel.changeImageColor = "ffffff"
                dataColorModel.lightWhiteBackColor = "#14284d"
                dataColorModel.backGroundColorLists.addAll(
                    listOf(
                        "#14284d"
                    )
                )
                dataColorModel.grayTextColor = "#ffffff"
                dataColorModel.globalTextColor = "#ffffff"
                dataColorModel.homeCellBackColor = "#1a2e51"
                dataColorModel.mainColor = "#ffffff"

                dataColorModel.tabbarBackgroundColor = "#14284d"
                dataColorModel.tabbarSelectColor = "#ffffff"
                dataColorModel.tabbarUnselectColor = "#ffffff"

                realm.resolveErrorType(dataColorModel)
            }

            2 -> {
                val realm = p1 as RealmWriteScope
                val dataColorModel = DataColorModel()

                dataColorModel.themeName = "white"
                dataColorModel.imageName = "white"
                dataColorModel.navBackColor = "#ffffff"
                dataColorModel.navTextColor = "#000000"
                dataColorModel.navImageColor = ""
                dataColorModel.changeImageColor = ""
                dataColorModel.lightWhiteBackColor = "#f5f5f5"
                dataColorModel.backGroundColorLists.addAll(
                    listOf(
                        "#ffffff"
                    )
                )
                dataColorModel.grayTextColor = "#7f7f7f"
                dataColorModel.globalTextColor = "#000000"
                dataColorModel.homeCellBackColor = "#ffffff"
                dataColorModel.mainColor = "#000000"

                dataColorModel.tabbarBackgroundColor = "#ffffff"
                dataColorModel.tabbarSelectColor = "#000000"
                dataColorModel.tabbarUnselectColor = "#000000"

                realm.resolveErrorType(dataColorModel)
            }

            3 -> {
                val realm = p1 as RealmWriteScope
                val dataColorModel = DataColorModel()

                dataColorModel.themeName = "tikkersBlue"
                dataColorModel.imageName = "tikkersBlue"
                dataColorModel.navBackColor = "#f4d000"
                dataColorModel.navTextColor = "#ffffff"
                dataColorModel.navImageColor = "#ffffff"
                dataColorModel.changeImageColor = "#ffffff"
                dataColorModel.lightWhiteBackColor = "#008ebe"
                dataColorModel.backGroundColorLists.addAll(listOf("#008ebe"))
                dataColorModel.grayTextColor = "#ffffff"
                dataColorModel.globalTextColor = "#ffffff"
                dataColorModel.homeCellBackColor = "#008ebe"
                dataColorModel.mainColor = "#00c996"

                dataColorModel.tabbarBackgroundColor = "#f4d000"
                dataColorModel.tabbarSelectColor = "#ffffff"
                dataColorModel.tabbarUnselectColor = "#ffffff"

                realm.resolveErrorType(dataColorModel)
            }

            4 -> {
                (p1 as File).absolutePath
            }

            5 -> {
                // Modes 5, 6, 7 and 25 apply the same filter on "BACKGROUND_HEAND_ID", while modes
                // 23 and 24 filter on "child_id". All of them return Unit.
                ComponentUtils.filterBySetting(p1 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }

            6 -> {
                ComponentUtils.filterBySetting(p1 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }

            7 -> {
                p1 as RealmQuery<*>
                PatriarchBackgroundActivity.NO_SELECTION
                ComponentUtils.filterBySetting(p1, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }

            8 -> {
                val db = (p1 as RealmWriteScope) as MutableRealm
                // "TRUEPREDICATE" matches every row, so this removes all DataColorModel objects
                // and then all DataColorRecordModel objects in the same write scope.
                ComponentUtils.deleteMatching(db, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                db.delete(db.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }

            9 -> {
                p1 as String
                WorldClockAbbreviationActivity.defaultIndex
                // Returns the first character upper-cased as a one-character String, e.g. "tokyo"
                // gives "T". Modes 10 and 12 do the same.
                p1.first()
                    .uppercaseChar()
                    .toString()
            }

            10 -> {
                p1 as String
                p1.first()
                    .uppercaseChar()
                    .toString()
            }

            11 -> {
                WorldClockAddActivity.FLAG_NONE
                // Selects only the WorldClockModel rows whose isOpen is true.
                (((p1 as RealmWriteScope) as MutableRealm)
                        .Q(WorldClockModel::class, "isOpen == \$0", true)
                        .b()).toMutableList()
            }

            12 -> {
                p1 as String
                WorldClockAddActivity.FLAG_NONE
                p1.first()
                    .uppercaseChar()
                    .toString()
            }

            13 -> {
                p1 as KClass<*>
                // A registered serializer wins. Otherwise a ClassSerializer is built only when the
                // class is serializable, and null is returned when neither applies.
                AccountManager.findSerializer(p1)
                    ?: if (SerializerSupport.isClassSerializable(p1)) ClassSerializer(p1) else null
            }

            14 -> {
                // Same lookup as mode 13, then wrapped as nullable. A null lookup stays null and
                // is not wrapped.
                p1 as KClass<*>
                (AccountManager.findSerializer(p1)
                    ?: if (SerializerSupport.isClassSerializable(p1)) ClassSerializer(p1) else null)
                    ?.let { SerializerExt.nullable(it) }
            }

            15 -> {
                // Modes 15 and 16 always throw, after checking that p1 is a RealmValue.
                p1 as RealmValue; throw IllegalArgumentException("Sets cannot contain other collections ")

            }

            16 -> {
                p1 as RealmValue; throw IllegalArgumentException("Sets cannot contain other collections ")

            }

            17 -> {
                // Formats an entry as "[key,value]", e.g. key "a" with value 1 gives "[a,1]". A
                // key that is not a String throws ClassCastException.
                p1 as Map.Entry<*, *>;
                "[" + (p1.key as String) + "," + p1.value + "]"

            }

            18 -> {
                p1 as SerialDescriptorBuilder
                Unit
            }

            // This is a safe cast that yields null when the handle is not a w, instead of
            // throwing.
            19 -> {
                (p1 as CoroutineHandle) as? w
            }

            20 -> {
                p1 as SerialDescriptorBuilder;
                // Registers five elements in this order, paired with DescriptorProvider 4 to 8
                // respectively. Changing the order or the numbers changes which provider backs
                // which name.
                SerialDescriptorBuilder.element(p1, "JsonPrimitive", Initializer(DescriptorProvider(4)))
                SerialDescriptorBuilder.element(p1, "JsonNull", Initializer(DescriptorProvider(5)))
                SerialDescriptorBuilder.element(p1, "JsonLiteral", Initializer(DescriptorProvider(6)))
                SerialDescriptorBuilder.element(p1, "JsonObject", Initializer(DescriptorProvider(7)))
                SerialDescriptorBuilder.element(p1, "JsonArray", Initializer(DescriptorProvider(8)))
                Unit
            }

            21 -> {
                p1 as Map.Entry<*, *>;
                val key = p1.key as String
                val value = p1.value as ElementValue
                val builder = StringBuilder()
                // The key is written quoted and escaped, then ':' and the value's toString.
                builder.append(kotlinx.serialization.json.JsonPrimitive(key))
                builder.append(':').append(value).toString()
            }

            22 -> {
                // Modes 22, 26 and 27 are identical.
                val transaction = (p1 as RealmWriteScope)
                (transaction as MutableRealm).deleteAll()

                Unit

            }

            23 -> {
                ComponentUtils.filterBySetting(p1 as RealmQuery<*>, "\$this\$queryFirst", "child_id", 0, "id")

                Unit
            }

            24 -> {
                ComponentUtils.filterBySetting(p1 as RealmQuery<*>, "\$this\$queryFirst", "child_id", 0, "id")

                Unit
            }

            25 -> {
                ComponentUtils.filterBySetting(p1 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")

                Unit
            }

            26 -> {
                val transaction = (p1 as RealmWriteScope)
                (transaction as MutableRealm).deleteAll()

                Unit
            }

            27 -> {
                val transaction = (p1 as RealmWriteScope)
                (transaction as MutableRealm).deleteAll()

                Unit
            }

            28 -> {
                // Mode 28 and every other mode only check that p1 is a JaldeLorTextModel and
                // return Unit.
                p1 as JaldeLorTextModel; Unit
            }

            else -> {
                p1 as JaldeLorTextModel; Unit
            }
        }
    }
}
