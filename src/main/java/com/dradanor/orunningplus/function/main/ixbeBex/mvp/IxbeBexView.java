/*
 * Display contract extending LocationTarget: one method takes five strings of limit info, and two
 * take SportModel lists, one for limits and one for records.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp;

import java.util.List;

import com.dradanor.db.model.SportModel;

import app.mvp.LocationTarget;

public interface IxbeBexView extends LocationTarget {
    void showLimitInfo(String first, String second, String third, String fourth, String fifth);

    void showLimits(List<SportModel> limits);

    void showRecords(List<SportModel> records);
}
