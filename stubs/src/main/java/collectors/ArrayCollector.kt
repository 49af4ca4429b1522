// Stand-in for the kotlin-reflect annotation-array collector that io.realm.kotlin.internal.SharedCallbacks (visitArray) returns; kotlin-reflect has no public class for it.
package collectors

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Collects the elements of one annotation array argument. */
class ArrayCollector(val owner: Any, val kind: Int) : KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    val elements = ArrayList<Any?>()

    override fun visit(value: Any?) {
        elements.add(value)
    }

    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
        elements.add(enumEntryName)
    }

    override fun visitClassLiteral(value: ClassLiteralValue) {
        elements.add(value)
    }

    override fun visitAnnotation(classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? = null

    override fun visitEnd() {}
}
