package bean

/** One contact as it is sent to the watch: its place in the whole list and in its letter group. */
class ContactInfo(val type: Int) {
    var total: Int = 0
    var index: Int = 0
    var name: String? = ""
    var phone: String? = ""
    var letter: String = ""
    var groupIndex: Int = 0

    override fun toString(): String =
        "ContactInfo(type=$type, total=$total, index=$index, name=$name, phone=$phone, letter=$letter, groupIndex=$groupIndex)"
}
