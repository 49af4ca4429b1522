package settingsmvp

/** The settings screen: it can ask the user to confirm leaving the account. */
interface SettingsView : app.mvp.LocationTarget {
    /** Shows the confirmation; [onConfirm] runs when the user agrees. */
    fun showWithdrawDialog(onConfirm: () -> Unit)
}
