/*
 * Keeps selectedDate in step with the picker by setting the shared calendar and formatting it as
 * yyyy-MM-dd. The month is zero-based, so 2026, 11, 2 gives 2026-12-02.
 */
package com.jalvirex.sidiinfo.activitys;

import android.widget.DatePicker;

import java.util.Calendar;

class DateChangeListener implements DatePicker.OnDateChangedListener {

	private final InfoSubscriptionActivity activity;
	private final Calendar calendar;

	DateChangeListener(InfoSubscriptionActivity activity, Calendar calendar) {
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		calendar.set(year, month, day);
		activity.selectedDate = String.format("%tF", calendar);
	}
}
