/*
 * Wraps one property as a delegate function, so invoking it with a receiver reads that property
 * through its get.
 */
package app.reflect2

import reflect.DelegateFunction

class KPropertyDelegateFunction(@JvmField val property: KProperty1Impl): KCallableBase(), DelegateFunction {
    override fun asProperty(): KPropertyBase = property

    /**
     * 调用get方法取值
     * @param receiver Any?
     * @return Any?
     */
    override fun invoke(receiver: Any?): Any? {
        return property.get(receiver)
    }

}
