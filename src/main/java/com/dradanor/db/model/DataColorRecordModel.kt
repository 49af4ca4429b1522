// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import io.realm.kotlin.internal.y1_2

/**
 * Each property keeps a backing field that is used only while realmReference is null; once a
 * reference is set, reads and writes go through realmcJNI and the field is ignored.
 */
class DataColorRecordModel : rw.i, p1_2 {
  private var realmReference: q1? = null

  override var io_realm_kotlin_objectReference: q1?
    get() = realmReference
    set(value) {
      realmReference = value
    }

  // Schema description of this model.
  companion object : g1_2 {
    private val className: String get() = "DataColorRecordModel"
    private val modelClass get() = DataColorRecordModel::class
    private val propertyDefinitions = mapOf(
      "_id" to (o30.d0_2::class to DataColorRecordModel::objectId),
      "digest" to (String::class to DataColorRecordModel::digest),
      "dataColorModel" to (DataColorModel::class to DataColorRecordModel::dataColorModel),
    )
    private val mediator get() = DataColorRecordModel::objectId
    private val cachePolicy: qw.c_2 get() = qw.c_2.STANDARD

    override fun c(): String = className

    override fun d() = modelClass

    override fun e(): Map<*, *> = propertyDefinitions

    override fun g() = mediator

    override fun a(): qw.c_2 = cachePolicy

    override fun b(): kw.d {
      val collectionName = className
      val klassKey = s_2.c()
      val classInfo = io.realm.kotlin.internal.interop.b(
        collectionName,
        "_id",
        3L,
        0L,
        klassKey,
        0
      )
      val collectionType = io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE
      val properties = listOf(
        zg.b.c(
          "_id",
          p_2.RLM_PROPERTY_TYPE_OBJECT_ID,
          collectionType,
          null,
          false,
          true
        ),
        zg.b.c(
          "digest",
          p_2.RLM_PROPERTY_TYPE_STRING,
          collectionType,
          null,
          false,
          false
        ),
        zg.b.c(
          "dataColorModel",
          p_2.RLM_PROPERTY_TYPE_OBJECT,
          collectionType,
          DataColorModel::class,
          true,
          false
        ),
      )
      return kw.d(classInfo, properties)
    }

    override fun f(): Any {
      return DataColorRecordModel()
    }
  }

