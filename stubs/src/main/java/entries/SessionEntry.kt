// Stand-ins for the library map entries that SharedHelpers.putSessionEntry and putEntry store; no served package
// has them under these names. They hold what they are given.
package entries

import session.Session

class SessionEntry(val slot: Int, val value: Int, val session: Session)

class NamedEntry(val count: Int, val name: String)
