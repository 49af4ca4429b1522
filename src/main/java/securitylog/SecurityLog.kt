package securitylog

/** Log lines of the credential helpers; messages take {0}, {1}... placeholders. */
typealias SecurityLog = ucslog.UcsLog
