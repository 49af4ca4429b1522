package finder

/** The phone finder, [findphone.PhoneFinder]. */
typealias PhoneFinder = findphone.PhoneFinder
