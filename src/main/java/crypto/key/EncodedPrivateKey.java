/*
 * PKCS#8 private key whose state is the parsed params plus attributes. The encoded form is built
 * on the first getEncoded call and then cached. Serialization writes only those bytes after the
 * default fields, and readObject parses them back. Because equals and hashCode both rest on
 * getEncoded, they stay consistent across a round trip.
 */
package crypto.key;

import asn1.ChartListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.util.g;

import app.crypto.KeyUtil;
import app.device.DriveClient;
import keyparams.ParameterSet;
import keyparams.PrivateKeyParams;
import pkcs8.PrivateKeyInfo;
import proto.util.ProtoUtils;

public final class EncodedPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;

    public transient String algorithm;
    public transient byte[] encoded;

    public transient PrivateKeyParams keyInfo;
    public transient ChartListener attributes;

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
        // Reads the single byte-array object that writeObject appended; encoded stays null and is
        // rebuilt when first needed.
        PrivateKeyInfo info = PrivateKeyInfo.getInstance((byte[]) stream.readObject());
        PrivateKeyParams key = (PrivateKeyParams)KeyUtil.createPrivateKey(info);
        this.attributes = info.attributes;
        this.keyInfo = key;
        this.algorithm = g.b(((ParameterSet)key.parameters).name);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.defaultWriteObject();
        stream.writeObject(this.getEncoded());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof EncodedPrivateKey) {
            EncodedPrivateKey other = (EncodedPrivateKey) o;
            return Arrays.equals(this.getEncoded(), other.getEncoded());
        }
        return false;
    }

    public final String getAlgorithm()
    {
        return this.algorithm;
    }

    public final byte[] getEncoded()
    {
        if (this.encoded == null) {
            // Built from keyInfo and attributes, so both must already be set, as generatePrivate
            // and readObject do.
            this.encoded = ProtoUtils.encodePublicKey(this.keyInfo, this.attributes);
        }
        // Returns the result of cloneBytes on the cached array rather than the field itself.
        return DriveClient.cloneBytes(this.encoded);
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same bytes that equals compares, so equal keys give equal hashes.
        return DriveClient.hashBytes(this.getEncoded());
    }
}
