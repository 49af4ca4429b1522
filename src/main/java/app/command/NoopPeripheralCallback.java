/*
 * PeripheralCallback subclass that overrides nothing, so every callback keeps its inherited
 * behavior.
 */
package app.command;

import com.realsil.sdk.bbpro.core.peripheral.PeripheralCallback;

public final class NoopPeripheralCallback extends PeripheralCallback {
}
