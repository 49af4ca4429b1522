package switches

/** Told when a SwitchButton is turned on or off. */
typealias SwitchCheckedListener = com.suke.widget.SwitchButton.OnCheckedChangeListener
