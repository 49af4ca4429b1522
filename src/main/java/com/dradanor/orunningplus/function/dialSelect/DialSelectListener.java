package com.dradanor.orunningplus.function.dialSelect;

/**
 * Declares no methods, so implementing it places no obligation on a class.
 */
public interface DialSelectListener {
}
