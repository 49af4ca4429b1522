package xq

/** Told when a SwitchButton is turned on or off. */
typealias CheckedChangeListener = com.suke.widget.SwitchButton.OnCheckedChangeListener
