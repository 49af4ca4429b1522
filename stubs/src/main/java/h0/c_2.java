// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package h0;

/** Which stages run. */
public enum c_2 {
    Compare_stages, CompareErase_stages, Erase_stages, All_stages
}
