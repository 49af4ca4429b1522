// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package i0;

/** The stage that sets the agent. */
public class c_2 extends h0.b {
    public final e0.e manager;
    public final Object agent;
    public final int kind;

    public c_2(e0.e manager, Object agent, int kind) {
        this.manager = manager;
        this.agent = agent;
        this.kind = kind;
    }
}
