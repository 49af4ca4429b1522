// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package d0;

/** The update roles; a() gives a role's code. */
public enum a_2 {
    AGENT(1);

    private final int code;

    a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
