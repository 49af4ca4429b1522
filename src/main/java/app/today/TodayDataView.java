package app.today;

import com.dradanor.db.model.BOModel;
import com.dradanor.db.model.BPModel;
import com.dradanor.db.model.BloodGlucoseModel;
import com.dradanor.db.model.BodyCompositionModel;
import com.dradanor.db.model.ECGModel;
import com.dradanor.db.model.EmoBreathModel;
import com.dradanor.db.model.FatigueModel;
import com.dradanor.db.model.HeartRateModel;
import com.dradanor.db.model.HrvModel;
import com.dradanor.db.model.PAIModel;
import com.dradanor.db.model.PressureModel;
import com.dradanor.db.model.SportModel;
import com.dradanor.db.model.StepModel;
import com.dradanor.db.model.TempModel;
import com.dradanor.db.model.JaldeLorTextModel;
import com.dradanor.db.model.WeightModel;

import java.util.ArrayList;
import java.util.List;

import app.mvp.LocationTarget;

/**
 * Callbacks that fill the today cards. Some cards receive a min/max pair, a level or a goal along
 * with the model, and others receive only the model.
 */
public interface TodayDataView extends LocationTarget {
    void showBO(BOModel boModel, int maxValue, int minValue);

    void showBloodPressure(BPModel bpModel, int maxValue, int minValue);

    void showBloodGlucose(BloodGlucoseModel bloodGlucoseModel);

    void showBodyComposition(BodyCompositionModel bodyCompositionModel);

    void showEcg(ECGModel ecgModel);

    void showEmoBreathHistory(EmoBreathModel emoBreathModel);

    void showEmoBreath(EmoBreathModel emoBreathModel);

    void showFatigue(FatigueModel fatigueModel);

    void showHeartRate(HeartRateModel heartRateModel, int maxValue, int minValue);

    void showHrv(HrvModel hrvModel);

    /**
     * A screen that keeps no per-card visibility leaves this empty.
     */
    default void showItemVisibility(int itemType, boolean visible) {
    }

    /**
     * The sorted card list of the day: the circle and limit home screens take it as showSleepRecords.
     */
    default void showTodayCards(List<TodayData> todayCards) {
        showSleepRecords(new ArrayList<>(todayCards));
    }

    /**
     * The menstrual cycle entries of the day: the circle home screen takes them as showSportRecords.
     */
    default void showMenstrual(ArrayList<Object> menstrualList) {
        showSportRecords(menstrualList);
    }

    void showPai(PAIModel paiModel);

    void showPressure(PressureModel pressureModel, int level);

    void showQuote(JaldeLorTextModel jaldeLorTextModel);

    /**
     * Sleep and sport records arrive as untyped lists, so element types are not checked here.
     */
    void showSleepRecords(ArrayList arrayList);

    void showSportRecords(ArrayList arrayList);

    void showSport(SportModel sportModel);

    void showStep(StepModel stepModel);

    /**
     * Total, awake and core sleep of the day; all three are boxed Integers, so any may be null.
     */
    void showSleep(Integer total, Integer awake, Integer core);

    void showTemp(TempModel tempModel, float maxTemp, float minTemp);

    void showWeight(WeightModel weightModel, float goal);
}
