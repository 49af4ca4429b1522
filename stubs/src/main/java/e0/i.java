// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package e0;

/** A message for the OTA manager (c). */
public class i {
    public Object c;

    public i(Object manager) {
        this.c = manager;
    }
}
