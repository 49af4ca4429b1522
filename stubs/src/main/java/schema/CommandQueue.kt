// Stand-in for hash-tree signature (XMSS) state internals that SharedUtils (buildTree, computeTreeNode) calls; no served package has them under this name.
package schema

import hashing.HashFunctions

/** The scheme's state the tree code reads: its parameters, public seed and hash functions. */
class CommandQueue(@JvmField val params: Any?, @JvmField val seed: ByteArray, @JvmField val hasher: HashFunctions)
