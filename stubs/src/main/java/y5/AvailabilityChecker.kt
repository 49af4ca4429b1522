// Stand-in for the Play-services availability checker that DeviceSyncHelper (the default kind) keeps; no served package has it under this name.
package y5

class AvailabilityChecker {
    companion object {
        @JvmField
        val defaultInstance = AvailabilityChecker()
    }
}
