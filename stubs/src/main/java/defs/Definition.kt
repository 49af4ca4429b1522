// Stand-in for a definition that TaggedHandler (its definition-set kind) adds to its set; no served package has it under this name.
package defs

/** A named definition. */
open class Definition(@JvmField val name: String)
