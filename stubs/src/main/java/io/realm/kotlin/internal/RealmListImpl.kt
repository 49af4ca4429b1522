// Stand-in for Realm Kotlin's list implementation: an ArrayList that is a RealmList.
package io.realm.kotlin.internal

import io.realm.kotlin.types.RealmList

class RealmListImpl<E>() : java.util.ArrayList<E>(), RealmList<E> {
    constructor(items: Collection<E>) : this() {
        addAll(items)
    }
}
