package grouping

import com.dradanor.db.model.ContactModel

/** The contacts whose names start with one letter ("#" for the rest), shown under that letter. */
class ContactGroup(var letter: String, var contacts: ArrayList<ContactModel>?) {
    /** The group's header text: its letter. */
    val header: String
        get() = letter
}
