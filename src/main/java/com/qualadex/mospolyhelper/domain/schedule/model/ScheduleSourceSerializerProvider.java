/*
 * Supplies the polymorphic serializer for ScheduleSource. It is a no-argument function (super(0)
 * gives the arity that matches Function0), and the lazy delegate in ScheduleSource calls it to
 * create its shared value.
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;
// Builds the serializer that covers every ScheduleSource subclass.
public final class ScheduleSourceSerializerProvider extends Lambda implements Function0 {
    public static final ScheduleSourceSerializerProvider INSTANCE = new ScheduleSourceSerializerProvider();

    @Override
    public Object invoke() {
        // Each subclass in the KClass array is paired by position with the serializer at the same
        // index, so both arrays must list the four types in the same order. Each subclass
        // serializer's descriptor name, such as "student", identifies that type in the encoded
        // form.
        return new SealedClassSerializer<>("com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource", Reflection.getOrCreateKotlinClass(ScheduleSource.class), new KClass[]{Reflection.getOrCreateKotlinClass(StudentScheduleSource.class), Reflection.getOrCreateKotlinClass(TeacherScheduleSource.class), Reflection.getOrCreateKotlinClass(AuditoriumScheduleSource.class), Reflection.getOrCreateKotlinClass(AdvancedSearchScheduleSource.class)}, new KSerializer[]{StudentScheduleSource.$serializer.INSTANCE, TeacherScheduleSource.$serializer.INSTANCE, AuditoriumScheduleSource.$serializer.INSTANCE, AdvancedSearchScheduleSource.$serializer.INSTANCE});
    }

    public ScheduleSourceSerializerProvider() {
        super(0);
    }
}
