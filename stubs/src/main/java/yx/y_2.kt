// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package yx

/** A property descriptor. */
interface h0_2

/** A package fragment: e is its name, d_4() its module. */
interface b0_2 {
    val e: Any?
    fun d_4(): Any?
}

/** A value parameter: W0() tells whether it declares a default value, j is its vararg element type. */
interface r0_2 {
    val j: Any?
    fun W0(): Boolean
}

/** A property accessor of a property (V0()). */
interface f0_2 : vx.k0_2 {
    fun V0(): vx.l0_2
}

/** A property setter. */
interface j0_2 : vx.k0_2

/** A property getter. */
interface i0_2 : vx.k0_2

/** A named declaration. */
interface NamedDeclaration {
    fun getName(): Any?
}

/** A class descriptor. */
interface y_2 : NamedDeclaration {
    fun getKind(): vx.f
    fun getVisibility(): Any?
    fun W(): List<Any?>
    fun h(): vx.x_2
    fun r(): Boolean
    fun v0(): Boolean
    fun isInline(): Boolean
    fun i(): Boolean
    fun c0(): Boolean
    fun Y(): Boolean
    fun d_4(): NamedDeclaration?
    fun g(): List<Any?>
    fun v(): t_2?
    fun f(): Any?
    fun l(): TypeConstructor
}

/** The type constructor of a class: e() gives its supertypes. */
interface TypeConstructor {
    fun e(): Collection<Any?>
}

/** A constructor descriptor. */
interface t_2 {
    fun getVisibility(): Any?
    fun z(): List<Any?>
    fun e0(): Boolean
}

/** A module descriptor. */
interface z_2

/** A package view: d is its name, c its module. */
interface w {
    val d: Any?
    val c: Any?
}

/** A receiver parameter. */
interface u_2 : NamedDeclaration

/** A type alias: f is its visibility, g() its type parameters. */
interface f {
    val f: Any?
    fun g(): List<Any?>
}

/** A class constructor: b0() is the class, d() the container, D tells whether it is the primary one. */
interface i : t_2 {
    val D: Boolean
    fun b0(): y_2
    fun d(): y_2
    fun getTypeParameters(): List<Any?>
}

/** A type parameter. */
interface h
