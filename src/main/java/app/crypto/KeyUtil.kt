/*
 * Gathers unrelated static helpers in one object: copying managed Realm objects and collections
 * into detached copies, building native Realm queries, decoding a private-key info structure into
 * a key object by branching on its algorithm identifier, Android locale helpers, progression-end
 * alignment, and SDK setup. Only initSdk writes the three shared fields, so appContext stays null
 * and both flags stay false until it has run. copyFromRealm checks its input, then hands every
 * element to copyObject with one shared cache map. In createPrivateKey each branch parses the
 * encoded key data and returns directly. Its last branch rebuilds a polynomial, a permutation and
 * matrices from their byte encodings.
 */
package app.crypto

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import com.obvelio.fundo.dfu.AppConstants
import com.huawei.wisesecurity.ucs.common.exception.UcsException

import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_query_arg_t
import io.realm.kotlin.internal.interop.realmcJNI

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale

import org.slf4j.helpers.g

object KeyUtil {
    /**
     * Set to true by each initSdk call and never reset in this object.
     */
    @JvmField
    var isInitialized = false

    /**
     * Holds the application context captured by the first initSdk call. Later calls keep it, and
     * it is the context the device helpers in initSdk receive.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Copied from config.b on every initSdk call.
     */
    @JvmField
    var isDebugMode = false

    /**
     * Logs through sg.d.l with the tag, format and arguments, then returns the exception without
     * throwing it. The caller must throw the result itself.
     */
    @JvmStatic
    fun createUcsException(tag: String?, format: String?, args: Array<Any?>?, errorCode: Long, message: String?): UcsException {
        sg.d.l(tag, format, args)
        return UcsException(errorCode, message)
    }

    /**
     * Judges liveness by concrete type. The first two wrapper types report through a(), and the
     * third through whether its realm is closed. Any other iterable counts as valid. Each element
     * is then copied by copyObject with maxDepth passed through, and the result list keeps
     * iteration order. A null iterable passes the check and then fails on the non-null assertion
     * in the else branch.
     */
    @JvmStatic
    fun copyFromRealm(iterable: Iterable<*>?, depth: Int): ArrayList<Any?> {
        val isValid: Boolean
        val cache: LinkedHashMap<Any?, Any?>
        isValid = when (iterable) {
            is io.realm.kotlin.internal.b0_2<*> -> {
                iterable.a()
            }

            is io.realm.kotlin.internal.e0_2<*> -> {
                iterable.a()
            }

            is io.realm.kotlin.internal.u1_2<*> -> {
                iterable.a.isClosed() == false
            }

            else -> {
                true
            }
        }
        if (!isValid) {
            throw IllegalArgumentException("Only valid collections can be copied from Realm. This collection was either deleted, closed or its Realm has been closed, making this collection invalid.")
        }
        // One cache serves the whole call, so each copyObject call for this collection sees the
        // entries made by earlier ones.
        cache = LinkedHashMap()
        val copies: ArrayList<Any?>
        // A Collection's size is known up front, so the list is presized and the iterator is
        // advanced exactly size times.
        if (iterable is Collection<*>) {
            val iterator = iterable.iterator()
            val size = iterable.size
            copies = ArrayList(size)
            for (index in 0 until size) {
                copies.add(copyObject(iterator.next() as io.realm.kotlin.types.BaseRealmObject?, depth, cache) as io.realm.kotlin.types.TypedRealmObject)
            }
        } else {
            copies = ArrayList()
            for (element in iterable!!) {
                copies.add(copyObject(element as io.realm.kotlin.types.TypedRealmObject?, depth, cache) as io.realm.kotlin.types.TypedRealmObject)
            }
        }
        return copies
    }

    /**
     * Rejects null (through the non-null assertion), unmanaged objects, invalid objects and
     * objects not of type p1_2, in that order. It then delegates the copy to g.b, starting at
     * depth 0 with the given maxDepth and the shared cache.
     */
    @JvmStatic
    fun copyObject(obj: io.realm.kotlin.types.BaseRealmObject?, maxDepth: Int, cache: LinkedHashMap<Any?, Any?>): io.realm.kotlin.types.BaseRealmObject {
        val isManaged = obj!!.isManaged()
        if (!isManaged) {
            throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied: $obj.")
        }
        val isValid = obj.isValid()
        if (!isValid) {
            throw IllegalArgumentException("Only valid objects can be copied from Realm. This object was either deleted, closed or its Realm has been closed, making this object invalid: $obj.")
        }
        if (obj !is io.realm.kotlin.internal.p1_2) {
            throw io.realm.kotlin.internal.y1_2.a
        }
        // The object reference leads to the owning realm, and from there to the SharedCallbacks
        // instance that g.b receives.
        val objRef = obj.io_realm_kotlin_objectReference!!
        return g.b(
            (objRef.c.f().b_3 as c5.s_2).d as io.realm.kotlin.internal.SharedCallbacks, obj, 0, maxDepth, cache
        )
    }

