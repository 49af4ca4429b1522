/*
 * Two more names for the string helpers in text.StringUtils.
 */
package textutil

typealias TextViews = text.StringUtils
typealias TextViewHelper = text.StringUtils
