/*
 * Bundles many small callbacks into one function object whose constructor mode picks which one
 * invoke runs. Modes 0 to 3 fill a new DataColorModel with a fixed theme's colors inside a Realm
 * write and pass it to resolveErrorType. Other modes delete stored records, add an id filter to an
 * io.realm query, take a string's uppercase first letter, look up kotlinx serializers, build a
 * JSON descriptor or format map entries. Each branch first casts p1 to the type its mode expects,
 * so the caller must pair the mode with a matching argument or get a ClassCastException. The
 * result type also depends on the mode.
 */
package com.dradanor.orunningplus.utils

import io.realm.kotlin.MutableRealm
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchBackgroundActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity
import io.realm.RealmQuery
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull
import realmext.resolveErrorType

/**
 * The only state is mode, a val fixed at construction, so one instance can be invoked any number
 * of times with the same behaviour.
 */
@OptIn(InternalSerializationApi::class)
class DatabaseWriteFunction(@JvmField val mode: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for the modes that only act, and a String, list, serializer, Job or the value
     * from resolveErrorType for the others; any mode outside 0 to 28 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A MutableRealm is only handed out inside a write transaction, so modes 0 to 3
                // can only run there; each call builds a fresh unmanaged model.
                val realm = p1 as MutableRealm
                val dataColorModel = DataColorModel()

                // The theme name and the image name share one key, and every color below is a
                // six-digit #rrggbb hex string.
                dataColorModel.themeName = "LipsySmart"
                dataColorModel.imageName = "LipsySmart"
                dataColorModel.navBackColor = "#eed3cc"
                dataColorModel.navTextColor = "#000000"
                dataColorModel.navImageColor = "#000000"
                dataColorModel.changeImageColor = "#eed3cc"
                dataColorModel.lightWhiteBackColor = "#eed3cc"
                // Appends the one background color to the model's list instead of replacing the
                // list.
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

                // The branch returns whatever resolveErrorType gives back for the filled model.
                realm.resolveErrorType(dataColorModel)
            }

            1 -> {
                val realm = p1 as MutableRealm
                val dataColorModel = DataColorModel()

                // Same fields as mode 0 with BenShermanSmart values; the nav, text and tab colors
                // are all #ffffff against #14284d.
                dataColorModel.themeName = "BenShermanSmart"
                dataColorModel.imageName = "BenShermanSmart"
                dataColorModel.navBackColor = "#14284d"
                dataColorModel.navTextColor = "#ffffff"
                dataColorModel.navImageColor = "#ffffff"
                dataColorModel.changeImageColor = "#ffffff"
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
                val realm = p1 as MutableRealm
                val dataColorModel = DataColorModel()

                // Here navImageColor and changeImageColor are left empty, while the other three
                // themes give a hex color for both.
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
                val realm = p1 as MutableRealm
                val dataColorModel = DataColorModel()

                dataColorModel.themeName = "tikkersBlue"
                dataColorModel.imageName = "tikkersBlue"
                // The tikkersBlue theme uses #f4d000 for the nav bar and tab bar and #008ebe for
                // the backgrounds and home cells.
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

            // Returns the file's absolute path as a String; an argument that is not a File throws.
            4 -> {
                (p1 as File).absolutePath
            }

            // Adds an id filter to the passed io.realm query, using the int stored under
            // BACKGROUND_HEAND_ID or 0 when nothing is stored. The builder changes in place, so
            // returning Unit is enough for the caller that holds the query. Modes 6, 7 and 25 do
            // the same.
            5 -> {
                (p1 as RealmQuery<*>).equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0))
                Unit
            }

            6 -> {
                (p1 as RealmQuery<*>).equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0))
                Unit
            }

            7 -> {
                p1 as RealmQuery<*>
                PatriarchBackgroundActivity.NO_SELECTION
                p1.equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0))
                Unit
            }

            8 -> {
                val db = p1 as MutableRealm
                // TRUEPREDICATE matches every object, so mode 8 clears all theme models and then
                // all theme records and leaves other types alone.
                db.delete(db.query(DataColorModel::class, "TRUEPREDICATE").find())
                db.delete(db.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }

            9 -> {
                // Modes 9, 10 and 12 return the uppercase first character as a one-letter string,
                // e.g. "london" gives "L"; an empty string makes first() throw
                // NoSuchElementException.
                p1 as String
                WorldClockAbbreviationActivity.defaultIndex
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
                // Returns a new mutable list of every WorldClockModel whose isOpen is true, which
                // the caller can change without touching the query results.
                WorldClockAddActivity.FLAG_NONE
                ((p1 as MutableRealm)
                        .query(WorldClockModel::class, "isOpen == \$0", true)
                        .find()).toMutableList()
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
                // The class's serializer, or null when it has none.
                p1.serializerOrNull()
            }

            14 -> {
                p1 as KClass<*>
                // Wraps the found serializer so that it also accepts null; a class with no
                // serializer gives null rather than a wrapped serializer.
                p1.serializerOrNull()?.nullable
            }

            15 -> {
                // Modes 15 and 16 always throw, after checking that p1 is a value.
                p1 as Any; throw IllegalArgumentException("Sets cannot contain other collections ")

            }

            16 -> {
                p1 as Any; throw IllegalArgumentException("Sets cannot contain other collections ")

            }

            17 -> {
                // Formats the entry as "[key,value]" using the value's toString, e.g. key "id" and
                // value 5 give "[id,5]"; a key that is not a String throws ClassCastException.
                p1 as Map.Entry<*, *>;
                "[" + (p1.key as String) + "," + p1.value + "]"

            }

            18 -> {
                // Mode 18 only checks the builder's type and adds no elements, unlike mode 20.
                p1 as ClassSerialDescriptorBuilder
                Unit
            }

            // This is a safe cast that yields null when the handle is not a job, instead of
            // throwing.
            19 -> {
                p1 as? Job
            }

            20 -> {
                p1 as ClassSerialDescriptorBuilder;
                // Registers the JSON element kinds in this order, each with its serializer's
                // descriptor (a literal is a primitive).
                p1.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
                p1.element("JsonNull", JsonNull.serializer().descriptor)
                p1.element("JsonLiteral", JsonPrimitive.serializer().descriptor)
                p1.element("JsonObject", JsonObject.serializer().descriptor)
                p1.element("JsonArray", JsonArray.serializer().descriptor)
                Unit
            }

            21 -> {
                p1 as Map.Entry<*, *>;
                // Both casts throw unless the entry maps a String to a JsonElement; e.g. key a
                // with JsonPrimitive(1) gives "a":1, one member of a JSON object.
                val key = p1.key as String
                val value = p1.value as JsonElement
                val builder = StringBuilder()
                // The key is written quoted and escaped, then ':' and the value's toString.
                builder.append(kotlinx.serialization.json.JsonPrimitive(key))
                builder.append(':').append(value).toString()
            }

            22 -> {
                val transaction = (p1 as MutableRealm)
                // deleteAll removes every object of every type in this realm, not just the theme
                // types that mode 8 clears; modes 26 and 27 do the same.
                transaction.deleteAll()

                Unit

            }

            // Like mode 5, but filters by the int stored under child_id, which defaults to 0; mode
            // 24 is identical.
            23 -> {
                (p1 as RealmQuery<*>).equalTo("id", SharedPrefsUtils.getInt("child_id", 0))

                Unit
            }

            24 -> {
                (p1 as RealmQuery<*>).equalTo("id", SharedPrefsUtils.getInt("child_id", 0))

                Unit
            }

            25 -> {
                (p1 as RealmQuery<*>).equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0))

                Unit
            }

            26 -> {
                val transaction = (p1 as MutableRealm)
                transaction.deleteAll()

                Unit
            }

            27 -> {
                val transaction = (p1 as MutableRealm)
                transaction.deleteAll()

                Unit
            }

            28 -> {
                // Mode 28 and every other mode only check that p1 is a JaldeLorTextModel and
                // return Unit.
                p1 as JaldeLorTextModel; Unit
            }

            else -> {
                // queryJaldeLor also calls back with null (no quotes URL), so the model may be null.
                p1 as JaldeLorTextModel?; Unit
            }
        }
    }
}