    /**
     * Chooses the key type by testing algId.a against a fixed series of identifiers with z or o;
     * the first match wins. Each branch unpacks keyInfo.k() as an octet string or a sequence and
     * builds the matching key object. An identifier that matches none raises RuntimeException, and
     * only a w10.h.a match reaches the code after the chain. Bad lengths, versions or encodings
     * end in IllegalArgumentException or IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createPrivateKey(keyInfo: h10.b?): m10.a_2 {
        require(keyInfo != null) { "keyInfo array null" }

        val algId = keyInfo.b_3

        // The category comes from the n20.c_2.i table and fixes the exact key length: category 5
        // needs 5224 bytes and category 6 needs 12392. Any other category is rejected before the
        // length is checked.
        if (algId.a.z(w10.h.f)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val cat = n20.c_2.i[algId.a] as Int
            val keyBytes = `in`.a

            val param = f30.a_2(true)

            val expectedSize = when (cat) {
                5 -> 5224
                6 -> 12392
                else -> throw IllegalArgumentException(
                    al.c_2.g(
                        cat,
                        "unknown security category: "
                    )
                )
            }

            if (keyBytes.size != expectedSize) {
                throw IllegalArgumentException("invalid key size for security category")
            }

            param.b = cat
            param.c = vg.c_2.a(keyBytes)

            return param
        } else if (algId.a.o(w10.h.b)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val encoding = `in`.a
            // The parameters come from algId.b, the identifier's second field, looked up through
            // n20.c_2.f.
            val dl = n20.c_2.f(w10.i.j(algId.b))

            return l20.a_2(encoding, dl)
        } else if (algId.a.o(w10.h.c)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val keyEnc = `in`.a

            // Bytes are paired little-endian into 16-bit values, so bytes 0x34 and 0x12 give
            // 0x1234. An odd final byte is dropped, because the array holds size / 2 entries.
            val shortKeyEnc = ShortArray(keyEnc.size / 2)
            for (i in shortKeyEnc.indices) {
                val low = keyEnc[2 * i].toInt() and 0xff
                val high = keyEnc[2 * i + 1].toInt() and 0xff
                shortKeyEnc[i] = ((high shl 8) or low).toShort()
            }
            return f20.a_2(shortKeyEnc)
        }

        // kP is read once here. Where it is non-null, the branches below take public-key data from
        // it.
        val kP = keyInfo.e

        if (algId.a.o(h10.a_2.a)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val encoding = `in`.a

            // vg.e.a reads a value at offset 0 of the encoding. A result of 1 selects e20.h.c and
            // anything else selects e20.b.a, and both build the key from the bytes at offset 4
            // onward.
            if (vg.e.a(0, encoding) == 1) {
                if (kP != null) {
                    val mP = kP.x()
                    // With kP present, its x() bytes are also cut from offset 4 and stored as the
                    // key's k field.
                    val s = vg.c_2.f(4, encoding.size, encoding)
                    val mP_s = vg.c_2.f(4, mP.size, mP)
                    val privateKey = e20.h.c(s)
                    privateKey.k = e20.i.a(mP_s)
                    return privateKey
                }
                return e20.h.c(vg.c_2.f(4, encoding.size, encoding))
            } else {
                if (kP != null) {
                    val mP = kP.x()
                    val privateKey = e20.b.a(
                        vg.c_2.f(
                            4, encoding.size, encoding
                        )
                    )
                    e20.c_2.a(mP)
                    return privateKey
                }
                return e20.b.a(vg.c_2.f(4, encoding.size, encoding))
            }
        } else if (algId.a.z(f10.a_2.g) || algId.a.z(f10.a_2.R)) {
            val params = n20.c_2.s[algId.a] as m20.a_2?
            val keyData = keyInfo.k()

            // A sequence carries four separate parts, read from the private structure and its
            // nested public structure. Any other element is read as a single octet string.
            if (keyData is e10.t_2) {
                val privDER = w10.j_2.j(keyData)
                val pubDER = privDER.d
                val s = vg.c_2.a(privDER.b)
                val s1 = vg.c_2.a(privDER.c)
                val secret = vg.c_2.a(pubDER.a)
                val bytes = vg.c_2.a(pubDER.b)

                return m20.b(params, s, s1, secret, bytes)
            }
            return m20.b(params, e10.o_2.u(keyData).a)
        } else if (algId.a.z(f10.a_2.e0)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val encoding = `in`.a
            val derParams = n20.c_2.k[algId.a] as i20.a_2?
            return i20.b(derParams, encoding)

        } else if (algId.a.z(f10.a_2.I0)) {
            val keyData = keyInfo.k()
            // et stays null when keyData is null, so the non-null assertion below then throws.
            var et: w10.a_2? = null

            if (keyData != null) {
                val seq = e10.t_2.w(keyData)
                et = w10.a_2()
                et.a = e10.j_2.u(seq.x(0))
                    .x()

                // Only version 0 is accepted, and any other value is rejected before the five byte
                // parts are read.
                if (et.a != 0) {
                    throw IllegalArgumentException("unrecognized version")
                }

                et.b =
                    vg.c_2.a(e10.o_2.u(seq.x(1)).a)
                et.c =
                    vg.c_2.a(e10.o_2.u(seq.x(2)).a)
                et.d =
                    vg.c_2.a(e10.o_2.u(seq.x(3)).a)
                et.e =
                    vg.c_2.a(e10.o_2.u(seq.x(4)).a)
                et.f =
                    vg.c_2.a(e10.o_2.u(seq.x(5)).a)
                // The seventh element is optional and is read only when the sequence holds exactly
                // seven entries.
                if (seq.size() == 7) {
                    et.g =
                        w10.b.j(
                            seq.x(6)
                        )
                }
            }

            val dilParams = n20.c_2.q[algId.a] as y10.b?
            val rho = vg.c_2.a(et!!.b)
            val s = vg.c_2.a(et.c)
            val t = vg.c_2.a(et.d)
            val a = vg.c_2.a(et.e)
            val tc = vg.c_2.a(et.f)

            return y10.c_2(dilParams, rho, s, t, a, tc)
        } else if (algId.a.z(f10.a_2.T0)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val s = `in`.a

            val derName = n20.c_2.m[algId.a] as c20.a_2?
            val sphincsParams = c20.b(derName, true)
            sphincsParams.c = vg.c_2.a(s)
            return sphincsParams
        } else if (algId.a.z(f10.a_2.a1)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val key = `in`.a

            val derName = n20.c_2.o[algId.a] as k20.a_2?
            val xmssmtParams = k20.b(derName, true)
            xmssmtParams.c = vg.c_2.a(key)
            return xmssmtParams

        } else if (algId.a.z(f10.a_2.t1)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val digest_seed = `in`.a

            val derName = n20.c_2.u[algId.a] as g20.a_2?
            val hakeParams = g20.b(derName, digest_seed)

            return hakeParams
        } else if (algId.a.z(f10.a_2.A1)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val t0 = n20.c_2.y[algId.a] as a20.b?
            val t1 = `in`.a

            return a20.c_2(t0, t1)
        } else if (algId.a.z(f10.a_2.H1)) {
            // This branch and the next read fixed positions: four octet strings here and five in
            // the next. A shorter sequence fails at x().
            val `in` = e10.t_2.w(keyInfo.k())
            val m = n20.c_2.A[algId.a] as h20.a_2?
            val t0 = e10.o_2.u(`in`.x(0)).a
            val t1 = e10.o_2.u(`in`.x(1)).a
            val t2 = e10.o_2.u(`in`.x(2)).a
            val t3 = e10.o_2.u(`in`.x(3)).a

            return h20.b(m, t0, t1, t2, t3)
        } else if (algId.a.z(f10.a_2.O1)) {
            val `in` = e10.t_2.w(keyInfo.k())
            val m = n20.c_2.C[algId.a] as h20.d?

            val t0 = e10.o_2.u(`in`.x(0)).a
            val t1 = e10.o_2.u(`in`.x(1)).a
            val t2 = e10.o_2.u(`in`.x(2)).a
            val t3 = e10.o_2.u(`in`.x(3)).a
            val t4 = e10.o_2.u(`in`.x(4)).a

            return h20.e(m, t0, t1, t2, t3, t4)
        } else if (algId.a.o(f10.a_2.u0) || algId.a.o(
                f10.a_2.v0
            ) || algId.a.o(f10.a_2.w0)
        ) {
            // A sequence holds a version and six integers, and an octet string holds the key in
            // one piece. Any other element fails with IOException("not supported").
            val keyData = keyInfo.k()
            val params = n20.c_2.E[algId.a] as z10.a_2?

            if (keyData is e10.t_2) {
                val privDER = e10.t_2.w(keyData)
                val version = e10.j_2.u(privDER.x(0)).x()

                // Only version 0 passes; any other number is put into the IOException message.
                if (version != 0) {
                    throw IOException(
                        al.c_2.g(
                            version,
                            "unknown private key version: "
                        )
                    )
                }
                if (kP != null) {
                    // With kP present, n20.a_2.a derives the public key, and its d bytes become
                    // the last argument. Without kP that argument is null.
                    val publicKey = n20.a_2.a(params, kP)
                    return z10.b(
                        params,
                        e10.b.w(privDER.x(1)).x(),
                        e10.b.w(privDER.x(2)).x(),
                        e10.b.w(privDER.x(3)).x(),
                        e10.b.w(privDER.x(4)).x(),
                        e10.b.w(privDER.x(5)).x(),
                        e10.b.w(privDER.x(6)).x(),
                        vg.c_2.a(publicKey.d)
                    )
                }
                return z10.b(
                    params,
                    e10.b.w(privDER.x(1)).x(),
                    e10.b.w(privDER.x(2)).x(),
                    e10.b.w(privDER.x(3)).x(),
                    e10.b.w(privDER.x(4)).x(),
                    e10.b.w(privDER.x(5)).x(),
                    e10.b.w(privDER.x(6)).x(),
                    null
                )
            }
            if (keyData !is e10.r0_2) {
                throw IOException("not supported")
            }
            val oct = e10.o_2.u(keyData).a
            if (kP != null) {
                val publicKey = n20.a_2.a(
                    params, kP
                )
                return z10.b(
                    params,
                    oct,
                    publicKey
                )
            }
            return z10.b(
                params,
                oct,
                null
            )
        } else if (algId.a.o(f10.a_2.s0) || algId.a.o(
                f10.a_2.t0
            )
        ) {
            val keyData = keyInfo.k()
            var privDER: w10.c_2? = null

            if (keyData != null) {
                val seq = e10.t_2.w(keyData)
                privDER = w10.c_2()
                privDER.a = e10.j_2.u(seq.x(0)).x()
                if (privDER.a != 0) {
                    throw IllegalArgumentException("unrecognized version")
                }
                privDER.b = vg.c_2.a(e10.o_2.u(seq.x(1)).a)
                privDER.c = vg.c_2.a(e10.o_2.u(seq.x(2)).a)
                privDER.d = vg.c_2.a(e10.o_2.u(seq.x(3)).a)
                // The fifth element is optional. It is used as is when it is already a w10.d;
                // otherwise the first octet string of its sequence becomes the public bytes.
                if (seq.size() == 5) {
                    val element = seq.x(4)
                    var pubDER: w10.d? = null
                    if (element is w10.d) {
                        pubDER = element
                    } else if (element != null) {
                        val pubSeq = e10.t_2.w(element)
                        pubDER = w10.d()
                        pubDER.a = vg.c_2.a(e10.o_2.u(pubSeq.x(0)).a)
                    }
                    privDER.e = pubDER
                }
            }

            val params = n20.c_2.w[algId.a] as b20.a_2?
            val s = vg.c_2.a(privDER!!.b)
            val s1 = vg.c_2.a(privDER.c)
            val secret = vg.c_2.a(privDER.d)
            // publicBytes is null when no fifth element was present.
            val publicBytes = privDER.e?.a

            return b20.b(params, s, s1, secret, publicBytes)
        } else if (algId.a.z(f10.a_2.V1)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val key = `in`.a
            val params = n20.c_2.G[algId.a] as x10.a_2

            // Each of the first two parts is (params.b + 7) / 8 bytes, the bit count rounded up to
            // whole bytes. For example, params.b = 256 gives 32, so s is bytes 0 to 32, s_bar is
            // bytes 32 to 64 and t is the rest.
            val s = vg.c_2.f(
                0,
                (params.b + 7) / 8,
                key
            )
            val s_bar = vg.c_2.f(
                (params.b + 7) / 8,
                ((params.b + 7) / 8) * 2,
                key
            )
            val t = vg.c_2.f(
                ((params.b + 7) / 8) * 2,
                key.size,
                key
            )
            val sphincsParams = x10.b(
                params, true
            )

            sphincsParams.c = vg.c_2.a(s)
            sphincsParams.d = vg.c_2.a(s_bar)
            sphincsParams.e = vg.c_2.a(t)
            return sphincsParams
        } else if (algId.a.z(f10.a_2.Z1)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val key = `in`.a

            val derParam =
                n20.c_2.I[algId.a] as d20.a_2?
            val base = d20.b(derParam)
            base.c = vg.c_2.a(key)
            return base
        } else if (algId.a.z(f10.a_2.A0)) {
            val `in` = e10.o_2.u(keyInfo.k())
            val key = `in`.a
            val param = n20.c_2.K[algId.a] as j20.c_2?

            return j20.d(param, key)
        } else if (algId.a.o(w10.h.d)) {
            // The tree parameters come from algId.b. Their digest identifier picks the digest for
            // the key and also the type used when the root is read back.
            val `in` = w10.l_2.j(algId.b)
            val treeDigest = `in`.c.a
            var privDER: w10.p_2? = null
            val keyData = keyInfo.k()

            if (keyData != null) {
                val seq = e10.t_2.w(keyData)
                privDER = w10.p_2(seq)
            }

            try {
                val key = o20.t_2(
                    `in`.b, n20.c_2.b(treeDigest)
                )
                val bdsState = o20.u_2(key)
                // A null keyData leaves privDER null, so this assertion throws.
                val `val` = privDER!!.b

                val pkRoot = privDER.h
                bdsState.b = `val`
                bdsState.d = tg.b.c(
                    vg.c_2.a(privDER.c)
                )
                bdsState.e = tg.b.c(
                    vg.c_2.a(privDER.d)
                )
                bdsState.f = tg.b.c(
                    vg.c_2.a(privDER.e)
                )
                bdsState.g = tg.b.c(
                    vg.c_2.a(privDER.f)
                )

                // privDER.g is copied into the state only when privDER.a is non-zero.
                if (privDER.a != 0) {
                    bdsState.c = privDER.g
                }

                // The stored root is deserialized by tg.b.f only when vg.c_2.a returns a non-null
                // copy of its bytes.
                if (vg.c_2.a(pkRoot) != null) {
                    val xmssTree =
                        tg.b.f(
                            vg.c_2.a(pkRoot),
                            o20.a_2::class.java
                        ) as o20.a_2
                    bdsState.h = o20.a_2(xmssTree, treeDigest)
                }

                return o20.v_2(bdsState)
            } catch (e: ClassNotFoundException) {
                // A ClassNotFoundException raised while rebuilding the state is rethrown as
                // IOException carrying its message.
                throw IOException(
                    "ClassNotFoundException processing BDS state: " + e.message
                )
            }
        } else if (algId.a.o(w10.h.e)) {
            val `in` =
                w10.m_2.j(algId.b)
            val xmssmtOid = `in`.d
            val oid = xmssmtOid.a
            var privDER: w10.n_2? = null

            try {
                val keyData = keyInfo.k()
                if (keyData != null) {
                    val seq = e10.t_2.w(keyData)
                    privDER = w10.n_2(seq)
                }

                // height sets the key size and, further down, the index limit (1L shl height) - 1;
                // a height of 10 gives 1023.
                val height = `in`.b
                val key = o20.o_2(
                    height, `in`.c,
                    n20.c_2.b(oid)
                )
                val bdsState = o20.p_2(key)
                val `val` = privDER!!.b

                val root = privDER.h
                bdsState.b = `val`
                bdsState.d = tg.b.c(
                    vg.c_2.a(privDER.d)
                )
                bdsState.e = tg.b.c(
                    vg.c_2.a(privDER.e)
                )
                bdsState.f = tg.b.c(
                    vg.c_2.a(privDER.f)
                )
                bdsState.g = tg.b.c(
                    vg.c_2.a(privDER.g)
                )
                if (privDER.a != 0) {
                    bdsState.c = privDER.c
                }

                if (vg.c_2.a(root) != null) {
                    val builder =
                        (tg.b.f(
                            vg.c_2.a(root),
                            o20.b::class.java
                        ) as o20.b).b(oid)

                    // A builder whose a field is 0 is rebuilt with that index limit; any other
                    // builder is stored unchanged.
                    if (builder.a == 0L) {
                        bdsState.h = o20.b(
                            builder,
                            (1L shl height) - 1L
                        )
                    } else {
                        bdsState.h = builder
                    }
                }

                return o20.q_2(bdsState)
            } catch (e: ClassNotFoundException) {
                throw IOException(
                    "ClassNotFoundException processing BDS state: " + e.message
                )
            }
        } else if (!algId.a.o(w10.h.a)) {
            // Only an identifier matching w10.h.a gets past this point; anything else is rejected
            // here.
            throw RuntimeException("algorithm identifier in private key not recognised")
        }

        // Six fields come in a fixed order: two integers, three octet strings and an algorithm
        // identifier. Each of the first five is cast directly, so a wrong element type throws
        // ClassCastException.
        val keyData = keyInfo.k()
        var privDER: w10.f? = null
        if (keyData != null) {
            val seq = e10.t_2.w(keyData)
            privDER = w10.f()
            privDER.a = (seq.x(0) as e10.j_2).x()
            privDER.b = (seq.x(1) as e10.j_2).x()
            privDER.c = (seq.x(2) as e10.o_2).a
            privDER.d = (seq.x(3) as e10.o_2).a
            privDER.e = (seq.x(4) as e10.o_2).a
            privDER.f = i10.a_2.j(seq.x(5))
        }
        val n = privDER!!.a
        val finiteField = privDER.j()
        val polyField = privDER.j()

        // Decode the polynomial: each coefficient is stored little-endian in as many bytes as the field degree needs
        val goppaPoly = g30.e()
        goppaPoly.a = polyField
        // The width is the smallest multiple of 8 bits that holds polyField.a bits, so 13 gives 2
        // bytes and 8 gives 1 byte.
        var bitsPerCoefficient = 8
        var bytesPerCoefficient = 1
        while (polyField.a > bitsPerCoefficient) {
            bytesPerCoefficient++
            bitsPerCoefficient += 8
        }
        val goppaEncoded = privDER.d
        // The encoding must split evenly into coefficients; with 2-byte coefficients, an odd
        // length is rejected.
        if (goppaEncoded.size % bytesPerCoefficient != 0) {
            throw IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m")
        }
        goppaPoly.c = IntArray(goppaEncoded.size / bytesPerCoefficient)
        val coefficients = goppaPoly.c
        var byteIndex = 0
        for (index in coefficients.indices) {
            var shift = 0
            while (shift < bitsPerCoefficient) {
                // Bytes are XORed into a zero-initialized slot at rising shifts, so bytes 0x01 and
                // 0x02 give 0x0201.
                coefficients[index] =
                    coefficients[index] xor ((goppaEncoded[byteIndex].toInt() and 0xff) shl shift)
                shift += 8
                byteIndex++
            }
            // Each coefficient must be accepted by goppaPoly.a.b as a field element.
            if (!goppaPoly.a.b(coefficients[index])) {
                throw IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m")
            }
        }
        // A zero leading coefficient is rejected unless the polynomial has only one coefficient.
        if (coefficients.size != 1 && coefficients[coefficients.size - 1] == 0) {
            throw IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m")
        }
        goppaPoly.c()

        // Decode the permutation: a 4-byte size followed by fixed-width entries
        val permutation = g30.d()
        val permEncoded = privDER.e
        if (permEncoded.size <= 4) {
            throw IllegalArgumentException("invalid encoding")
        }
        // The first four bytes, read by s_2.b, give the entry count.
        val permSize = com.google.common.util.concurrent.s_2.b(0, permEncoded)
        // Entries are just wide enough to hold permSize - 1. For permSize 4096, 4095 needs 2
        // bytes, so the encoding must be 4096 * 2 + 4 = 8196 bytes long; permSize 1 gives 1 byte.
        var highest = permSize - 1
        val bytesPerEntry: Int
        if (highest == 0) {
            bytesPerEntry = 1
        } else {
            if (highest < 0) {
                highest = -highest
            }
            var count = 0
            while (highest > 0) {
                count++
                highest = highest ushr 8
            }
            bytesPerEntry = count
        }
        if (permEncoded.size != permSize * bytesPerEntry + 4) {
            throw IllegalArgumentException("invalid encoding")
        }
        permutation.a = IntArray(permSize)
        for (i in 0 until permSize) {
            val entries = permutation.a
            val offset = i * bytesPerEntry + 4
            var value = 0
            // Each entry is little-endian: the byte at offset j is shifted left by j * 8.
            for (j in bytesPerEntry - 1 downTo 0) {
                value = value or ((permEncoded[offset + j].toInt() and 0xff) shl (j * 8))
            }
            entries[i] = value
        }
        val entries = permutation.a
        // Every entry must lie in 0 until size and occur once, so the decoded array is a true
        // permutation of its indices.
        val seen = BooleanArray(entries.size)
        for (i in entries.indices) {
            val entry = entries[i]
            if (entry < 0 || entry >= entries.size || seen[entry]) {
                throw IllegalArgumentException("invalid encoding")
            }
            seen[entry] = true
        }

        // The digest is chosen from the algorithm identifier held in the sixth field.
        val digest = n20.c_2.c(privDER.f.a)
        val m = finiteField.a
        // There is one column per field element, so m = 13 gives 8192 columns.
        val fieldSize = 1 shl m
        val goppaCoefficients = goppaPoly.c
        var degree = goppaCoefficients.size - 1
        if (goppaCoefficients[degree] == 0) {
            degree = -1
        }

        // Check matrix over the field, then expanded to a bit matrix
        val checkMatrix = Array(degree) { IntArray(fieldSize) }
        val powers = Array(degree) { IntArray(fieldSize) }
        for (element in 0 until fieldSize) {
            // Each first-row entry evaluates the polynomial at the column's element by Horner's
            // rule, multiplying with t_2.k from the top coefficient down. finiteField.a is then
            // applied to the result.
            val firstRow = powers[0]
            val polyCoefficients = goppaPoly.c
            val polyDegree = goppaPoly.b
            var result = polyCoefficients[polyDegree]
            for (i in polyDegree - 1 downTo 0) {
                val product = com.google.common.util.concurrent.t_2.k(result, element, goppaPoly.a.b)
                result = goppaPoly.c[i] xor product
            }
            firstRow[element] = finiteField.a(result)
        }
        val fieldPolynomial = finiteField.b
        // Row r of powers is row r - 1 multiplied by the column's own element, so powers[r][x]
        // equals x to the r times powers[0][x].
        for (row in 1 until degree) {
            for (column in 0 until fieldSize) {
                powers[row][column] =
                    com.google.common.util.concurrent.t_2.k(powers[row - 1][column], column, fieldPolynomial)
            }
        }
        for (row in 0 until degree) {
            for (column in 0 until fieldSize) {
                // Row r of the check matrix XORs together powers[k] times goppaPoly.d(degree + k -
                // r), for k from 0 to r. With degree 2, row 1 pairs coefficient 1 with powers[0]
                // and coefficient 2 with powers[1].
                for (k in 0..row) {
                    checkMatrix[row][column] = checkMatrix[row][column] xor
                        com.google.common.util.concurrent.t_2.k(
                            powers[k][column],
                            goppaPoly.d(degree + k - row),
                            fieldPolynomial
                        )
                }
            }
        }
        // Each row packs 32 columns into an int, rounded up: 8192 columns give 256 words and 16
        // columns give 1.
        val columnBits = fieldSize + 31
        val binaryMatrix = Array(degree * m) { IntArray(columnBits ushr 5) }
        for (column in 0 until fieldSize) {
            val word = column ushr 5
            val bit = 1 shl (column and 0x1f)
            for (row in 0 until degree) {
                val entry = checkMatrix[row][column]
                for (bitIndex in 0 until m) {
                    if (((entry ushr bitIndex) and 1) != 0) {
                        // Each field entry spreads over m binary rows, highest bit first. With m =
                        // 13, bit 0 of row 0 lands in binary row 12 and bit 12 lands in binary row
                        // 0.
                        val target = binaryMatrix[(row + 1) * m - bitIndex - 1]
                        target[word] = target[word] xor bit
                    }
                }
            }
        }
        val firstBinaryRow = binaryMatrix[0]
        if (firstBinaryRow.size != columnBits shr 5) {
            throw ArithmeticException("Int array does not match given number of columns.")
        }
        val rowCount = binaryMatrix.size
        val rowLength = firstBinaryRow.size
        // Bits past the last column in each row's final word are cleared. When fieldSize is a
        // multiple of 32 the mask is all ones and nothing changes; 16 columns keep only the low 16
        // bits.
        val usedBits = fieldSize and 0x1f
        val lastWordMask = if (usedBits == 0) -1 else (1 shl usedBits) - 1
        for (row in 0 until rowCount) {
            binaryMatrix[row][rowLength - 1] = binaryMatrix[row][rowLength - 1] and lastWordMask
        }

        // The key object receives n, the second integer, the field, the polynomial and the
        // permutation decoded above.
        val keyParams = e30.b(true, digest)
        keyParams.c = n
        keyParams.d = privDER.b
        keyParams.e = finiteField
        keyParams.f = goppaPoly
        keyParams.g = permutation

        // Squaring matrix rows, reduced modulo the polynomial
        val squareCoefficients = goppaPoly.c
        var squareDegree = squareCoefficients.size - 1
        if (squareCoefficients[squareDegree] == 0) {
            squareDegree = -1
        }
        val squareRows = arrayOfNulls<g30.e>(squareDegree)
        // For i below half, x to the 2i already has a lower degree than the polynomial and is
        // stored as is. From half on, it is reduced by long division. With degree 4, rows 0 and 1
        // are 1 and x squared, while rows 2 and 3 are x^4 and x^6 reduced.
        val half = squareDegree shr 1
        for (i in 0 until half) {
            val exponent = i shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            squareRows[i] = g30.e(finiteField, monomial)
        }
        for (i in half until squareDegree) {
            val exponent = i shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            val dividendPoly = g30.e(finiteField, monomial)
            val dividend = dividendPoly.c
            val divisor = goppaPoly.c
            val divisorDegree = g30.e.b(divisor)
            if (divisorDegree == -1) {
                throw ArithmeticException("Division by zero")
            }
            val length = dividend.size
            var remainder = IntArray(length)
            val headDegree = g30.e.b(divisor)
            val headInverse = finiteField.a(if (headDegree == -1) 0 else divisor[headDegree])
            System.arraycopy(dividend, 0, remainder, 0, length)
            // Each pass cancels the remainder's leading term. The factor is that coefficient times
            // headInverse, the divisor is shifted up by the degree gap, and the scaled divisor is
            // combined into the remainder with dividendPoly.a. In characteristic two, adding and
            // subtracting are the same. The loop stops once the remainder's degree falls below the
            // divisor's.
            while (divisorDegree <= g30.e.b(remainder)) {
                val remainderDegree = g30.e.b(remainder)
                val factor = com.google.common.util.concurrent.t_2.k(
                    if (remainderDegree == -1) 0 else remainder[remainderDegree],
                    headInverse,
                    fieldPolynomial
                )
                val shift = g30.e.b(remainder) - divisorDegree
                val currentDivisorDegree = g30.e.b(divisor)
                val shifted: IntArray
                if (currentDivisorDegree == -1) {
                    shifted = IntArray(1)
                } else {
                    shifted = IntArray(currentDivisorDegree + shift + 1)
                    System.arraycopy(divisor, 0, shifted, shift, currentDivisorDegree + 1)
                }
                remainder = dividendPoly.a(dividendPoly.e(factor, shifted), remainder)
            }
            squareRows[i] = g30.e(finiteField, remainder)
        }

        // Invert the squaring matrix by Gauss-Jordan elimination
        val matrixCoefficients = goppaPoly.c
        var size = matrixCoefficients.size - 1
        if (matrixCoefficients[size] == 0) {
            size = -1
        }
        val matrix = arrayOfNulls<g30.e>(size)
        // Each row gets its own coefficient array, so the elimination below leaves squareRows
        // untouched.
        for (i in size - 1 downTo 0) {
            val source = squareRows[i]!!
            val copy = g30.e()
            copy.a = source.a
            copy.b = source.b
            val sourceCoefficients = source.c
            val copied = IntArray(sourceCoefficients.size)
            System.arraycopy(sourceCoefficients, 0, copied, 0, sourceCoefficients.size)
            copy.c = copied
            matrix[i] = copy
        }
        val inverse = arrayOfNulls<g30.e>(size)
        // inverse starts as the identity: row i is the monomial with a 1 at index i.
        for (i in size - 1 downTo 0) {
            val unit = g30.e()
            unit.a = finiteField
            unit.b = i
            val unitCoefficients = IntArray(i + 1)
            unit.c = unitCoefficients
            unitCoefficients[i] = 1
            inverse[i] = unit
        }
        for (i in 0 until size) {
            // A zero pivot is replaced by swapping in the first lower row with a non-zero entry in
            // column i, and the matching inverse rows are swapped to keep both sides in step. If
            // no such row exists, the squaring matrix cannot be inverted and an exception is
            // thrown.
            if (matrix[i]!!.d(i) == 0) {
                var found = false
                for (j in i + 1 until size) {
                    if (matrix[j]!!.d(i) != 0) {
                        val swapRow = matrix[i]
                        matrix[i] = matrix[j]
                        matrix[j] = swapRow
                        val swapInverse = inverse[i]
                        inverse[i] = inverse[j]
                        inverse[j] = swapInverse
                        found = true
                        break
                    }
                }
                if (!found) {
                    throw ArithmeticException("Squaring matrix is not invertible.")
                }
            }
            // After a check that it is a field element, finiteField.a of the pivot entry is used
            // to scale both the pivot row and its inverse row.
            val pivotFactor = finiteField.a(matrix[i]!!.d(i))
            val pivotRow = matrix[i]!!
            if (!pivotRow.a.b(pivotFactor)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            pivotRow.c = pivotRow.e(pivotFactor, pivotRow.c)
            pivotRow.c()
            val pivotInverse = inverse[i]!!
            if (!pivotInverse.a.b(pivotFactor)) {
                throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
            }
            pivotInverse.c = pivotInverse.e(pivotFactor, pivotInverse.c)
            pivotInverse.c()
            // Each other row with a non-zero entry in column i has that coefficient times the
            // pivot row added, and its inverse row gets the same multiple of the pivot's inverse
            // row. In characteristic two, this addition also acts as subtraction.
            for (j in 0 until size) {
                if (j != i) {
                    val coefficient = matrix[j]!!.d(i)
                    if (coefficient != 0) {
                        val sourceRow = matrix[i]!!
                        val rowField = sourceRow.a
                        if (!rowField.b(coefficient)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledRow = g30.e(rowField, sourceRow.e(coefficient, sourceRow.c))
                        val sourceInverse = inverse[i]!!
                        val inverseField = sourceInverse.a
                        if (!inverseField.b(coefficient)) {
                            throw ArithmeticException("Not an element of the finite field this polynomial is defined over.")
                        }
                        val scaledInverse = g30.e(inverseField, sourceInverse.e(coefficient, sourceInverse.c))
                        val targetRow = matrix[j]!!
                        targetRow.c = targetRow.a(targetRow.c, scaledRow.c)
                        targetRow.c()
                        val targetInverse = inverse[j]!!
                        targetInverse.c = targetInverse.a(targetInverse.c, scaledInverse.c)
                        targetInverse.c()
                    }
                }
            }
        }
        return keyParams
    }

    /**
     * Returns the first entry of the configuration's locale list. Configuration.getLocales needs
     * API level 24 or later.
     */
    @JvmStatic
    fun getPrimaryLocale(configuration: Configuration): Locale {
        return configuration.locales.get(0)
    }

