// Stand-in for a library interface (bytes to text) that app.support.KeyStoreManager implements; no served package has it under this name.
package encoding;

/** Encodes bytes as text. */
public interface ByteEncoder {
    String encode(byte[] value);
}
