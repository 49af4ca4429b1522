// Stand-in for kotlin-reflect internals (a class descriptor) that app.parcel.write.ByteUtil (internalNameOf) takes; no served package has them under this name.
package declarations

/** A class declaration. */
interface ClassDeclaration
