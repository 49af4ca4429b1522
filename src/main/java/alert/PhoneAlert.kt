package alert

/** The phone finder, [rm.PhoneFinder]. */
typealias PhoneAlert = rm.PhoneFinder
