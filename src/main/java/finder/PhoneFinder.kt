package finder

/** The phone finder, [rm.PhoneFinder]. */
typealias PhoneFinder = rm.PhoneFinder
