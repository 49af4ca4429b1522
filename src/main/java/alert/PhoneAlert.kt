package alert

/** The phone finder, [findphone.PhoneFinder]. */
typealias PhoneAlert = findphone.PhoneFinder
