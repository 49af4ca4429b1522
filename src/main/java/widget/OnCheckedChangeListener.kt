package widget

/** Told when a SwitchButton is turned on or off. */
typealias OnCheckedChangeListener = com.suke.widget.SwitchButton.OnCheckedChangeListener
