/*
 * X.509 public key that holds parsed params. Its encoding is built from keyInfo on first use and
 * cached, and serialization stores only those bytes. readObject parses them again with
 * PublicKeyInfo and PublicKeyFactory to restore keyInfo and algorithm, while equals and hashCode
 * both derive from getEncoded.
 */
package crypto.key;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.util.g;

import app.device.DriveClient;
import keyparams.ParameterSet;
import keyparams.PublicKeyParams;
import keys.PublicKeyFactory;
import proto.util.ProtoUtils;
import x509.PublicKeyInfo;

public final class EncodedPublicKey implements PublicKey, Key {
    private static final long serialVersionUID = 1L;

    public transient String algorithm;
    public transient byte[] encoded;

    public transient PublicKeyParams keyInfo;

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
        // Must read the single byte-array object that writeObject appends after
        // defaultWriteObject.
        PublicKeyInfo info = PublicKeyInfo.getInstance((byte[]) stream.readObject());
        PublicKeyParams key = (PublicKeyParams) PublicKeyFactory.createKey(info);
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
        if (o instanceof EncodedPublicKey) {
            EncodedPublicKey other = (EncodedPublicKey) o;
            // Compares byte by byte, so separately parsed instances of the same key are equal.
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
            // Requires keyInfo to be set first; the result is cached, so later calls reuse it.
            this.encoded = ProtoUtils.encodePrivateKey(this.keyInfo);
        }
        return DriveClient.cloneBytes(this.encoded);
    }

    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final int hashCode()
    {
        return DriveClient.hashBytes(this.getEncoded());
    }
}
