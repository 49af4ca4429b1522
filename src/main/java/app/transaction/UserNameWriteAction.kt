package app.transaction

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import io.realm.kotlin.MutableRealm

/**
 * Realm write block of the welcome photo step ([kind] 3, the only one): stores the entered name,
 * the gender picked with the two icons (selectedIndex 1 male, 0 female) and, when one was picked,
 * the photo path, on the stored copy of the fragment's user.
 */
class UserNameWriteAction(private val kind: Int, private val fragment: UserPhotoFragment, private val name: String?) :
    (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val user = realm.findLatest(fragment.userInfo) ?: return null
        user.name = name ?: ""
        user.gender = fragment.selectedIndex
        if (fragment.photoPath.isNotEmpty()) {
            user.profileImage = fragment.photoPath
        }
        return user
    }
}
