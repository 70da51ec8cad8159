/*
 * Holds a week of lessons as one list of lesson slots per weekday, along with a date span, and
 * answers which slots apply on a given date under a DateFilter. Companion.create builds a Schedule
 * from the daily lists by scanning every lesson for the earliest start and latest end, then
 * limiting the span to a window around today. filterByDate picks the day's list by weekday, keeps
 * the lessons in each slot whose date range passes the filter, and drops slots left empty. The
 * nested $serializer writes and reads the three fields as required elements, using nested list
 * serializers for the lessons and LocalDateSerializer for the dates.
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonPlace;
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime;

import datefilter.DateFilter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.util.LocalDateSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;
@Serializable
public final class Schedule {
    public static final Companion Companion = new Companion(null);

    /**
     * Indexed by the DayOfWeek value modulo 7, so index 0 is Sunday and indices 1 to 6 are Monday
     * through Saturday. filterByDate reads the entry at that index, so the list needs an entry for
     * every weekday it is queried with.
     */
    public final List<List<LessonPlace>> dailySchedules;

    /**
     * When built by create, this is the earliest lesson start or the lower fallback limit.
     */
    public final LocalDate dateFrom;

    public final LocalDate dateTo;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public Schedule(int seen, List dailySchedules, LocalDate dateFrom, LocalDate dateTo) {
        // Bits 1, 2 and 4 stand for dailySchedules, dateFrom and dateTo. All three are required,
        // so a mask without all of them set throws a missing-field error.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Unchecked cast of the raw list from the decoder; element types are not verified here.
        this.dailySchedules = (List<List<LessonPlace>>) dailySchedules;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public Schedule(List<? extends List<LessonPlace>> dailySchedules, LocalDate dateFrom, LocalDate dateTo) {
        this.dailySchedules = (List<List<LessonPlace>>) dailySchedules;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Default-argument bridge: bit 2 of mask marks the filter as omitted, and DateFilter.DEFAULT
     * then replaces it. The date has no default, so no other bit is checked.
     */
    public static List filterByDate$default(Schedule schedule, LocalDate date, DateFilter filter, int mask) {
        if ((mask & 2) != 0) {
            filter = DateFilter.DEFAULT;
        }

        return schedule.filterByDate(date, filter);
    }

    public final List<LessonPlace> filterByDate(final LocalDate date, final DateFilter lessonDateFilter) {
        // Weekday index: Monday through Saturday map to 1–6, and Sunday (7) maps to 0. Example: a
        // Sunday reads dailySchedules.get(0).
        final Iterable dailySchedule = this.dailySchedules.get(date.getDayOfWeek().getValue() % 7);
        final boolean isFrom = lessonDateFilter.isFrom;
        final boolean isInclusive = lessonDateFilter.isInclusive;
        final boolean isTo = lessonDateFilter.isTo;
        // Sized from the day's slot count, or 10 when the size is not known; it gets one entry per
        // slot before empty slots are removed.
        final Collection filteredPlaces = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailySchedule, 10));
        final Iterator placeIterator = dailySchedule.iterator();

        while (placeIterator.hasNext()) {
            final LessonPlace lessonPlace = (LessonPlace) placeIterator.next();
            final Iterable lessons = lessonPlace.lessons;
            final Collection matchingLessons = new ArrayList();
            final Iterator lessonIterator = lessons.iterator();

            boolean matches;
            while (lessonIterator.hasNext()) {
                final Object element = lessonIterator.next();
                final Lesson lesson = (Lesson) element;
                // Each flag combination keeps lessons by where the date falls against the lesson's date range;
                // all flags set or none set keeps every lesson
                if (!isFrom || !isInclusive || !isTo) {
                    if (!isFrom && !isInclusive && !isTo) {
                        matches = true;
                    } else if (isFrom && !isInclusive && !isTo) {
                        // isFrom alone keeps lessons that ended before the date, that is, the date
                        // is strictly after lesson.dateTo.
                        matches = (date.compareTo(lesson.dateTo) > 0);
                    } else if (isFrom && isInclusive && !isTo) {
                        // isFrom with isInclusive keeps lessons already started, with the date on
                        // or after dateFrom.
                        matches = (date.compareTo(lesson.dateFrom) >= 0);
                    } else if (!isFrom && !isInclusive && isTo) {
                        // isTo alone keeps lessons not yet started, with the date strictly before
                        // dateFrom.
                        matches = (date.compareTo(lesson.dateFrom) < 0);
                    } else if (!isFrom && isInclusive && isTo) {
                        // isInclusive with isTo keeps lessons not yet ended, with the date on or
                        // before dateTo.
                        matches = (date.compareTo(lesson.dateTo) <= 0);
                    } else if (!isFrom && isInclusive && !isTo) {
                        final LocalDate dateFrom = lesson.dateFrom;
                        final LocalDate dateTo = lesson.dateTo;
                        // isInclusive alone keeps lessons whose range contains the date, both ends
                        // included. Example: a lesson from D1 to D2 passes on D1, on D2 and
                        // between them, but not on the day before D1.
                        matches = (date.compareTo(dateTo) <= 0 && date.compareTo(dateFrom) >= 0);
                    } else if (!(isFrom && !isInclusive && isTo)) {
                        matches = true;
                    } else {
                        // Reached for isFrom with isTo and not isInclusive: it keeps lessons whose
                        // range does not contain the date, the complement of the isInclusive-only
                        // case.
                        final LocalDate dateFrom = lesson.dateFrom;
                        final LocalDate dateTo = lesson.dateTo;
                        matches = !(date.compareTo(dateTo) <= 0 && date.compareTo(dateFrom) >= 0);
                    }

                    // A rejected lesson skips the add below.
                    if (!matches) {
                        continue;
                    }
                }

                matchingLessons.add(element);
            }

            final LessonTime lessonTime = lessonPlace.time;
            // A new slot is built with the same time and only the kept lessons; the slot read from
            // dailySchedules is left as it was.
            filteredPlaces.add(new LessonPlace((List) matchingLessons, lessonTime));
        }

        final Collection nonEmptyPlaces = new ArrayList();
        final Iterator resultIterator = filteredPlaces.iterator();

        while (resultIterator.hasNext()) {
            final Object item = resultIterator.next();
            final LessonPlace place = (LessonPlace) item;
            // Slots whose lessons were all filtered out, or that had none, are dropped. The result
            // may be empty but never holds an empty slot.
            if (!place.lessons.isEmpty()) {
                nonEmptyPlaces.add(item);
            }
        }

        return (List) nonEmptyPlaces;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Schedule))
            return false;

        final Schedule that = (Schedule) obj;
        // Equality covers the lesson lists and both dates, and hashCode below combines the same
        // three fields.
        if (!Objects.equals(this.dailySchedules, that.dailySchedules))
            return false;
        if (!Objects.equals(this.dateFrom, that.dateFrom))
            return false;
        if (!Objects.equals(this.dateTo, that.dateTo))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = dailySchedules.hashCode();
        hash = (hash * 31) + dateFrom.hashCode();
        hash = (hash * 31) + dateTo.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Schedule(" +
                "dailySchedules=" + dailySchedules +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<Schedule> serializer() {
            return $serializer.INSTANCE;
        }

        public final Schedule create(final List<? extends List<LessonPlace>> dailySchedules) {
            // The window is computed from the current date on each call, so the same input can
            // give different spans on different days.
            final LocalDate date = LocalDate.now();
            final LocalDate minDate = date.minusDays(200L);
            final LocalDate maxDate = date.plusDays(200L);
            final ClosedRange<LocalDate> validDates = RangesKt.rangeTo(minDate, maxDate);
            // Seeds are the extreme dates, so the first lesson replaces both. With no lessons they
            // stay MAX and MIN, fall outside the window, and the span becomes today ± 200 days.
            LocalDate actualMinDate = LocalDate.MAX;
            LocalDate actualMaxDate = LocalDate.MIN;

            final Iterator scheduleIterator = dailySchedules.iterator();

            while (scheduleIterator.hasNext()) {
                final List dailySchedule = (List) scheduleIterator.next();
                final Iterator placeIterator = dailySchedule.iterator();

                while (placeIterator.hasNext()) {
                    final LessonPlace place = (LessonPlace) placeIterator.next();
                    final Iterator lessonIterator = place.lessons.iterator();

                    while (lessonIterator.hasNext()) {
                        final Lesson lesson = (Lesson) lessonIterator.next();
                        // Tracks the earliest start and latest end over all days, slots and
                        // lessons.
                        if (lesson.dateFrom.compareTo(actualMinDate) < 0) {
                            actualMinDate = lesson.dateFrom;
                        }

                        if (lesson.dateTo.compareTo(actualMaxDate) > 0) {
                            actualMaxDate = lesson.dateTo;
                        }
                    }
                }
            }

            // Lesson bounds outside 200 days around today fall back to those limits
            final LocalDate dateFrom = (validDates.contains(actualMinDate)) ? actualMinDate : minDate;
            // The fallback does not depend on direction: a latest end before the window, say 300
            // days ago, still becomes today + 200, not today − 200.
            final LocalDate dateTo = (validDates.contains(actualMaxDate)) ? actualMaxDate : maxDate;
            return new Schedule(dailySchedules, dateFrom, dateTo);
        }
    }

    public static final class $serializer implements GeneratedSerializer<Schedule> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, with three required elements:
            // index 0 is dailySchedules, 1 is dateFrom and 2 is dateTo.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.schedule.model.Schedule", INSTANCE, 3);
            serialDescriptor.addElement("dailySchedules", false);
            serialDescriptor.addElement("dateFrom", false);
            serialDescriptor.addElement("dateTo", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, Schedule value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // The list of lists of slots goes through two nested list serializers around the slot
            // serializer, and the dates go through LocalDateSerializer.
            output.encodeSerializableElement(descriptor, 0,
                    new ArrayListSerializer(new ArrayListSerializer(LessonPlace.$serializer.INSTANCE)), value.dailySchedules);
            final LocalDateSerializer dateSerializer = LocalDateSerializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 1, dateSerializer, value.dateFrom);
            output.encodeSerializableElement(descriptor, 2, dateSerializer, value.dateTo);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    new ArrayListSerializer(new ArrayListSerializer(LessonPlace.$serializer.INSTANCE)),
                    LocalDateSerializer.INSTANCE,
                    LocalDateSerializer.INSTANCE
            };
        }

        @Override
        public Schedule deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            Object dailySchedules = null;
            LocalDate dateFrom;
            LocalDate dateTo;
            int seen;
            // Sequential mode reads all three elements in order and sets the mask to 7.
            if (input.decodeSequentially()) {
                dailySchedules = input.decodeSerializableElement(descriptor, 0,
                        new ArrayListSerializer(new ArrayListSerializer(LessonPlace.$serializer.INSTANCE)), null);
                final LocalDateSerializer dateSerializer = LocalDateSerializer.INSTANCE;
                dateFrom = input.decodeSerializableElement(descriptor, 1, dateSerializer, null);
                dateTo = input.decodeSerializableElement(descriptor, 2, dateSerializer, null);
                seen = 7;
            } else {
                dateFrom = null;
                dateTo = null;
                seen = 0;
                boolean reading = true;
                // In indexed mode, each index sets its bit (1, 2 or 4) and passes any earlier
                // value as the old one; unknown indices throw.
                while (reading) {
                    final int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        dailySchedules = input.decodeSerializableElement(descriptor, 0,
                                new ArrayListSerializer(new ArrayListSerializer(LessonPlace.$serializer.INSTANCE)), dailySchedules);
                        seen |= 1;
                    } else if (index == 1) {
                        dateFrom = input.decodeSerializableElement(descriptor, 1, LocalDateSerializer.INSTANCE, dateFrom);
                        seen |= 2;
                    } else if (index == 2) {
                        dateTo = input.decodeSerializableElement(descriptor, 2, LocalDateSerializer.INSTANCE, dateTo);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The constructor checks that all three bits are present.
            return new Schedule(seen, (List) dailySchedules, dateFrom, dateTo);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // There are no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