    /**
     * Returns the last value of the progression that runs from minInclusive toward maxExclusive in
     * steps of stepSize; this can be maxExclusive itself. For 0, 10, 3 it gives 10 - ((1 - 0) mod
     * 3) = 9. For 10, 0, -3 it gives 0 + ((1 - 0) mod 3) = 1, the last of 10, 7, 4, 1. An empty
     * range returns maxExclusive, and a zero step throws.
     */
    @JvmStatic
    fun alignToStep(
        minInclusive: Int, maxExclusive: Int, stepSize: Int
    ): Int {
        if (stepSize > 0) { // Regular range
            if (minInclusive < maxExclusive) {
                // Remainders are shifted into 0 until stepSize because Kotlin's % keeps the
                // dividend's sign: -7 % 3 is -1, which normalizes to 2.
                val normalized = maxExclusive % stepSize
                val normalizedMaxExclusive =
                    if (normalized < 0) stepSize + normalized else normalized
                val normalizedMin = minInclusive % stepSize
                val normalizedMinInclusive = if (normalizedMin < 0) stepSize + normalizedMin else normalizedMin
                val oneInsideRange = (normalizedMaxExclusive - normalizedMinInclusive) % stepSize
                return maxExclusive - (if (oneInsideRange < 0) stepSize + oneInsideRange else oneInsideRange)
            }
        } else if (stepSize < 0) {     // Reverse range
            if (minInclusive > maxExclusive) {
                val normalizedMax = -stepSize
                val normalizedMinInclusive = (minInclusive % normalizedMax).let { if (it < 0) normalizedMax + it else it }
                val normalizedMaxExclusive = (maxExclusive % normalizedMax).let { if (it < 0) normalizedMax + it else it }
                val oneInsideRange = (normalizedMinInclusive - normalizedMaxExclusive) % normalizedMax
                return maxExclusive + (if (oneInsideRange < 0) normalizedMax + oneInsideRange else oneInsideRange)
            }
        } else { // 0
            throw IllegalArgumentException("Step is zero.")
        } // If a range/reverse range can be created between min and max, align to step. Otherwise return max
        return maxExclusive
    }

