/*
 * Acts as a no-argument function whose index, fixed at construction, chooses what invoke returns.
 * Lazy delegates such as those in BleReceiveDispatcher and FactoryHolder pass an index and read
 * the result. Other indexes yield fragments, helpers, a Retrofit service or Unit. Cases that call
 * a constructor make a new object on every invoke, while cases 5 and 28 return the manager already
 * held by the application.
 */
package app.ui.factory;


import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.childTask.TaskFragment;
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager;
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper;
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
import com.dradanor.orunningplus.manager.DeviceConnector;
import com.dradanor.orunningplus.utils.AppLogger;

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
     * Read only by invoke and final, so one instance always produces the same kind of result.
     */
    public final int index;

    public ScreenFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // dispatchReceive reads the listener list without a null check, so it is assigned
                // here before the dispatcher is returned.
                BleReceiveDispatcher dispatcher = new BleReceiveDispatcher();
                dispatcher.listeners = new ArrayList<>();
                return dispatcher;
            case 1:
                return new FactoryHolder();
            case 2:
                return new SessionStore();
            case 3:
                DriveBackupManager managerDrive = new DriveBackupManager();
                managerDrive.setFileName("");
                managerDrive.setUserEmail("");
                // Until a screen sets its own, the reported results go nowhere.
                managerDrive.setCallback(code -> kotlin.Unit.INSTANCE);
                return managerDrive;
            case 4:
                return new GoogleFitHelper();
            case 5:
                // The manager is fetched from the application's holder rather than built, so this
                // case depends on that holder being ready; case 28 does the same.
                return OSportApplication.contextHolder.getInstance().getGoogleFitManager();
            case 6:
                return new SportFragment();
            case 7:
                return new VallaTiaFragment();
            case 8:
                return new RalmeMexFragment();
            case 9:
                return new LimitStartSportFragment();
            case 10:
                return new StartSportContainerFragment();
            case 11:
                return new DialContainerFragment();
            case 12:
                return new IcMiraRioFragment();
            case 13:
                return new RemindFragment();
            case 14:
                // Cases 14 to 20 only return Unit. Case 16 first logs an error that today's
                // weather request failed, and case 20 logs a debug message that the future weather
                // request failed.
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                AppLogger.logError("当天天气请求失败");
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                AppLogger.logDebug("未来天气请求失败");
                return Unit.INSTANCE;
            case 21:
                return new TodayFragment();
            case 22:
                return new SettingsFragment();
            case 23:
                return new LimitSettingsFragment();
            case 24:
                return new HealthFragment();
            case 25:
                return new TaskFragment();
            case 26:
                return new TodayCircleFragment();
            case 27:
                // Builds a new Retrofit client on each call, with JSON parsed by Gson. A base URL
                // whose path doesn't end in "/" makes baseUrl throw.
                return new Retrofit.Builder().baseUrl(RegionMapConstants.tag)
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(GenerateFileApi.class);
            case 28:
                return OSportApplication.contextHolder.getInstance().getGoogleFitManager();
            // Every index without its own case, such as 29 or -1, returns a new DeviceConnector
            // rather than failing.
            default:
                return new DeviceConnector();
        }
    }
}
