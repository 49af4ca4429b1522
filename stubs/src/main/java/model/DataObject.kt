// Stand-in for the data-object base type that SdkHelper (its to-string kind) describes; no served package has it under this name.
package model

/** An object whose fields are described by reflection. */
open class DataObject
