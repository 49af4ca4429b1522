/*
 * Names the smart refresh layout's spinner style and refresh state constants in this package.
 */
package refreshconstant

typealias SpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle
typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
