/*
 * Presents a date range as a read-only list of DaySchedule entries, where index i is the day i
 * days after dates.start. The constructor fixes the size and fills the days cache with nulls.
 * get(i) builds a missing day in four steps: it filters the schedule to that date, optionally pads
 * empty slots before the first lesson, inserts breaks between slots, and flattens everything into
 * time headers, lesson items and break items. The iterator, search, subList and array methods all
 * read through get, so they share and fill the same cache as they go.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.model;

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonPlace;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime;
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag;
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

import com.qualadex.mospolyhelper.domain.deadline.model.Deadline;

import kotlin.jvm.internal.Intrinsics;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.ScheduleSlot;

import datefilter.DateFilter;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.TimeGap;

import kotlin.collections.EmptyList;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;
/**
 * Read-only list with one DaySchedule per day from dates.start. Each day is assembled on first get
 * from the schedule, tags, deadlines and options, then cached. Mutating methods throw
 * UnsupportedOperationException.
 */
public final class DayList implements List, KMappedMarker {
    public static final Companion Companion = new Companion(null);

    /**
     * Source of the lesson places that get filters by each built day's date.
     */
    public final Schedule schedule;
    /**
     * Scanned in full for every lesson of a day being built; a tag is attached when its lessons
     * set holds that lesson's key.
     */
    public final List<LessonTag> tags;
    /**
     * Looked up by lesson title; a title with no entry gives the lesson an empty deadline list.
     */
    public final Map<String, List<Deadline>> deadlines;
    /**
     * Read only while a day is being built, for showEmptyLessons, dateFilter and featuresSettings;
     * a day already in the cache is returned as it was built.
     */
    public final ScheduleOptions options;
    /**
     * get reads only the start; the end only feeds count.
     */
    public final ClosedRange<LocalDate> dates;
    public final int count;
    /**
     * Cache indexed like the list; a null slot means that day has not been built yet.
     */
    public final List<DaySchedule> days;

