package com.qualadex.mospolyhelper.domain.schedule.model;

import jvm.KClassFactory;
import jvm.Lambda;

import reflect.KClass;

import functions.Function0;

import kotlinx.serialization.KSerializer;

import serializers.SealedClassSerializer;

// Builds the serializer that covers every ScheduleSource subclass.
public final class ScheduleSourceSerializerProvider extends Lambda implements Function0 {
    public static final ScheduleSourceSerializerProvider INSTANCE = new ScheduleSourceSerializerProvider();

    @Override
    public Object invoke() {
        // The subclass array and the serializer array are matched by position. A new subclass
        // needs an entry at the same index in both arrays, and its descriptor name must be unique
        // among them.
        return new SealedClassSerializer<>("com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource", KClassFactory.getOrCreateKotlinClass(ScheduleSource.class), (KClass[])(new KClass[]{KClassFactory.getOrCreateKotlinClass(StudentScheduleSource.class), KClassFactory.getOrCreateKotlinClass(TeacherScheduleSource.class), KClassFactory.getOrCreateKotlinClass(AuditoriumScheduleSource.class), KClassFactory.getOrCreateKotlinClass(AdvancedSearchScheduleSource.class)}), (KSerializer[])(new KSerializer[]{(KSerializer)StudentScheduleSource.$serializer.INSTANCE, (KSerializer)TeacherScheduleSource.$serializer.INSTANCE, (KSerializer)AuditoriumScheduleSource.$serializer.INSTANCE, (KSerializer)AdvancedSearchScheduleSource.$serializer.INSTANCE}));
    }

    public ScheduleSourceSerializerProvider() {
        super(0);
    }
}