  /**
   * The default from Companion.a() applies only to an unmanaged instance.
   */
  var objectId: o30.d0_2 = o30.d0_2.Companion.a()
    get() {
      io_realm_kotlin_objectReference?.let {
        val primaryKey = it.f_2.b("_id")
        val realmValue = realm_value_t()
        realmcJNI.realm_get_value(it.e_2.ptr, primaryKey.d.a, realmValue.a, realmValue)
        val nonNullValue = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue)
          == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else realmValue
        val id = nonNullValue?.let { value ->
          val bytes = ByteArray(12)
          val objectIdValue = value.d()
          val source = realmcJNI.realm_object_id_t_bytes_get(objectIdValue.a, objectIdValue)
          source.mapIndexed { index, part -> bytes[index] = part.toByte() }
          o30.d0_2.Companion.c(bytes)
        }
        // A stored null _id throws NullPointerException here, because this property cannot return
        // null.
        return id!!
      }
      return field
    }
    set(value) {
      val r = io_realm_kotlin_objectReference
      when (r) {
        null -> {
          field = value
        }
        else -> {
          r.e()
          val p = r.f_2.b("_id")
          val primaryKeyProperty = r.f_2.f
          // When "_id" is the class's primary key property, a managed object always rejects the
          // write; only an unmanaged instance can change it.
          if (p.d == primaryKeyProperty?.d) {
            val primaryKey = r.f_2.a(p.d)
            throw IllegalArgumentException("Cannot update primary key property '${r.a}.${primaryKey!!.b}'")
          }
          val allocator = q30.a_2.f()
          val pointer = r.e_2
          val raw: Any = value
          when (raw) {
            is ByteArray -> {
              val realmValue = allocator.G(raw)
              realmcJNI.realm_set_value(pointer.ptr, p.d.a, realmValue.a, realmValue, false)
            }
            is b0_2 -> {
              val realmValue = allocator.Y(raw)
              realmcJNI.realm_set_value(pointer.ptr, p.d.a, realmValue.a, realmValue, false)
            }
            else -> {
              val bytes = value.c()
              val realmValue = io.realm.kotlin.internal.interop.j_2.a.d(bytes)
              realmcJNI.realm_set_value(pointer.ptr, p.d.a, realmValue.a, realmValue, false)
            }
          }
          // N() runs only after realm_set_value has read realmValue.
          allocator.N()
        }
      }
    }

  var digest: String = ""
    get() {
      io_realm_kotlin_objectReference?.let {
        val p = it.f_2.b("digest")
        val realmValue = realm_value_t()
        realmcJNI.realm_get_value(it.e_2.ptr, p.d.a, realmValue.a, realmValue)
        val nonNullValue = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue)
          == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else realmValue
        // A stored null digest throws NullPointerException; the empty-string default covers only
        // unmanaged instances.
        return nonNullValue?.let { value -> realmcJNI.realm_value_t_string_get(value.a, value) }!!
      }
      return field
    }
    set(value) {
      val r = io_realm_kotlin_objectReference
      when (r) {
        null -> {
          field = value
        }
        else -> {
          r.e()
          val p = r.f_2.b("digest")
          val primaryKeyProperty = r.f_2.f
          if (p.d == primaryKeyProperty?.d) {
            val primaryKey = r.f_2.a(p.d)
            throw IllegalArgumentException("Cannot update primary key property '${r.a}.${primaryKey!!.b}'")
          }
          val allocator = q30.a_2.f()
          val realmValue = allocator.W(value)
          realmcJNI.realm_set_value(r.e_2.ptr, p.d.a, realmValue.a, realmValue, false)
          allocator.N()
        }
      }
    }

  var dataColorModel: DataColorModel? = null
    get() {
      io_realm_kotlin_objectReference?.let {
        it.e()
        val p = it.f_2.b("dataColorModel")
        val pointer = it.e_2
        val realmValue = realm_value_t()
        realmcJNI.realm_get_value(pointer.ptr, p.d.a, realmValue.a, realmValue)
        val linked = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue)
          == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) {
          null
        } else {
          // The value is read again into a fresh realm_value_t, and that copy is the one turned
          // into the linked object.
          val linkValue = realm_value_t()
          realmcJNI.realm_get_value(pointer.ptr, p.d.a, linkValue.a, linkValue)
          org.slf4j.helpers.g.s(s_2.a(linkValue), DataColorModel::class, it.d, it.c)
        }
        // An unset link reads as null.
        return linked as DataColorModel?
      }
      return field
    }
    set(value) {
      val r = io_realm_kotlin_objectReference
      when (r) {
        null -> {
          field = value
        }
        else -> {
          val policy = dw.d.ALL
          // A new cache is made for each assignment, so nothing copied by an earlier assignment is
          // reused.
          val cache = mutableMapOf<Any, Any>()
          r.e()
          val p = r.f_2.b("dataColorModel")
          r.e()
          // Unmanaged objects are copied into the realm first.
          val nullableRealmValueToCopy: rw.b? = value?.let {
            val reference = it.io_realm_kotlin_objectReference
            when (reference) {
              null -> {
                val schemaMetadata = r.c.k()
                y1_2.a(r.d, schemaMetadata, it,
                  policy, cache)
              }
              else -> {
                // A managed value is linked as is only when its reference's c equals this
                // object's. Any other value is rejected with IllegalArgumentException before
                // anything is written.
                require(reference.c == r.c) {
                       "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date" +
                           " version of the object in the given context before importing\nit."
                }
                it
              }
            }
          }
          // Assigning null stores a null link, which clears the relation.
          val link = if (nullableRealmValueToCopy != null) org.slf4j.helpers.g.j(nullableRealmValueToCopy) else null
          val allocator = ic.c_2(4, 0.toByte())
          val realmValue = allocator.U(link)
          realmcJNI.realm_set_value(r.e_2.ptr, p.d.a, realmValue.a, realmValue, false)
          allocator.N()
        }
      }
    }

  override fun equals(other: Any?): Boolean {
    // Two distinct instances are equal only if other has the same runtime class and passes zg.f.J,
    // and both give equal zg.f.K and g.i results.
    return this === other || other != null && javaClass == other.javaClass && zg.f.J(other as rw.b) && zg.f.K(this) == zg.f.K(other) && org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(other)
  }

  override fun hashCode(): Int {
    // This must stay consistent with equals: objects that are equal must hash alike.
    return n1_2.e(this)
  }

  override fun toString(): String {
    // On a managed instance this reads all three properties through realmcJNI, so a null _id or
    // digest throws here too.
    return "DataColorRecordModel(_id=$objectId, digest='$digest', dataColorModel=$dataColorModel)"
  }
}
