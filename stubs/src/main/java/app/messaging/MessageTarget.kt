// Stand-in for a message receiver that MessageHandler (kind 1) hands message 11 to; no served package has it under this name.
package app.messaging

interface MessageTarget {
    fun onMessage()
}
