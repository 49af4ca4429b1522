// Stand-in for a zxing-android-embedded internal (the holder of a CameraPreview) that DispatchRunnable (kind 22) calls; no served package has it under this name.
package camera

/** Holds the camera preview given. */
class PreviewHolder(val preview: Any)
