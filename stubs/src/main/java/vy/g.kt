// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package vy

import kotlin.reflect.KProperty

/** One rendering option: getValue gives its current value. */
class Option(@JvmField var value: Any?) {
    fun getValue(thisRef: Any?, property: KProperty<*>?): Any? = value
}

/** The renderer options. */
class k_2 {
    @JvmField val G = Option(false)
    @JvmField val i = Option(true)
    @JvmField val x = Option(false)
    @JvmField val o = Option(false)
    @JvmField val P = Option(false)
    @JvmField val A = Option(false)
    @JvmField val q = Option(false)
    @JvmField val g = Option(false)
    @JvmField val T = Option(true)
    @JvmField val O = Option(false)
    @JvmField val l = Option(false)
    @JvmField val k = Option(false)
    @JvmField val H = Option(p_2.values()[0])
    @JvmField var debugMode = false

    /** Whether the containing declaration is rendered. */
    fun n(): Boolean = debugMode

    /**
     * Every entry is null in this stub, where kotlin-reflect keeps the option properties here.
     */
    companion object {
        /** The option properties, by index. */
        @JvmField
        val Y: Array<KProperty<*>?> = arrayOfNulls(45)
    }
}

/** Modifiers the renderer may write. */
enum class h { INNER, DATA, INLINE, VALUE, FUN }

/** How property accessors are rendered. */
enum class p_2 { NONE, DEBUG, FULL }

/** The descriptor renderer: a holds its options. */
class g(@JvmField val a: k_2) {
    private val modifiers: Set<h> = h.values().toSet()

    fun r(): Boolean = false
    fun u(): Boolean = a.debugMode
    fun q(): Set<h> = modifiers

    /** A keyword as written. */
    fun H(keyword: String): String = keyword

    /** Writes a modifier keyword when it applies. */
    fun M(builder: StringBuilder, applies: Boolean, keyword: String) {
        if (applies) builder.append(keyword).append(" ")
    }

    fun S(name: Any?, kind: String, builder: StringBuilder) {
        builder.append(kind).append(" ").append(name)
    }

    /**
     * This method and each one down to V throw UnsupportedOperationException, where
     * kotlin-reflect's descriptor renderer writes the rendered parts of a declaration into the
     * builder.
     */
    fun O(descriptor: Any?, builder: StringBuilder, withPrefix: Boolean): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun B(receivers: Any?, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun y(builder: StringBuilder, descriptor: Any?, target: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun g0(visibility: Any?, builder: StringBuilder): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun K(modality: Any?, builder: StringBuilder, defaultModality: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun J(descriptor: Any?, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun N(name: Any?, asDeclaration: Boolean): String = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun c0(typeParameters: Any?, builder: StringBuilder, withSpace: Boolean): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun z(descriptor: Any?, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun f0(parameters: Any?, synthesized: Boolean, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun h0(typeParameters: Any?, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun X(type: Any?): String = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun I(builder: StringBuilder, descriptor: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun a0(typeParameter: Any?, builder: StringBuilder, topLevel: Boolean): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun e0(parameter: Any?, includeName: Boolean, builder: StringBuilder, topLevel: Boolean): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun L(builder: StringBuilder, descriptor: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun R(builder: StringBuilder, descriptor: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun U(builder: StringBuilder, descriptor: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
    fun V(builder: StringBuilder, descriptor: Any?): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

    companion object {
        // n and v throw as well, so rendering a property or looking up a class through them fails
        // here.
        @JvmStatic
        fun n(renderer: g, property: Any?, builder: StringBuilder): Unit = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

        @JvmStatic
        fun v(klass: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

        /** Adds a space unless the text already ends with one. */
        @JvmStatic
        fun W(builder: StringBuilder) {
            if (builder.isEmpty() || builder[builder.length - 1] != ' ') builder.append(' ')
        }
    }
}

/** Renders one element for a joined list; kind 1 renders a supertype. */
class f(private val renderer: g, private val kind: Int) : (Any?) -> CharSequence {
    /**
     * Any element goes to X, which throws in this stub, so a joined list of rendered elements
     * fails here.
     */
    override fun invoke(element: Any?): CharSequence = renderer.X(element)
}

/** The renderer of value-parameter arguments. */
object d {
    /**
     * This lambda throws on any argument, where kotlin-reflect renders the value-parameter
     * argument as text.
     */
    @JvmField
    val n: (Any?) -> CharSequence = { throw UnsupportedOperationException("kotlin-reflect internals are not part of this build") }
}
