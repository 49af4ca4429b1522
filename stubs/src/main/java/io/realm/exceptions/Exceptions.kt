// Stand-in for Realm Java's exceptions.
package io.realm.exceptions

open class RealmException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/**
 * Unlike Realm Java's RealmFileException, it carries no Kind.
 */
class RealmFileException(message: String?, cause: Throwable? = null) : RealmException(message, cause)

class RealmMigrationNeededException(val path: String, message: String?) : RuntimeException(message)