    /**
     * Inputs are kept by reference, not copied, so later changes to tags or deadlines appear only
     * in days built afterwards.
     */
    public DayList(Schedule schedule, List<LessonTag> tags, Map<String, ? extends List<Deadline>> deadlines, ScheduleOptions options, ClosedRange<LocalDate> dates) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(deadlines, "deadlines");
        this.schedule = schedule;
        this.tags = tags;
        this.deadlines = (Map<String, List<Deadline>>) deadlines;
        this.options = options;
        this.dates = dates;
        // Whole days from dates.start to dates.endInclusive plus one, both ends included as in
        // WeekList: a 14-day span gives 15 entries, indices 0 to 14, and equal values give one day.
        // If dates.endInclusive is more than a day before dates.start the count is negative and the
        // ArrayList constructor below rejects it with IllegalArgumentException.
        this.count = (int) dates.getStart().until(dates.getEndInclusive(), ChronoUnit.DAYS) + 1;
        // days are created lazily on first access
        this.days = new ArrayList(this.count);
        // Padding with count nulls lets get store a built day with set(i) and marks every day as
        // not yet built.
        for (int i = 0; i < this.count; i++) {
            this.days.add(null);
        }
    }

    /**
     * Two-way cursor that reads every element through get, so walking it builds days as they are
     * reached; position is its only moving state.
     */
    public final class DayListIterator implements ListIterator, KMappedMarker {

        public final int start;
        public int position;

        /**
         * iterator() and listIterator() call this with defaults 1, which forces start 0 whatever
         * start holds.
         */
        public DayListIterator(int start, int defaults) {
            // the first bit of the defaults mask selects the default start index 0
            this((defaults & 1) != 0 ? 0 : start);
        }

        public DayListIterator(int start) {
            this.start = start;
            // position is the index just before the cursor (next() reads position + 1, previous()
            // reads position); for start 2 it is 1, so the first next() reads get(2).
            this.position = start - 1;
        }

        @Override
        public void forEachRemaining(Consumer action) {
            ListIterator.super.forEachRemaining(action);
        }

        @Override
        public void add(Object element) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean hasNext() {
            // True while position + 1 is still a valid index; with count 3 it turns false once
            // position reaches 2.
            return this.position < DayList.this.count - 1;
        }

        @Override
        public boolean hasPrevious() {
            // position is -1 before index 0, so a fresh iterator has no previous element.
            return this.position >= 0;
        }

        @Override
        public Object next() {
            // Advances first, then reads: from position 1 it returns get(2) and leaves position at
            // 2. Stepping past the end calls get(count), whose days.get throws
            // IndexOutOfBoundsException.
            int i = this.position + 1;
            this.position = i;
            return DayList.this.get(i);
        }

        @Override
        public int nextIndex() {
            return this.position + 1;
        }

        @Override
        public Object previous() {
            // Reads at position and then steps back, so next() followed by previous() returns the
            // same day twice; from position 2 it returns get(2) and leaves 1.
            int i = this.position;
            this.position = i - 1;
            return DayList.this.get(i);
        }

        @Override
        public int previousIndex() {
            return this.position;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public void set(Object element) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public void add(int i, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int i, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not a DaySchedule, null included, is reported absent without building
        // any day; otherwise the search in indexOf may build days.
        if (!(o instanceof DaySchedule)) {
            return false;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        return indexOf(o) != -1;
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty collection yields true; otherwise the scan stops at the first element that
        // contains rejects.
        boolean allContained = true;
        if (!elements.isEmpty()) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    allContained = false;
                    break;
                }
            }
        }
        return allContained;
    }

    @Override
    public void forEach(Consumer consumer) {
        List.super.forEach(consumer);
    }

    @Override
    public DaySchedule get(int i) {
        // The cache lookup enforces the index bounds before any building starts.
        DaySchedule daySchedule = this.days.get(i);
        if (daySchedule == null) {
            boolean showEmptyLessons = this.options.showEmptyLessons;
            // Day i is i days after dates.start; index 0 is that date itself.
            LocalDate date = this.dates.getStart().plusDays(i);
            Intrinsics.checkNotNullExpressionValue(date, "dates.start.plusDays(position.toLong())");
            DateFilter dateFilter = this.options.dateFilter;
            FeaturesSettings featuresSettings = this.options.featuresSettings;
            Intrinsics.checkNotNullParameter(this.schedule, "schedule");
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(dateFilter, "dateFilter");
            Intrinsics.checkNotNullParameter(featuresSettings, "featuresSettings");
            // The day's lesson places come from the schedule filtered by this date and the
            // options' date filter; the rest of this block reshapes that list.
            List lessonPlaces = this.schedule.filterByDate(date, dateFilter);
            if (showEmptyLessons) {
                Intrinsics.checkNotNullParameter(lessonPlaces, "lessonPlaces");
                if (!lessonPlaces.isEmpty()) {
                    // prepend empty places for every slot before the earliest lesson
                    Iterator iterator = lessonPlaces.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Finds the lowest slot order among the day's places; with places at orders 2
                    // and 4 it is 2.
                    int minOrder = ((LessonPlace) iterator.next()).time.order;
                    while (iterator.hasNext()) {
                        int order = ((LessonPlace) iterator.next()).time.order;
                        if (minOrder > order) {
                            minOrder = order;
                        }
                    }
                    // Orders from 0 up to minOrder, excluding it: for minOrder 2 this makes
                    // placeholders at orders 0 and 1, each holding only Lesson.EMPTY, and a
                    // minOrder of 0 or less makes none.
                    Iterable range = RangesKt.until(0, minOrder);
                    ArrayList emptyPlaces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator rangeIterator = range.iterator();
                    while (rangeIterator.hasNext()) {
                        int order = ((IntIterator) rangeIterator).nextInt();
                        List emptyLessons = CollectionsKt.listOf(Lesson.EMPTY);
                        LessonTime time = new LessonTime(order, false);
                        emptyPlaces.add(new LessonPlace(emptyLessons, time));
                    }
                    // The placeholders go in front of the filtered places.
                    lessonPlaces = CollectionsKt.plus(emptyPlaces, lessonPlaces);
                }
            }
            Intrinsics.checkNotNullParameter(lessonPlaces, "lessonPlaces");
            if (!lessonPlaces.isEmpty()) {
                // insert a break where slots are skipped and after the slot with order 2
                List slots = CollectionsKt.mutableListOf(new ScheduleSlot[]{(ScheduleSlot) CollectionsKt.first(lessonPlaces)});
                // previous tracks the last place added, never a gap, so each test compares
                // neighbouring places.
                LessonPlace previous = (LessonPlace) CollectionsKt.first(lessonPlaces);
                int size = lessonPlaces.size();
                for (int index = 1; index < size; index++) {
                    LessonPlace current = (LessonPlace) lessonPlaces.get(index);
                    int currentOrder = current.time.order;
                    int previousOrder = previous.time.order;
                    // With orders 0, 1, 2 and 4, nothing is inserted between 0 and 1 or between 1
                    // and 2. The step from 2 to 4 qualifies twice, because order 3 is skipped and
                    // previousOrder is 2, but it still gives a single TimeGap from time 2 to time
                    // 4.
                    if (currentOrder - previousOrder - 1 > 0 || previousOrder == 2) {
                        LessonTime from = previous.time;
                        LessonTime to = current.time;
                        slots.add(new TimeGap(from, to));
                    }
                    slots.add(current);
                    previous = current;
                }
                // From here the list mixes places and gaps; when the filter found no places it
                // stays empty and the day gets no items.
                lessonPlaces = slots;
            }
            ArrayList items = new ArrayList<>();
            // Flattens slots in order: a place becomes its TimeHeader followed by one LessonItem
            // per lesson, a gap becomes one BreakItem, and any other slot type adds nothing.
            for (ScheduleSlot slot : (List<ScheduleSlot>) lessonPlaces) {
                List slotItems;
                if (slot instanceof LessonPlace) {
                    LessonPlace place = (LessonPlace) slot;
                    LessonTime time = place.time;
                    List header = CollectionsKt.listOf(new TimeHeader(time));
                    Iterable lessons = place.lessons;
                    ArrayList lessonItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessons, 10));
                    for (Lesson lesson : (Iterable<Lesson>) lessons) {
                        DayOfWeek dayOfWeek = date.getDayOfWeek();
                        Intrinsics.checkNotNullExpressionValue(dayOfWeek, "date.dayOfWeek");
                        int order = place.time.order;
                        Intrinsics.checkNotNullParameter(lesson, "lesson");
                        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
                        // The tag key is built from the lesson, this date's weekday and the slot
                        // order.
                        LessonTagKey key = LessonTagKey.Companion.fromLesson(lesson, dayOfWeek, order);
                        ArrayList lessonTags = new ArrayList<>();
                        // Every tag is tested, so one tag can attach to several lessons; attached
                        // tags keep their order from the tags list.
                        for (LessonTag tag : this.tags) {
                            if (tag.lessons.contains(key)) {
                                lessonTags.add(tag);
                            }
                        }
                        // Deadlines are matched by lesson title alone, so lessons sharing a title
                        // get the same list.
                        List lessonDeadlines = this.deadlines.get(lesson.title);
                        if (lessonDeadlines == null) {
                            lessonDeadlines = EmptyList.INSTANCE;
                        }
                        // Both bounds are inclusive, so a lesson whose dateFrom and dateTo both
                        // equal this date counts as in range.
                        boolean inDateRange = date.compareTo(lesson.dateTo) <= 0 && date.compareTo(lesson.dateFrom) >= 0;
                        lessonItems.add(new LessonItem(lesson, time, lessonTags, lessonDeadlines, dateFilter, featuresSettings, inDateRange));
                    }
                    slotItems = CollectionsKt.plus(header, lessonItems);
                } else if (slot instanceof TimeGap) {
                    slotItems = CollectionsKt.listOf(new BreakItem((TimeGap) slot));
                } else {
                    slotItems = EmptyList.INSTANCE;
                }
                CollectionsKt.addAll(items, slotItems);
            }
            // Storing the day before returning means a second get(i) returns this same instance
            // without filtering again.
            DaySchedule newDay = new DaySchedule(items, date, featuresSettings);
            this.days.set(i, newDay);
            return newDay;
        }
        return daySchedule;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public boolean isEmpty() {
        // count is 0 only when dates.endInclusive is the day before dates.start.
        return this.count == 0;
    }

    @Override
    public Iterator<DaySchedule> iterator() {
        // Defaults mask 1 selects start 0, so the cursor begins before the first day.
        return new DayListIterator(0, 1);
    }

    @Override
    public ListIterator<DaySchedule> listIterator() {
        return new DayListIterator(0, 1);
    }

    @Override
    public ListIterator<DaySchedule> listIterator(int i) {
        // The first next() returns index i; an index out of range fails only when next() or
        // previous() reaches get.
        return new DayListIterator(i);
    }

    @Override
    public Stream parallelStream() {
        return List.super.parallelStream();
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        // The List default walks the iterator and calls remove on a match, which throws
        // UnsupportedOperationException; with no match it returns false, after building every day
        // to test it.
        return List.super.removeIf(predicate);
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Stream stream() {
        // Elements come through this list's own methods, so a stream builds days as it consumes
        // them.
        return List.super.stream();
    }

    @Override
    public void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Spliterator spliterator() {
        return List.super.spliterator();
    }

    @Override
    public List<DaySchedule> subList(int fromIndex, int toIndex) {
        // Builds a separate ArrayList rather than a view, calling get for each index from
        // fromIndex up to toIndex, exclusive; for 2 and 5 it holds days 2, 3 and 4. Equal bounds
        // give an empty list, and toIndex below fromIndex makes the ArrayList constructor throw
        // IllegalArgumentException.
        int length = toIndex - fromIndex;
        ArrayList result = new ArrayList(length);
        if (length > 0) {
            for (int offset = 0; offset < length; offset++) {
                result.add(get(fromIndex + offset));
            }
        }
        return result;
    }

    @Override
    public Object[] toArray() {
        // Reads every element, so any day not yet built is built here.
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof DaySchedule)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        // Scans forward with equals and stops at the first match; days before the match are built
        // on the way, and a miss builds all of them.
        Iterator<DaySchedule> iterator = iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(o, iterator.next())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof DaySchedule)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        // Walks down from the last index, building each day it reaches, and returns the highest
        // matching index.
        for (int index = this.count - 1; index >= 0; index--) {
            if (Intrinsics.areEqual(o, get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int i, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Holds no members, and the constructor ignores its argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
