/*
 * Points switchbutton callers to the SwitchButton checked-change listener type kept in switches.
 */
package switchbutton

typealias SwitchCheckedListener = switches.SwitchCheckedListener
