// Stand-in for hash-tree signature (XMSS) state internals that SharedUtils (buildTree, computeTreeNode) calls, and for
// the Alibaba agent's data sender that bt.connect.AgentManager makes (ConnectStatusHandler clears it); no served package
// has them under this name.
package schema

import hashing.HashFunctions

class CommandQueue private constructor(
    /** The scheme's parameters (the tree code). */
    @JvmField val params: Any?,
    private val seedOrNull: ByteArray?,
    private val hasherOrNull: HashFunctions?,
    /** The watch operator the agent's data goes through, and the agent's input (the sender). */
    @JvmField val manager: Any?,
    @JvmField val input: Any?
) {
    /** The scheme's state the tree code reads: its parameters, public seed and hash functions. */
    constructor(params: Any?, seed: ByteArray, hasher: HashFunctions) : this(params, seed, hasher, null, null)

    /** The agent's sender: the watch operator and the agent's input; the queued data waits in [queue]. */
    constructor(manager: Any?, input: Any?) : this(null, null, null, manager, input)

    val seed: ByteArray
        get() = seedOrNull ?: throw UnsupportedOperationException("this queue holds no hash-tree state")

    val hasher: HashFunctions
        get() = hasherOrNull ?: throw UnsupportedOperationException("this queue holds no hash-tree state")

    /** The agent's data waiting to be sent. */
    @JvmField
    val queue: java.util.concurrent.LinkedBlockingQueue<Any?> = java.util.concurrent.LinkedBlockingQueue()

    /** The watch callback the sender registered on the operator, if any. */
    @JvmField
    var watchCallback: Any? = null
}
