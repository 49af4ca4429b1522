// Stand-in for the Kotlin-to-Java class mapping that TaskHolder (kind 21) calls; no served package has it under this name.
package app.classmapping

object JavaClassMapping {
    @JvmStatic
    fun javaClassOf(key: app.kclass.KClassRef): Class<*> = key.jClass
}
