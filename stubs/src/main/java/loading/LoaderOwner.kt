// Stand-in for the library class whose class loader app.parcel.write.ParcelWriter (loadClassSafely) loads classes with; no served package has it under this name.
package loading

class LoaderOwner
