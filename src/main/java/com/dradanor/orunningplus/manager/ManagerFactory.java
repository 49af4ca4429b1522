/*
 * Supplies one of many manager, client, settings or service objects, chosen by the index given at
 * construction, so one Function0 class can stand in for many no-argument factories. Some indices
 * build a new object on every invoke. Others return an SDK or holder instance obtained through
 * getInstance, INSTANCE or a holder getter. Indices 23 and 27 do extra setup: loading a properties
 * resource and opening the preferences store. Any index outside 0 to 28, negative ones included,
 * yields a new OpenAiService.
 */
package com.dradanor.orunningplus.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.crrepa.ble.CRPBleClient;
import com.kct.bluetooth.KCTBluetoothManager;
import com.dradanor.orunningplus.AppContextProvider;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.utils.CalendarReminderHelper;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.FileDownloader;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.MusicKeyController;
import com.dradanor.orunningplus.utils.ThemeSettings;
import com.dradanor.orunningplus.utils.ai.OpenAiService;

import java.io.IOException;
import java.util.Properties;

import bleclient.BleClientHolder;
import bluetooth.BluetoothEntry;
import bluetooth.BluetoothHolder;
import app.bluetooth5.FundoBluetoothManager;
import app.bluetooth.BleConnectionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util2.PackageUtils;

public final class ManagerFactory implements Function0 {
    public final int index;

    public ManagerFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Calling invoke twice with a constructor-backed index such as 0 gives two distinct
        // BleDeviceManager objects, so a caller that wants one shared object must keep the first
        // result.
        switch (this.index) {
            case 0:
                return new BleDeviceManager();

            case 1:
                return new CrpWatchManager();

            case 2:
                return CRPBleClient.create(AppContextProvider.appContext());

            case 3:
                return new RingBleManager();

            case 4:
                return com.dravelio.ble.CRPBleClient.create(AppContextProvider.appContext());

            case 5:
                return new StoredSettings();

            case 6:
                return new MelriTecDeviceManager();

            case 7:
                OSportApplication app = OSportApplication.sContext;
                return MelriTecSdkHolderKt.getFcSDK(app);

            case 8:
                return new FunDoDeviceManager();

            case 9:
                return KCTBluetoothManager.getInstance();

            case 10:
                return new JRingManager();

            case 11:
                return new DfuController();

            case 12:
                return BleClientHolder.getInstance();

            case 13:
                return BluetoothHolder.getManager();

            case 14:
                return new BleCommandManager();

            case 15:
                return FundoBluetoothManager.getInstance();

            case 16:
                // Indices 13 and 16 both return BluetoothHolder.getManager().
                return BluetoothHolder.getManager();

            case 17:
                // The listener is cleared explicitly, so the entry is returned with no listener
                // attached.
                BluetoothEntry entry = new BluetoothEntry();
                entry.listener = null;
                return entry;

            case 18:
                return new BleWatchManager();

            case 19:
                return BleConnectionHolder.lock.getValue();

            case 20:
                return VeepooManager.getInstance();

            case 21:
                return VeepooManager.getWristbandManager();

            case 22:
                return new WatchManager();

            case 23:
                ThemeSettings customProperties = new ThemeSettings();
                customProperties.properties = new Properties();
                // The resource is read from the classpath path /assets/appCustom.properties. An
                // IOException while loading is rethrown unchanged through rethrowUnchecked, so
                // invoke can fail with a checked exception it does not declare.
                try {
                    customProperties.properties.load(ThemeSettings.class
                            .getResourceAsStream("/assets/appCustom.properties"));
                } catch (IOException e) {
                    throw ManagerFactory.<RuntimeException>rethrowUnchecked(e);
                }
                // Both flags are set only after a successful load, so a failed load never returns
                // a half-initialised ThemeSettings.
                customProperties.loaded = true;
                customProperties.available = true;
                return customProperties;

            case 24:
                return new MusicKeyController();

            case 25:
                return CalendarReminderHelper.INSTANCE;

            case 26:
                return FileDownloader.getDownloader();

            case 27:
                CommonUtils utilsNestedUtils = DateUtils.NestedUtils;
                // The package name decides which preferences store is returned. Every build uses
                // the file name OSport_config, but only two package names attempt encryption.
                String packageName = PackageUtils.getPackageName(OSportApplication.Companion, utilsNestedUtils);
                AppLogger.logDebug("packageName : ".concat(packageName));
                if(packageName.equals("com.dradanor.silvercrestwatch") || packageName.equals("com.dradanor.gojiactive")){
                    try {
                        // Any exception from building the key or opening the encrypted store goes
                        // to the catch, which returns a plain private preferences file of the same
                        // name.
                        MasterKey masterKey = new MasterKey.Builder(AppContextProvider.appContext()).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                        SharedPreferences encryptedPrefs = EncryptedSharedPreferences.create(
                                AppContextProvider.appContext(),
                                "OSport_config",
                                masterKey,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
                        // The returned value is discarded. Reading a key inside the try means an
                        // exception raised on first access to the encrypted store also leads to
                        // the plain fallback instead of escaping invoke.
                        encryptedPrefs.getBoolean("IS_FIRST", true);
                        return encryptedPrefs;
                    } catch(Exception e) {
                        return AppContextProvider.appContext().getSharedPreferences("OSport_config", Context.MODE_PRIVATE);
                    }
                } else{
                    // Other package names skip encryption entirely.
                    SharedPreferences prefs = AppContextProvider.appContext().getSharedPreferences("OSport_config", Context.MODE_PRIVATE);
                    return prefs;
                }

            case 28:
                return Unit.INSTANCE;

            default:
                // Reached for any index not matched above, for example 29 or -1.
                return new OpenAiService();
        }
    }

    // Rethrows a checked exception without wrapping it, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is.
        // The RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
