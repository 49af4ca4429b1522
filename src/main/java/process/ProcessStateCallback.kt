package process

/** Something that follows whether the app is in the foreground. */
interface ProcessStateCallback
