// Stand-in for the library default entry that SharedHelpers.putDefault stores; no served package has it under
// this name. It holds the code it is given.
package defaults

class DefaultEntry(val code: Int)
