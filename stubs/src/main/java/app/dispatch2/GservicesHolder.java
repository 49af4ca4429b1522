// Stand-in for the Google services settings reader's context holder (Gservices internals) that DispatchCallback (lookupValue) uses; no served package has it under this name.
package app.dispatch2;

/** Holds the context (b_3) whose content resolver the settings are read through. */
public final class GservicesHolder {
    public final Object b_3;

    public GservicesHolder(Object context) {
        this.b_3 = context;
    }
}
