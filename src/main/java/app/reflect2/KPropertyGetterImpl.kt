/*
 * Property base that is also its own getter. The getter, get and asCallable all read the value of
 * lazyGetter and cast it to StepRecord, so all three share whatever that lazy value yields.
 */
package app.reflect2

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import lazyinit.LazyFactory
import lazyinit.LazyMode
import lazyinit.LazyValue
import reflect.PropertyAccessor
import reflect.PropertyGetter

open class KPropertyGetterImpl : KPropertyBase, PropertyGetter {

    @JvmField
    val lazyGetter: LazyValue<*> = LazyFactory.create(LazyMode.PUBLICATION, PropertyLazyInitializer(this, 0))

    init {
        LazyFactory.create(LazyMode.PUBLICATION, PropertyLazyInitializer(this, 1))
    }

    constructor(container: KDeclarationContainerImpl, descriptor: PropertyDescriptor) : super(container, descriptor)

    constructor(container: KDeclarationContainerImpl, name: String, signature: String, boundReceiver: Any?) :
        super(container, name, signature, boundReceiver)

    final override val getter: PropertyAccessor get() = lazyGetter.value as StepRecord

    final override fun get(): Any? {
        return (lazyGetter.value as StepRecord).call()
    }

    final override fun invoke(): Any? {
        return get()
    }

    final override fun asCallable(): KCallableBase {
        return lazyGetter.value as StepRecord
    }
}
