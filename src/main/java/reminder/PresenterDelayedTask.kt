package reminder

/**
 * Runs one second after the user changed a row of the settings screen (the kind says which change:
 * 0 a vibration strength, 2 a switch or a picked time; each ends the same way) and ends that change: from then on the
 * watch's state events update the rows again.
 */
class PresenterDelayedTask(val presenter: UniversalSettingsPresenter, val kind: Int) : Runnable {
    override fun run() {
        presenter.changed = false
    }
}
