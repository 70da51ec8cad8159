/*
 * Stores checked flags by integer id, tests a list of ids, finds ids matching a query and gives
 * labels.
 */
package app.schedule.advancedsearch;

import java.util.List;

/**
 * Состояние отметок чекбоксов по их идентификаторам
 */
public interface ScheduleCheckState {
	void setChecked(int id, boolean value);

	boolean isChecked(int id);

	boolean areAllChecked(List<Integer> itemIds);

	List<Integer> findMatchingIds(String query);

	String getLabel(int id);
}
