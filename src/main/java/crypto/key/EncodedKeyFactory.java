/*
 * Key factory for the two object ids held in supportedOids. It decodes PKCS#8 and X.509 structures
 * into EncodedPrivateKey and EncodedPublicKey, and it exports those keys back as the matching
 * encoded spec. On translate it returns its own key classes unchanged. Decoding goes through
 * KeyUtil or PublicKeyFactory, after which the algorithm string is set from g.b applied to the
 * parameter set's name.
 */
package crypto.key;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.util.g;

import app.crypto.KeyUtil;
import keyparams.ParameterSet;
import keyparams.PrivateKeyParams;
import keyparams.PublicKeyParams;
import keys.PublicKeyFactory;
import oids.ObjectIds;
import pkcs8.PrivateKeyInfo;
import spi.BaseKeyFactorySpi;
import x509.PublicKeyInfo;

public final class EncodedKeyFactory extends BaseKeyFactorySpi {
    /**
     * Filled once by the static block below and handed to the base class in the constructor, so
     * every instance shares this one set.
     */
    public static final HashSet supportedOids = new HashSet();
    static {
        EncodedKeyFactory.supportedOids.add(ObjectIds.KEY_OID);
        EncodedKeyFactory.supportedOids.add(ObjectIds.ALT_KEY_OID);
    }
    
    public EncodedKeyFactory()
    {
        super(EncodedKeyFactory.supportedOids);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo info) throws IOException
    {
        EncodedPrivateKey key = new EncodedPrivateKey();
        // The cast expects KeyUtil to return PrivateKeyParams; any other result throws
        // ClassCastException.
        PrivateKeyParams keyInfo = (PrivateKeyParams) KeyUtil.createPrivateKey(info);
        // The PKCS#8 attributes are kept so that getEncoded can pass them on when it builds the
        // encoding.
        key.attributes = info.attributes;
        key.keyInfo = keyInfo;
        key.algorithm = g.b(((ParameterSet)keyInfo.parameters).name);
        return key;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfo info) throws IOException
    {
        EncodedPublicKey key = new EncodedPublicKey();
        // A public key has no attributes, so only keyInfo and algorithm are set; encoded stays
        // null until getEncoded builds it.
        PublicKeyParams keyInfo = (PublicKeyParams) PublicKeyFactory.createKey(info);
        key.keyInfo = keyInfo;
        key.algorithm = g.b(((ParameterSet)keyInfo.parameters).name);
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class kstype) throws InvalidKeySpecException
    {
        // Each key class exports only its own format: a private key to PKCS8EncodedKeySpec or a
        // subclass, and a public key to X509EncodedKeySpec or a subclass. A supported key asked
        // for another kstype falls through to the final throw.
        if (key instanceof EncodedPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(kstype)) {
                return new PKCS8EncodedKeySpec(((EncodedPrivateKey)key).getEncoded());
            }
        }
        else if (key instanceof EncodedPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(kstype)) {
                return new X509EncodedKeySpec(((EncodedPublicKey)key).getEncoded());
            }
        }
        else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        throw new InvalidKeySpecException(androidx.fragment.app.a_2.l(kstype, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key paramKey) throws InvalidKeyException
    {
        // No conversion is done: keys of these two classes come back as the same instance, and any
        // other key is rejected.
        if (!(paramKey instanceof EncodedPrivateKey) && !(paramKey instanceof EncodedPublicKey)) {
            throw new InvalidKeyException("Unsupported key type");
        }
        return paramKey;
    }
}
