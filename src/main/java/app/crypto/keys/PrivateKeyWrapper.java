/*
 * Wraps PrivateKeyParameters as a java.security.PrivateKey whose PKCS#8 encoding is built from the
 * parameters together with the algorithm identifier. Both fields are transient, so Java
 * serialization writes only the encoded bytes, and readObject rebuilds both fields from those
 * bytes through PrivateKeyInfo and ContextHolder. Equality and the hash code come from one
 * DeviceUtils digest over the three byte-array parts of the parameters.
 */
package app.crypto.keys;

import asn1.AlgorithmIdentifier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.util.g;

import app.device.DeviceUtils;
import app.dispatch3.ContextHolder;
import keyinfo.PrivateKeyEncoder;
import keyparams.AlgorithmName;
import keyparams.PrivateKeyParameters;
import pkcs.PrivateKeyInfo;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient PrivateKeyParameters keyParams;
    public transient AlgorithmIdentifier algorithmIdentifier;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        PrivateKeyInfo instance = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmIdentifier = instance.algorithmIdentifier;
        // The cast throws ClassCastException if ContextHolder returns a different parameter type.
        this.keyParams = (PrivateKeyParameters) ContextHolder.createPrivateKey(instance);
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
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper privateKeyWrapper = (PrivateKeyWrapper) obj;
        PrivateKeyParameters privateKeyParameters = this.keyParams;
        byte[] secondPart = privateKeyParameters.secondPart;
        byte[] thirdPart = privateKeyParameters.thirdPart;
        // Keys are compared by a digest of firstPart, secondPart and thirdPart, not by the arrays
        // themselves; algorithmIdentifier plays no part.
        byte[] digest = DeviceUtils.digest(privateKeyParameters.firstPart, secondPart, thirdPart);
        PrivateKeyParameters otherParameters = privateKeyWrapper.keyParams;
        byte[] otherSecondPart = otherParameters.secondPart;
        byte[] otherThirdPart = otherParameters.thirdPart;
        return Arrays.equals(digest, DeviceUtils.digest(otherParameters.firstPart, otherSecondPart, otherThirdPart));
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm name is taken from the parameters' AlgorithmName and passed through g.b.
        return g.b(((AlgorithmName) this.keyParams.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyEncoder.encodePrivateKey(this.keyParams, this.algorithmIdentifier).getEncoded();
        } catch (IOException unused) {
            // An IOException during encoding gives null instead of an exception, and writeObject
            // then writes that null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        PrivateKeyParameters privateKeyParameters = this.keyParams;
        byte[] secondPart = privateKeyParameters.secondPart;
        byte[] thirdPart = privateKeyParameters.thirdPart;
        // Uses the same digest as equals, so keys that are equal also have equal hash codes.
        return DeviceUtils.hashBytes(DeviceUtils.digest(privateKeyParameters.firstPart, secondPart, thirdPart));
    }
}
