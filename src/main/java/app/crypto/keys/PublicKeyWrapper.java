/*
 * Wraps PublicKeyParameters as a java.security.PublicKey with an X.509 SubjectPublicKeyInfo
 * encoding. Serialization stores only the encoded bytes, and readObject parses them and rebuilds
 * the transient parameters through KeyConverter. Equality and the hash code both use a DeviceUtils
 * fingerprint of keyData, so two keys with equal fingerprints compare equal.
 */
package app.crypto.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import encoder.KeyEncoder;

import org.bouncycastle.util.g;

import app.device.DeviceUtils;
import converter.KeyConverter;
import keyparams.AlgorithmName;
import keyparams.PublicKeyParameters;
import x509.SubjectPublicKeyInfo;

public final class PublicKeyWrapper implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient PublicKeyParameters publicKeyParams;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.publicKeyParams = (PublicKeyParameters) KeyConverter.convert(SubjectPublicKeyInfo.getInstance((byte[]) objectInputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicKeyWrapper)) {
            return false;
        }
        // Only keyData goes into the comparison; the parameters object is not consulted.
        return Arrays.equals(DeviceUtils.fingerprint(this.publicKeyParams.keyData), DeviceUtils.fingerprint(((PublicKeyWrapper) obj).publicKeyParams.keyData));
    }

    @Override
    public final String getAlgorithm() {
        return g.b(((AlgorithmName) this.publicKeyParams.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.encode(this.publicKeyParams).getEncoded();
        } catch (IOException unused) {
            // An IOException gives null instead of an exception, and writeObject then serializes
            // that null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return DeviceUtils.hashBytes(DeviceUtils.fingerprint(this.publicKeyParams.keyData));
    }
}
