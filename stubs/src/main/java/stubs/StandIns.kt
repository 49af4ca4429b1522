// Marks the stubs module: stand-ins for outside code that can't be had here (see README).
package stubs

object StandIns
