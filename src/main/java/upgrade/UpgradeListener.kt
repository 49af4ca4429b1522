package upgrade

/** Told how a firmware upgrade on the watch goes: its status codes and its progress. */
interface UpgradeListener {
    fun onUpgradeStatus(status: Int)

    fun onUpgradeProgress(progress: Double)
}
