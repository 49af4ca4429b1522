package dialinfo

import com.dradanor.db.model.ZdDialInfoModel
import io.realm.kotlin.Realm

/**
 * The dial record used while no watch has reported its dials: a 240 x 240 screen of type 0
 * (rectangular), no dials. It is stored, so the next query finds it.
 */
object DialInfoFactory {
    @JvmStatic
    fun createDefault(db: Realm): ZdDialInfoModel = db.writeBlocking {
        copyToRealm(ZdDialInfoModel().apply {
            screenType = 0
            dialWidth = 240
            dialHeight = 240
        })
    }
}

/** The same factory under the names other screens call it by. */
object DialInfoDefaults {
    @JvmStatic
    fun create(db: Realm): ZdDialInfoModel = DialInfoFactory.createDefault(db)
}

object DialInfoHelper {
    @JvmStatic
    fun createDefault(db: Realm): ZdDialInfoModel = DialInfoFactory.createDefault(db)

    @JvmStatic
    fun getDefault(db: Realm): ZdDialInfoModel = DialInfoFactory.createDefault(db)
}
