// Stand-in for GMS measurement internals (a flag value reader) that app.support.KeyStoreManager implements; no served package has it under this name.
package app.parcel;

/** Reads one value. */
public interface ClickListenerAdapter {
    Object readValue();
}
