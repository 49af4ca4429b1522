package task

/**
 * A dial push task as the custom dial screen holds it (CustomDialActivity.dialTask, which starts
 * as null); the screen calls no members of it.
 */
class DialTask
