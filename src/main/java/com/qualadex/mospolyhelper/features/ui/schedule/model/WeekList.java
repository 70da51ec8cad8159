/*
 * Presents a date range as a read-only list of WeekItem, where index i stands for the week
 * starting i * 7 days after dates.start. The constructor sizes the list and fills the weeks cache
 * with nulls. get(i) creates a missing WeekItem from the schedule and that week's start date and
 * stores it. The iterator, search, subList and array methods all read through get, so they fill
 * the same cache as they go.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.model;

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule;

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

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
/**
 * Read-only list of WeekItem, one per seven-day step from dates.start. Every mutating method throws
 * UnsupportedOperationException. Items are built on first get and then reused, so repeated reads
 * return the same instance.
 */
public final class WeekList implements List, KMappedMarker {

    /**
     * Passed unchanged to every WeekItem this list builds.
     */
    public final Schedule schedule;
    /**
     * get reads only the start; the end only feeds count.
     */
    public final ClosedRange<LocalDate> dates;
    public final int count;
    /**
     * Cache indexed like the list; a null slot means that week has not been built yet.
     */
    public final List<WeekItem> weeks;

    /**
     * Keeps schedule and dates by reference; only count and the cache are derived here.
     */
    public WeekList(Schedule schedule, ClosedRange<LocalDate> dates) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        this.schedule = schedule;
        this.dates = dates;
        // Whole days from dates.start to dates.endInclusive, divided by 7 with truncation, plus
        // one: 14 days gives 3 weeks and 13 days gives 2. The count is at least 1 whenever the
        // range does not end before it starts. The long result is narrowed to int.
        this.count = (int) (dates.getStart().until(dates.getEndInclusive(), ChronoUnit.DAYS) / 7 + 1);
        // weeks are created lazily on first access
        this.weeks = new ArrayList(this.count);
        // Long division truncates toward zero, so an end 1 to 6 days before the start still gives
        // -6 / 7 + 1 = 1 week. An end 14 or more days before the start gives a negative count, and
        // the ArrayList constructor above rejects it with IllegalArgumentException. The null
        // padding lets get store weeks with set(i).
        for (int i = 0; i < this.count; i++) {
            this.weeks.add(null);
        }
    }

    /**
     * Two-way cursor that reads weeks through get, building them as it passes; position is its
     * only moving state.
     */
    public final class WeekListIterator implements ListIterator, KMappedMarker {

        public final int start;
        public int position;

        /**
         * iterator() and listIterator() pass defaults 1, which forces start 0.
         */
        public WeekListIterator(int start, int defaults) {
            // the first bit of the defaults mask selects the default start index 0
            this((defaults & 1) != 0 ? 0 : start);
        }

        public WeekListIterator(int start) {
            this.start = start;
            // position is the index just before the cursor (previous() reads it), so starting at
            // start - 1 makes the first next() return index start. For start 2, position is 1 and
            // next() reads get(2).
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
            // With count 3, this turns false once position reaches 2, the last index.
            return this.position < WeekList.this.count - 1;
        }

        @Override
        public boolean hasPrevious() {
            // position -1 means the cursor sits before index 0.
            return this.position >= 0;
        }

        @Override
        public Object next() {
            // Advances, then reads; stepping past the end calls get(count), whose weeks.get throws
            // IndexOutOfBoundsException.
            int i = this.position + 1;
            this.position = i;
            return WeekList.this.get(i);
        }

        @Override
        public int nextIndex() {
            return this.position + 1;
        }

        @Override
        public Object previous() {
            // Reads the current position and then steps back: from position 2 it returns get(2)
            // and leaves 1, so next() then previous() gives the same week.
            int i = this.position;
            this.position = i - 1;
            return WeekList.this.get(i);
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
        // Non-WeekItem arguments, null included, return false at once; otherwise indexOf may build
        // weeks.
        if (!(o instanceof WeekItem)) {
            return false;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        return indexOf(o) != -1;
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // True for an empty collection; otherwise the scan stops at the first element not found.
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
    public WeekItem get(int i) {
        // The cache lookup enforces the index bounds before a week is built.
        WeekItem weekItem = this.weeks.get(i);
        if (weekItem == null) {
            // Week i starts i * 7 days after dates.start, so index 3 starts 21 days later. An index
            // outside 0 to count - 1 has already failed in the weeks.get above.
            LocalDate weekStart = this.dates.getStart().plusDays(i * 7L);
            Intrinsics.checkNotNullExpressionValue(weekStart, "dates.start.plusDays(index * 7L)");
            // Only the schedule and the week's first date are passed; nothing is filtered here.
            WeekItem week = new WeekItem(this.schedule, weekStart);
            // Storing it makes later gets for index i return this same instance.
            this.weeks.set(i, week);
            weekItem = week;
        }
        return weekItem;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public boolean isEmpty() {
        // count is 0 only when the end is 7 to 13 days before the start: -7 / 7 + 1 and -13 / 7 + 1
        // both give 0.
        return this.count == 0;
    }

    @Override
    public Iterator<WeekItem> iterator() {
        // Defaults mask 1 forces start 0, so the cursor begins before the first week.
        return new WeekListIterator(0, 1);
    }

    @Override
    public ListIterator<WeekItem> listIterator() {
        return new WeekListIterator(0, 1);
    }

    @Override
    public ListIterator<WeekItem> listIterator(int i) {
        // The first next() returns week i; an out-of-range i fails only when get is reached.
        return new WeekListIterator(i);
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
        // The List default iterates and calls the iterator's remove on a match, which throws
        // UnsupportedOperationException; with no match it returns false, after building every
        // week.
        return List.super.removeIf(predicate);
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Stream stream() {
        // Elements come through this list's own methods, so a stream builds weeks as it consumes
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
    public List<WeekItem> subList(int fromIndex, int toIndex) {
        // Copies weeks fromIndex to toIndex - 1 into a new ArrayList rather than a view, so 1 and
        // 4 give weeks 1, 2 and 3. toIndex below fromIndex makes the ArrayList constructor throw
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
        // Reads every element, so any week not yet created is built here.
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof WeekItem)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        // Forward scan by equals that builds each week it passes; a miss builds them all.
        Iterator<WeekItem> iterator = iterator();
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
        if (!(o instanceof WeekItem)) {
            return -1;
        }
        Intrinsics.checkNotNullParameter(o, "element");
        // Backward scan from count - 1 that returns the highest matching index, building weeks
        // from the end.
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
}
