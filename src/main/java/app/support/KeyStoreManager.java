/*
 * Gathers several unrelated roles behind one class, where the int type picks the behaviour of
 * readValue; preset static instances exist for types 9 and 14 to 29. The static keyStore handler
 * starts null and is set only by selectKeyStore, so that method has to run before ensureRootKey or
 * getCertificateChain. Both of those work on the alias ucs_ec_alias_rootKey and turn a
 * KfsException into a logged UcsKeyStoreException. The remaining methods are self-contained:
 * Base64 encoding, credential logging, a scale animation, an accept-all test, an empty backup
 * store and a change-listener dispatch.
 */
package app.support;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.parcel.ClickListenerAdapter;
import app.parcel.EmptyLists;
import app.parcel.write.ConverterImplD;

import cachekeys.CacheKey;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.i7;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.huawei.wisesecurity.kfs.exception.KfsException;
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException;
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider;

import diskcache.BackupStore;

import effects.AnimatorSource;

import encoding.ByteEncoder;

import functions.Condition;

import io.realm.h0_2;
import io.realm.internal.OsCollectionChangeSet;
import io.realm.internal.k_2;
import io.realm.internal.l_2;
import io.realm.internal.m_2;
import io.realm.internal.n_2;

import java.io.File;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Objects;

import keystore.DriveClient;
import keystore.KeyPurpose;
import keystore.KeyStoreHandler;
import keystore.RealmObjectContext;

import logging.LogSink;


import writes.WriteRequest;

public final class KeyStoreManager implements Condition, BackupStore, AnimatorSource, ByteEncoder, m_2, ClickListenerAdapter {
    public static final KeyStoreManager reader9;
    /**
     * Shared by every instance and null until selectKeyStore assigns it, so any key-store method
     * called earlier throws NullPointerException on the dereference.
     */
    public static KeyStoreHandler keyStore;
    /**
     * Chooses the readValue branch. 13 comes from the change-set constructor, and any value
     * without its own case, such as 0, 9, 13 or 29, reads the default flag.
     */
    public final int type;
    public static final Object lock;
    public static final KeyStoreManager booleanReader;
    public static final KeyStoreManager stringReader;
    public static final KeyStoreManager intReader;
    public static final KeyStoreManager longReaderA;
    public static final KeyStoreManager longReaderB;
    public static final KeyStoreManager longReaderC;
    public static final KeyStoreManager stringReaderB;
    public static final KeyStoreManager longReaderD;
    public static final KeyStoreManager intReaderB;
    public static final KeyStoreManager longReaderE;
    public static final KeyStoreManager longReaderF;
    public static final KeyStoreManager intReaderC;
    public static final KeyStoreManager booleanReaderB;
    public static final KeyStoreManager intReaderD;
    public static final KeyStoreManager booleanReaderC;
    public static final KeyStoreManager booleanReaderD;
    /**
     * Created lazily with type 0 by the PerformanceLogger constructor under the KeyStoreManager
     * class lock, so every logger shares this one instance.
     */
    public static KeyStoreManager shared;

    public KeyStoreManager(int value) {
        this.type = value;
    }

    /**
     * The change set argument is not kept; the instance only records type 13.
     */
    public KeyStoreManager(OsCollectionChangeSet changeSet) {
        this.type = 13;
    }

    /** Switches to the key store matching the provider, keeping the current one when it already matches. */
    public static void selectKeyStore(UcsKeyStoreProvider provider) {
        // When a handler already exists, return early if its provider matches the requested one,
        // so repeated calls with the same provider keep the same handler instead of building a new
        // one.
        if (KeyStoreManager.keyStore != null) {
            if (TextUtils.equals(provider.getName(), RealmObjectContext.ANDROID_KEYSTORE.getProviderName())) {
                if ((RealmObjectContext) KeyStoreManager.keyStore.provider == RealmObjectContext.ANDROID_KEYSTORE) {
                    return;
                }
            } else {
                if ((RealmObjectContext) KeyStoreManager.keyStore.provider
                        == RealmObjectContext.HUAWEI_KEYSTORE) {
                    return;
                }
            }
        }
        // Only the Android keystore provider name maps to ANDROID_KEYSTORE; every other name gets
        // HUAWEI_KEYSTORE.
        if (TextUtils.equals(provider.getName(), RealmObjectContext.ANDROID_KEYSTORE.getProviderName())) {
            KeyStoreManager.keyStore = new KeyStoreHandler(RealmObjectContext.ANDROID_KEYSTORE);
        } else {
            KeyStoreManager.keyStore = new KeyStoreHandler(RealmObjectContext.HUAWEI_KEYSTORE);
        }
    }

