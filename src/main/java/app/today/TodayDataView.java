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

import app.mvp.LocationTarget;

/**
 * Callbacks that fill the today cards. Some cards receive a min/max pair, a level or a goal along
 * with the model, and others receive only the model.
 */
public interface TodayDataView extends LocationTarget {
    void showBO(BOModel boModel, int minValue, int maxValue);

    void showBPView(BPModel bpModel, int minValue, int maxValue);

    void showBloodGlucoseView(BloodGlucoseModel bloodGlucoseModel);

    void showBodyCompositionView(BodyCompositionModel bodyCompositionModel);

    void showEcgView(ECGModel ecgModel);

    void showEmoBreathHistoryDetail(EmoBreathModel emoBreathModel);

    void showEmoBreathView(EmoBreathModel emoBreathModel);

    void showFatigueView(FatigueModel fatigueModel);

    void showHeartView(HeartRateModel heartRateModel, int minValue, int maxValue);

    void showHrvView(HrvModel hrvModel);

    void showItemVisibility(int itemType, boolean visible);

    void showPAIView(PAIModel paiModel);

    void showPressureView(PressureModel pressureModel, int level);

    void showQuoteView(JaldeLorTextModel jaldeLorTextModel);

    /**
     * Sleep and sport records arrive as untyped lists, so element types are not checked here.
     */
    void showSleepRecordView(ArrayList arrayList);

    void showSportRecordView(ArrayList arrayList);

    void showSportView(SportModel sportModel);

    void showStepView(StepModel stepModel);

    /**
     * All three arguments are boxed Integers, so any of them may be null.
     */
    void showStradaDayView(Integer first, Integer second, Integer third);

    void showTempView(TempModel tempModel, float minTemp, float maxTemp);

    void showWeightView(WeightModel weightModel, float goal);
}
