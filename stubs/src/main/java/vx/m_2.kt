// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package vx

/** A visitor over declaration descriptors: each method visits one kind with data D. */
interface m_2<R, D> {
    fun d(property: yx.h0_2, data: D): R
    fun e(fragment: yx.b0_2, data: D): R
    fun f(parameter: yx.r0_2, data: D): R
    fun g(setter: yx.j0_2, data: D): R
    fun i(klass: yx.y_2, data: D): R
    fun j(packageView: yx.w, data: D): R
    fun l(function: t_2, data: D): R
    fun m(declaration: yx.z_2, data: D): R
    fun n(getter: yx.i0_2, data: D): R
    fun o(receiver: yx.u_2, data: D): R
    fun p(typeAlias: yx.f, data: D): R
    fun r(constructor: yx.i, data: D): R
    fun s(typeParameter: yx.h, data: D): R
}

/** A function descriptor. */
interface t_2 {
    fun n0(): List<Any?>
    fun getVisibility(): Any?
    fun isOperator(): Boolean
    fun isInfix(): Boolean
    fun e(): Collection<Any?>
    fun u(): Boolean
    fun isSuspend(): Boolean
    fun isInline(): Boolean
    fun r0(): Boolean
    fun t0(): Boolean
    fun getTypeParameters(): List<Any?>
    fun z(): List<Any?>
    fun e0(): Boolean
    fun getReturnType(): Any?
}

/** A property accessor. */
interface k0_2 : t_2

/** A property descriptor. */
interface l0_2

/** A type alias declared as a class. */
interface q0

/** The kinds of class. a() tells whether the kind has a single instance. */
enum class f {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    fun a(): Boolean = this == ENUM_ENTRY || this == OBJECT
}

/** Modalities. */
enum class x_2 { FINAL, SEALED, OPEN, ABSTRACT }