    /**
     * Synchronized so that concurrent calls do not interleave their field writes. Only the first
     * call sets appContext, while every call rewrites both flags and the wo.b fields. The two
     * helper objects are set up only while their n field is null, so repeat calls leave them
     * alone.
     */
    @JvmStatic
    @Synchronized
    fun initSdk(context: Context, config: AppConstants) {
        if (appContext == null) {
            appContext = context.applicationContext
        }
        wo.b.i("com.realtek.sdk:rtk-core:1.7.4", true)
        isDebugMode = config.b
        isInitialized = true
        // config.d is cast to String?, so a non-string value throws ClassCastException.
        val appKey = config.d as String?
        val enabled =
            config.c
        wo.b.a = appKey
        wo.b.b = enabled
        wo.b.c = 1
        // The config's toString is logged here, and a device summary follows at the end.
        wo.b.d(config.toString())

        if (no.c_2.n == null) {
            no.c_2.h(appContext)
        }

        if (com.realsil.sdk.core.bluetooth.connection.le.a_2.n == null) {
            com.realsil.sdk.core.bluetooth.connection.le.a_2.h(appContext)
        }

        // no.b.e runs on every call, unlike the two guarded setups above it.
        no.b.e(appContext)
        wo.b.d(
            "DeviceInfo{" + "SDK_INT: " + Build.VERSION.SDK_INT + "\nDevice name: " + Build.DEVICE + "\nAndroid Version: " + Build.VERSION.RELEASE + "\nManufacture: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL + "\nsupportedABIS: " + Arrays.toString(
                Build.SUPPORTED_ABIS
            ) + "}"
        )
    }

    /**
     * Resolves the Realm class name for clazz through the mediator and looks up its class key in
     * the realm's schema. It then converts args into native query arguments using a temporary
     * allocator and parses the query string natively. The parsed pointer is wrapped in jw.e
     * together with the key, mediator, realm reference and class. realm must also be a b4.g whose
     * b_3 is a c5.s_2, or the casts throw.
     */
    @JvmStatic
    fun createQuery(realm: io.realm.kotlin.internal.p_2, clazz: kotlin.reflect.KClass<*>, query: String, vararg args: Any?): jw.e {
        val owner = (realm as b4.g).b_3 as c5.s_2
        val className: String = (owner.d as io.realm.kotlin.internal.SharedCallbacks).d(clazz).c()
        val realmReference = realm.c()
        val classKey: Long = realm.c().b().c(className).b
        val mediator = owner.d as io.realm.kotlin.internal.SharedCallbacks
        val allocator = ic.c_2(4, 0.toByte())
        val queryArgs = s00.a_2.d(allocator, args)
        val queryPointer: LongPointerWrapper<Any?>
        try {
            val pointer = realmReference.o()
            val realmPointer = (pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`()
            val argList: realm_query_arg_t = queryArgs.b
            // queryArgs.a is passed as the argument count, followed by the native argument list.
            val realmQueryParse = realmcJNI.realm_query_parse(
                realmPointer,
                classKey,
                query,
                queryArgs.a,
                argList.a,
                argList
            )
            queryPointer = LongPointerWrapper(realmQueryParse)
        } catch (e: IndexOutOfBoundsException) {
            // An IndexOutOfBoundsException from parsing becomes an IllegalArgumentException with
            // the same message and cause.
            throw IllegalArgumentException(e.message, e.cause)
        } finally {
            // The allocator is released whether or not the parse succeeds.
            allocator.N()
        }
        return jw.e(classKey, mediator, realmReference, queryPointer, clazz)
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable, and
     * null, returns normally so the caller can handle it.
     */
    @JvmStatic
    fun rethrowFatal(throwable: Throwable?) {
        if (throwable is VirtualMachineError) {
            throw throwable
        } else if (throwable is ThreadDeath) {
            throw throwable
        } else if (throwable is LinkageError) {
            throw throwable
        }
    }

    /**
     * Puts a single-locale list into the configuration object that this Resources returns, then
     * applies it with updateConfiguration using the current display metrics.
     */
    @JvmStatic
    fun setLocale(resources: Resources, locale: Locale) {
        val config = resources.configuration
        val localeList = LocaleList(locale)
        config.setLocales(localeList)

        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
