// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package w10;

/** A private key structure: version (a), three byte fields and an optional public structure (e). */
public class c_2 {
    public int a;
    public byte[] b;
    public byte[] c;
    public byte[] d;
    public d e;
}
