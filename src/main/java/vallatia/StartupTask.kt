/*
 * Returns one value chosen by an integer type. The possible values are a regex matcher, schema key
 * constants, descriptor singletons, settings and factory instances, Firebase remote config or
 * analytics, and the AGConnect config instance. Type 16 instead wipes local data and reopens the
 * database, and some types only log a message. The presenter constructor ignores its argument and
 * always selects type 16.
 */
package vallatia

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DatabaseWriteFunction
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import descriptors.ArrayDescriptorHolder
import descriptors.LiteralDescriptorHolder
import descriptors.NullDescriptorHolder
import descriptors.ObjectDescriptorHolder
import descriptors.PrimitiveDescriptorHolder
import factories.SimpleFactory
import app.health.presenter.HealthDetailPresenter
import io.realm.Realm
import regex.RegexMatcher
import settings.DefaultSettings
import settings.PlainSettings
import settings.ToggleSettings

class StartupTask(private val type:Int): Function0<Any>{
    constructor(presenter: HealthDetailPresenter):this(16)
    override fun invoke(): Any {
        return when(type){

            0-> Unit

            // Matches five hyphen-separated groups of 8, 4, 4, 4 and 12 hex digits in either case,
            // and captures each group separately.
            1-> RegexMatcher("([0-9a-fA-F]{8})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{12})")

            // The Realm stand-in has no native schema keys: the invalid class and property keys are -1.
            2-> -1L

            3-> -1L

            4-> PrimitiveDescriptorHolder.descriptor

            5-> NullDescriptorHolder.descriptor

            6-> LiteralDescriptorHolder.descriptor

            7-> ObjectDescriptorHolder.descriptor

            8-> ArrayDescriptorHolder.descriptor

            9-> SimpleFactory()

            10-> PlainSettings()

            11-> Firebase.remoteConfig

            12-> Firebase.analytics

            13-> DefaultSettings()

            14-> AGConnectConfig.getInstance()

            15-> {
                // The toggle is switched on before the instance is returned.
                val settings = ToggleSettings()
                settings.enabled = true
                settings
            }

            // The steps run in a fixed order. The default Realm is emptied inside a transaction
            // and closed, then preferences are cleared, and then the Realm database runs its
            // blocking write.
            16-> {
                val database = RealmDatabase
                AppLogger.log("执行了清除操作")
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                realm.deleteAll()
                realm.commitTransaction()
                realm.close()
                // A failure while clearing preferences is only logged, so the database step still
                // runs.
                try {
                    SharedPrefsUtils.getPreferences().edit().clear().apply()
                } catch (e: Exception) {
                    AppLogger.log(e)
                }
                // The finally block closes the realm and opens the database again even when the
                // blocking write throws.
                try {
                    RealmDatabase.getRealm().writeBlocking(DatabaseWriteFunction(27))
                } finally {
                    RealmDatabase.getRealm().close()
                    database.openRealm()
                }
                Unit
            }

            17-> Unit

            18-> Unit

            // Type 19 and any unlisted value only log a failure message and return Unit.
            19-> {
                AppLogger.logDebug("请求未来天气失败！！")
                Unit
            }

           else-> {
               AppLogger.log("按城市名请求天气失败！！")
               Unit
           }
        }
    }
}
