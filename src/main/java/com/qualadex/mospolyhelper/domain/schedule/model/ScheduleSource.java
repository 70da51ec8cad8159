/*
 * Base type of every schedule source. Each subclass supplies a title and a prefix, and sources
 * sort by title. Serialization goes through one polymorphic serializer that is built lazily and
 * shared by all callers through Companion.serializer().
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
@Serializable
public abstract class ScheduleSource implements Comparable {
    public static final Companion Companion = new Companion(null);

    /**
     * PUBLICATION mode lets several threads run the provider at the same time, but only the first
     * result becomes the stored value. The provider builds the sealed-class serializer.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ScheduleSourceSerializerProvider.INSTANCE);

    public ScheduleSource(DefaultConstructorMarker marker) {
    }

    public abstract String getPrefix();

    public abstract String getTitle();

    @Override
    public int compareTo(Object o) {
        // A null argument fails here with the name "other". Sorting uses String.compareTo on the
        // titles, so it is case-sensitive: "Zeta" sorts before "alpha".
        ScheduleSource other = (ScheduleSource) o;
        Intrinsics.checkNotNullParameter(other, "other");
        return this.getTitle().compareTo(other.getTitle());
    }

    public ScheduleSource() {
    }

    public ScheduleSource(int seen1) {
    }

    // The base class has no properties of its own to write.
    public static final void write$Self(ScheduleSource self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }

    public static final class Companion {
        public final KSerializer<ScheduleSource> serializer() {
            return (KSerializer) ScheduleSource.serializerLazy$delegate.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
