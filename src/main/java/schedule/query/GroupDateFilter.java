/*
 * Filter values for querying a group's schedule. The constructor null-checks the group and both
 * date bounds, and it keeps only the group in a field.
 */
package schedule.query;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.qualadex.mospolyhelper.domain.schedule.model.group.Group;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
public final class GroupDateFilter {
    public static final GroupDateFilter EMPTY;
    public static final Companion Companion = new Companion(null);
    public final Group group;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        LocalDate dateFrom = LocalDate.MIN;
        Intrinsics.checkNotNullExpressionValue(dateFrom, "MIN");
        LocalDate dateTo = LocalDate.MAX;
        Intrinsics.checkNotNullExpressionValue(dateTo, "MAX");
        // EMPTY uses Group.EMPTY, subgroup 0, an empty filter string and a date range from
        // LocalDate.MIN to LocalDate.MAX, the full span LocalDate allows.
        EMPTY = new GroupDateFilter(Group.EMPTY, 0, dateFrom, dateTo, "");
    }

    public GroupDateFilter(Group group, int subgroup, LocalDate dateFrom, LocalDate dateTo, String filter) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        this.group = group;
    }
}
