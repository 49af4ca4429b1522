package event

/**
 * A message on the app's event bus: a key saying what happened and an optional value.
 * Callers read and write the key also as key, tag, action, message, msg, eventName or device,
 * (and getmCommand() and b), and the value also as value, payload, extra, code, any, a or object; each
 * of those names is the same field.
 */
class EventMessage() {
    @JvmField
    var type: String? = null

    @JvmField
    var data: Any? = null

    constructor(type: String?) : this() {
        this.type = type
    }

    constructor(type: String?, data: Any?) : this(type) {
        this.data = data
    }

    /** A message whose key is a number (the device's sport events 1 to 4): the key is its decimal text. */
    constructor(type: Int) : this(type.toString())

    constructor(type: Int, data: Any?) : this(type.toString(), data)

    var key: String?
        get() = type
        set(value) { type = value }

    var mMsg: String?
        get() = type
        set(value) { type = value }

    var mData: Any?
        get() = data
        set(value) { data = value }

    var tag: String?
        get() = type
        set(value) { type = value }

    var action: String?
        get() = type
        set(value) { type = value }

    var message: String?
        get() = type
        set(value) { type = value }

    var msg: String?
        get() = type
        set(value) { type = value }

    var eventName: String?
        get() = type
        set(value) { type = value }

    var device: String?
        get() = type
        set(value) { type = value }

    var value: Any?
        get() = data
        set(value) { data = value }

    var payload: Any?
        get() = data
        set(value) { data = value }

    var extra: Any?
        get() = data
        set(value) { data = value }

    var code: Any?
        get() = data
        set(value) { data = value }

    var any: Any?
        get() = data
        set(value) { data = value }

    fun getmCommand(): String? = type

    fun getMessageTag(): String? = type

    fun getObjData(): Any? = data

    var b: String?
        get() = type
        set(value) { type = value }

    var a: Any?
        get() = data
        set(value) { data = value }

    var `object`: Any?
        get() = data
        set(value) { data = value }

    override fun toString(): String = "EventMessage(type=$type, data=$data)"
}
