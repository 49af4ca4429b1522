package parcel

/** One contact as it goes to the watch: a name of at most 32 characters and a number of at most 20. */
data class ContactParcel(val name: String, val number: String)
