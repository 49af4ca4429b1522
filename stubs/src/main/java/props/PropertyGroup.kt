// Stand-in for the library property group that ViewHelper.addAndCreate adds to a list and creates anew; no
// served package has it under this name.
package props

class PropertyGroup
