package app.today;

import com.dradanor.db.model.SportModel;

import java.util.Date;
import java.util.List;

import app.mvp.LocationTarget;

/**
 * The view side of the health and sport presenters. A screen that lists sport records overrides
 * showSportRecords; the others keep the empty default.
 */
public interface HealthView extends LocationTarget {

    /** The sport records found for the date (newest query result order). */
    default void showSportRecords(Date date, List<SportModel> records) {
    }
}
