/*
 * Reads a delegated property's value given the owning object and ProxyState.
 */
package app.delegate;

import app.property.ProxyState;

public interface PropertyDelegate {
    Object getValue(Object thisRef, ProxyState property);
}