    /** Reads the measurement flag selected by this instance's type. */
    @Override
    public Object readValue() {
        // Each branch first calls getClass on the flag holder its supplier returns, which throws
        // NullPointerException if the supplier yields null, and then reads the flag through b().
        // Null flags fail fast in the Boolean and Long branches through unboxing or
        // requireNonNull, while the String branches return null unchanged.
        switch (type) {
            case 14: {
                ((s7_2) (r7_2) q7_2.b.a.get()).getClass();
                return Boolean.valueOf((Boolean) s7_2.a.b());
            }
            case 15: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return (String) g7_2.e.b();
            }
            case 16: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                // Narrowing the Long to int keeps only its low 32 bits, so a stored 5000000000
                // would come back as 705032704.
                return (int) ((Long) g7_2.r.b()).longValue();
            }
            case 17: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.U.b());
            }
            case 18: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.R.b());
            }
            case 19: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.E.b());
            }
            case 20: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return (String) g7_2.h.b();
            }
            case 21: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.G.b());
            }
            case 22: {
                List registeredFlags = EmptyLists.registered;
                ((q8_2) o8_2.b.get()).getClass();
                return (int) ((Long) q8_2.d.b()).longValue();
            }
            case 23: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.e0.b());
            }
            case 24: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return Objects.requireNonNull((Long) g7_2.j.b());
            }
            case 25: {
                List registeredFlags = EmptyLists.registered;
                ((g7_2) e7_2.b.get()).getClass();
                return (int) ((Long) g7_2.W.b()).longValue();
            }
            case 26: {
                List registeredFlags = EmptyLists.registered;
                ((y7_2) (x7_2) w7_2.b.a.get()).getClass();
                return Objects.requireNonNull((Boolean) y7_2.b.b());
            }
            case 27: {
                List registeredFlags = EmptyLists.registered;
                ((j7_2) (i7) h7_2.b.a.get()).getClass();
                return (int) ((Long) j7_2.a.b()).longValue();
            }
            case 28: {
                List registeredFlags = EmptyLists.registered;
                ((t8_2) r8_2.b.get()).getClass();
                return Objects.requireNonNull((Boolean) t8_2.a.b());
            }
            // Types 9, 29 and any other value without its own case, including 0 and 13, land here.
            default: {
                List registeredFlags = EmptyLists.registered;
                ((a7_2) (z6_2) y6_2.b.a.get()).getClass();
                return Objects.requireNonNull((Boolean) a7_2.a.b());
            }
        }
    }

    @Override
    public String encode(byte[] value) {
        // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line breaks inserted.
        return Base64.encodeToString(value, 2);
    }

    /**
     * Reads the chain under the fixed root key alias. A KfsException is logged with its message
     * and rethrown as UcsKeyStoreException, so callers only handle the UCS exception type.
     */
    public Certificate[] getCertificateChain() throws UcsKeyStoreException {
        try {
            return keyStore.getCertificateChain("ucs_ec_alias_rootKey");
        } catch (KfsException exception) {
            ConverterImplD.error("KeyStoreManager", new StringBuilder("getCertificateChain failed, ").append(exception.getMessage()).toString());
            throw new UcsKeyStoreException(new StringBuilder("getCertificateChain failed , exception ").append(exception.getMessage()).toString());
        }
    }

    public void logCredential(String tag, String message) {
        // A null or empty tag falls back to Credential; otherwise the tag is prefixed, so Net
        // becomes Credential-Net.
        String formattedTag = TextUtils.isEmpty(tag) ? "Credential" : "Credential-".concat(tag);
        ConverterImplD.info(formattedTag, message);
    }

    public void logHaReporter(String report) {
        String tag = "HaReporter";
        // The tag is a non-empty constant, so the result is always Credential-HaReporter.
        String formattedTag = TextUtils.isEmpty(tag) ? "Credential" : "Credential-".concat(tag);
        Object[] args = new Object[0];
        LogSink logger = ConverterImplD.logger;
        // Writes at warning level straight through the shared logger, and silently drops the
        // report when no logger is installed.
        if (logger != null) {
            logger.w(ConverterImplD.formatTag(formattedTag), ConverterImplD.formatMessage(formattedTag, report, args));
        }
    }

    @Override
    public boolean test(final Object value) {
        // Accepts every value, so as a Condition this instance filters nothing out.
        return true;
    }

    /**
     * Creates the root key only when it is missing. An existing alias is logged and left
     * untouched, so repeated calls generate at most one key pair.
     */
    public void ensureRootKey() throws UcsKeyStoreException {
        try {
            if (keyStore.containsAlias("ucs_ec_alias_rootKey")) {
                ConverterImplD.info("KeyStoreManager", "the alias exists");
                return;
            }
            try {
                // Requests a 256-bit signing key pair under the same alias that
                // getCertificateChain reads.
                keyStore.generateKeyPair(new DriveClient("ucs_ec_alias_rootKey", 256, KeyPurpose.PURPOSE_SIGN));
            } catch (KfsException exception) {
                ConverterImplD.error("KeyStoreManager", new StringBuilder("generateKeyPair failed, ").append(exception.getMessage()).toString());
                throw new UcsKeyStoreException(new StringBuilder("generateKeyPair failed , exception ").append(exception.getMessage()).toString());
            }
        }
        catch (KfsException exception) {
            // This outer catch covers only the containsAlias check; generation failures are
            // handled by the inner catch with their own message prefix.
            ConverterImplD.error("KeyStoreManager", new StringBuilder("containsAlias failed, ").append(exception.getMessage()).toString());
            throw new UcsKeyStoreException(new StringBuilder("containsAlias failed , exception ").append(exception.getMessage()).toString());
        }
    }

    @Override
    public Animator[] createAnimators(final View target) {
        // Returns two animators that scale both axes from half size to full size, giving a grow-in
        // effect; no duration is set here.
        return (Animator[]) new ObjectAnimator[] { ObjectAnimator.ofFloat(target, "scaleX", new float[] { 0.5f, 1.0f }), ObjectAnimator.ofFloat(target, "scaleY", new float[] { 0.5f, 1.0f }) };
    }

    /**
     * Restoring is a no-op and getBackupFile returns null for every key, so this store never holds
     * a backup.
     */
    @Override
    public void restore(final CacheKey key, final WriteRequest request) {
    }

    @Override
    public File getBackupFile(final CacheKey key) {
        return null;
    }

    @Override
    public void d(final n_2 realmCollectionChangeListener, final Object value) {
        // The wrapped listener is read from the wrapper's b field. Either of the two supported
        // listener kinds receives the value; anything else aborts with a RuntimeException whose
        // message names the listener.
        final Object listener = ((k_2) realmCollectionChangeListener).b;
        if (listener instanceof l_2) {
            ((l_2) listener).a.a(value);
        }
        else {
            if (!(listener instanceof h0_2)) {
                throw new RuntimeException(androidx.constraintlayout.core.a_2.n(listener, "Unsupported listener type: "));
            }
            ((h0_2) listener).a(value);
        }
    }

     static {
        // Each preset instance fixes the readValue branch its type selects. Type 29 has no case of
        // its own and falls to the default branch.
        reader9 = new KeyStoreManager(9);
        lock = new Object();
        booleanReader = new KeyStoreManager(14);
        stringReader = new KeyStoreManager(15);
        intReader = new KeyStoreManager(16);
        longReaderA = new KeyStoreManager(17);
        longReaderB = new KeyStoreManager(18);
        longReaderC = new KeyStoreManager(19);
        stringReaderB = new KeyStoreManager(20);
        longReaderD = new KeyStoreManager(21);
        intReaderB = new KeyStoreManager(22);
        longReaderE = new KeyStoreManager(23);
        longReaderF = new KeyStoreManager(24);
        intReaderC = new KeyStoreManager(25);
        booleanReaderB = new KeyStoreManager(26);
        intReaderD = new KeyStoreManager(27);
        booleanReaderC = new KeyStoreManager(28);
        booleanReaderD = new KeyStoreManager(29);
    }
}
