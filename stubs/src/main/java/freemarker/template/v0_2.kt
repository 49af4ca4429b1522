// Stand-in for freemarker internals (the stack-trace writer TemplateException prints through) that schema.MessageHandler implements; the served freemarker keeps it private.
package freemarker.template

/** Writes a stack trace: c() the trace of a throwable, d() a line end, e() text, h() a line. */
interface v0_2 {
    fun c(p0: Throwable?)
    fun d()
    fun e(p0: String?)
    fun h(p0: String?)
}
