// Stand-in for Realm Kotlin's object types (io.realm.kotlin.types), which can't run here: plain marker
// interfaces that the model classes implement; the rows live in stubs.realm.ObjectStore.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

interface BaseRealmObject : Deleteable

interface TypedRealmObject : BaseRealmObject

interface RealmObject : TypedRealmObject

interface EmbeddedRealmObject : TypedRealmObject

/** A list property of a model; a plain mutable list here. */
interface RealmList<E> : MutableList<E>, Deleteable

/** A mixed-type value (DayBlockingTask kind 11 inserts one into a set). */
interface RealmAny
