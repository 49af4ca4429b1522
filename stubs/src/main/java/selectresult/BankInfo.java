// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector reads (the
// selection value of one bank); // no served package has them under this name.
package selectresult;

public class BankInfo {
    public int value;
}
