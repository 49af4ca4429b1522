package app.ui.factory;


import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.childTask.TaskFragment;
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager;
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity;
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment;
import com.dradanor.orunningplus.function.main.health.HealthFragment;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment;
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportFragment;
import com.dradanor.orunningplus.function.main.remind.RemindFragment;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.main.sport.SportFragment;
import com.dradanor.orunningplus.function.main.startSport.StartSportContainerFragment;
import com.dradanor.orunningplus.function.main.today.TodayFragment;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment;
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment;
import com.dradanor.orunningplus.function.regionMap.GenerateFileApi;
import com.dradanor.orunningplus.function.regionMap.RegionMapConstants;
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity;
import com.dradanor.orunningplus.manager.DeviceConnector;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import app.misc.SessionStore;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按序号创建各处懒加载所需的实例。
 */
public final class ScreenFactory implements Function0 {
    /**
     * Selects what invoke builds. Values 0 to 28 have their own case, and any other value falls to
     * the default.
     */
    public final int index;

    public ScreenFactory(int i) {
        this.index = i;
    }

    /**
     * Apart from cases 5, 28 and the Unit cases, every call builds a new object. Cases 5 and 28
     * return the component from the application holder. Sharing a single instance is left to the
     * lazy holder that calls this.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The list is set here because dispatchReceive reads listeners without a null
                // check.
                BleReceiveDispatcher dispatcher = new BleReceiveDispatcher();
                dispatcher.listeners = new ArrayList<>();
                return dispatcher;
            case 1:
                return new FactoryHolder();
            case 2:
                return new SessionStore();
            case 3:
                // The name and email start as empty strings rather than null.
                DriveBackupManager managerDrive = new DriveBackupManager();
                managerDrive.setFileName("");
                managerDrive.setUserEmail("");
                // Until a screen sets its own, the reported results go nowhere.
                managerDrive.setCallback(code -> kotlin.Unit.INSTANCE);
                return managerDrive;
            case 4:
                return new GoogleFitHelper();
            case 5:
                int i1 = HealthConnectSettingActivity.DEFAULT_SYNC_STATE;
                return OSportApplication.contextHolder.getInstance().getGoogleFitManager();
            case 6:
                int i2 = MainActivity.INITIAL_TAB_INDEX;
                return new SportFragment();
            case 7:
                int i3 = MainActivity.INITIAL_TAB_INDEX;
                return new VallaTiaFragment();
            case 8:
                int i4 = MainActivity.INITIAL_TAB_INDEX;
                return new RalmeMexFragment();
            case 9:
                int i5 = MainActivity.INITIAL_TAB_INDEX;
                return new LimitStartSportFragment();
            case 10:
                int i6 = MainActivity.INITIAL_TAB_INDEX;
                return new StartSportContainerFragment();
            case 11:
                int i7 = MainActivity.INITIAL_TAB_INDEX;
                return new DialContainerFragment();
            case 12:
                int i8 = MainActivity.INITIAL_TAB_INDEX;
                return new IcMiraRioFragment();
            case 13:
                int i9 = MainActivity.INITIAL_TAB_INDEX;
                return new RemindFragment();
            // Cases 14 to 20 return Unit.INSTANCE as callbacks with no result. Cases 16 and 20
            // also log a failed weather request, for today and for the coming days respectively.
            case 14:
                int i10 = MainActivity.INITIAL_TAB_INDEX;
                return Unit.INSTANCE;
            case 15:
                int i11 = MainActivity.INITIAL_TAB_INDEX;
                return Unit.INSTANCE;
            case 16:
                int i12 = MainActivity.INITIAL_TAB_INDEX;
                String todayTag = LogTags.TAG;
                AppLogger.logError("当天天气请求失败");
                return Unit.INSTANCE;
            case 17:
                int i13 = MainActivity.INITIAL_TAB_INDEX;
                return Unit.INSTANCE;
            case 18:
                int i14 = MainActivity.INITIAL_TAB_INDEX;
                return Unit.INSTANCE;
            case 19:
                int i15 = MainActivity.INITIAL_TAB_INDEX;
                return Unit.INSTANCE;
            case 20:
                int i16 = MainActivity.INITIAL_TAB_INDEX;
                String futureTag = LogTags.TAG;
                AppLogger.logDebug("未来天气请求失败");
                return Unit.INSTANCE;
            case 21:
                int i17 = MainActivity.INITIAL_TAB_INDEX;
                return new TodayFragment();
            case 22:
                int i18 = MainActivity.INITIAL_TAB_INDEX;
                return new SettingsFragment();
            case 23:
                int i19 = MainActivity.INITIAL_TAB_INDEX;
                return new LimitSettingsFragment();
            case 24:
                int i20 = MainActivity.INITIAL_TAB_INDEX;
                return new HealthFragment();
            case 25:
                int i21 = MainActivity.INITIAL_TAB_INDEX;
                return new TaskFragment();
            case 26:
                int i22 = MainActivity.INITIAL_TAB_INDEX;
                return new TodayCircleFragment();
            case 27:
                // Builds a new Retrofit client on each call. Retrofit requires the base URL to end
                // with "/", and Gson converts the JSON bodies for GenerateFileApi.
                return (GenerateFileApi) new Retrofit.Builder().baseUrl(RegionMapConstants.tag)
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(GenerateFileApi.class);
            case 28:
                int i23 = AutomaticDataSharingActivity.FLAG_DEFAULT;
                return OSportApplication.contextHolder.getInstance().getGoogleFitManager();
            // Any index not listed above, including a negative one, yields a new DeviceConnector
            // instead of throwing.
            default:
                return new DeviceConnector();
        }
    }
}
