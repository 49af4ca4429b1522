/*
 * Groups independent @JvmStatic helpers for signature lookup, visibility and kind mapping, key
 * encoding, realm state queries and argument checks. The object holds no state, so each result
 * depends only on the arguments given.
 */
package proto.util

object ProtoUtils {

	@JvmStatic
	fun findPropertySignature(
            proto: py.g0_2,
            nameResolver: ry.f,
            typeTable: io.reactivex.internal.operators.completable.f,
            deserializeCompanionObjectPropertiesFromClasses: Boolean = false,
            useTypeTableInCompanionObjectCheck: Boolean = false,
            checkCompanionObjectTypeTable: Boolean = true
    ): ny.o_2?
	{
		// If this lookup yields null, the function returns null at once.
		val signature: sy.e = org.slf4j.helpers.g.g(proto, sy.k_2.d) ?: return null
		// With this flag set, the result comes only from the field lookup or is null, and the
		// later branch is skipped.
		if (deserializeCompanionObjectPropertiesFromClasses)
		    {
			val field = ty.h.b(
                    proto, nameResolver, typeTable, checkCompanionObjectTypeTable)
					       ?: return null
			return sg.b.f(field)
		}
		// Joins the two resolved strings, so a name "get" with desc "()I" gives "get()I".
		if (useTypeTableInCompanionObjectCheck && signature.t())
		    {
			val syntheticMethod = signature.o()
			val name = nameResolver.getString(syntheticMethod.i())
			val desc = nameResolver.getString(syntheticMethod.h())
			return ny.o_2(name + desc)
		}
		return null
	}



	@JvmStatic
	fun toDescriptorVisibility(memberVisibility: py.e1_2?): fy.o_2
	{
		// A null or unlisted visibility falls to else and maps to the same value as PRIVATE.
		return when (memberVisibility)
		{
			py.e1_2.INTERNAL -> vx.o_2.d
			py.e1_2.PRIVATE  -> vx.o_2.a
			py.e1_2.PRIVATE_TO_THIS -> vx.o_2.b
			py.e1_2.PROTECTED -> vx.o_2.c
			py.e1_2.PUBLIC -> vx.o_2.e_2
			py.e1_2.LOCAL    -> vx.o_2.f
			else -> vx.o_2.a
		}

	}

	@JvmStatic
	fun encodePrivateKey(p: m10.a_2, s: e10.u_2): ByteArray?
	{
		// A false flag makes require throw IllegalArgumentException, while a failure during
		// encoding returns null instead.
		require(p.a) { "public key found" }
		return try
		{
			val asn1 = gh.b.i(p, s)
			val encoded = asn1.g()
			encoded
		} catch (_: Exception)
		{
			null
		}
	}

	@JvmStatic
	fun encodePublicKey(p: m10.a_2): ByteArray?
	{

		require(!p.a) { "private key found" }
		return try
		{
			val asn1 = le.i.d(p)
			val public = asn1.g()
			public
		} catch (_: Exception)
		{
			null
		}
	}

	@JvmStatic
	fun isRealmWritable(realm: io.realm.kotlin.internal.w1_2): Boolean
	{
		return realm.m().g()
	}

	@JvmStatic
	fun isRealmClosed(realm: io.realm.kotlin.internal.w1_2): Boolean
	{
		return realm.m().isClosed()
	}

	@JvmStatic
	fun getRealmVersion(realm: io.realm.kotlin.internal.w1_2): dw.e
	{
		return realm.m().version()
	}

	@JvmStatic
	fun decodeRequirements(proto: py.d1_2): ry.g
	{
		// A zero count returns the shared constant, and otherwise a new instance is built from
		// h().
		return if (proto.g() == 0)
		{
			ry.g.b
		} else
		{
			val v = proto.h()
			return ry.g(v)
		}
	}

	@JvmStatic
	fun toKindCode(kind: py.z_2?): Int
	{
		// FUN and any null or unlisted kind all give 1.
		return when (kind)
		{
			py.z_2.FUN   -> 1
			py.z_2.OBJECT    -> 2
			py.z_2.INTERFACE -> 3
			py.z_2.CLASS     -> 4
			else    -> 1
		}
	}

	@JvmStatic
	fun findMatchingValue(value: Int): Int
	{
		// Inputs 0 to 5 return value + 1, so 2 gives 3, and any other input gives 1.
		val values = intArrayOf(1, 2, 3, 4, 5, 6)
		for (v in values)
		{
			if (v - 1 == value)
			{
				return v
			}
		}
		return 1
	}

	@JvmStatic
	fun checkArgument(condition: Boolean, message: String?, vararg args: Any?)
	{
		if (!condition)
		{
			// The message is formatted with args only when the check fails.
			throw IllegalArgumentException(yg.c_2.f(message, *args))
		}
	}
}
