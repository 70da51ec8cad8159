/*
 * Configuration block for Ktor's JsonFeature install call, which sets KotlinxSerializer as the
 * body serializer.
 */
package app.di.network;

import io.ktor.client.features.json.JsonFeature;
import io.ktor.client.features.json.serializer.KotlinxSerializer;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * A stateless install block shared through INSTANCE. Each call replaces the config's serializer and
 * returns Unit.
 */
public final class JsonFeatureInstaller extends Lambda implements Function1 {

    public static final JsonFeatureInstaller INSTANCE = new JsonFeatureInstaller();

    public JsonFeatureInstaller() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // The install block's receiver is the feature's Config, and any other type fails this
        // cast.
        JsonFeature.Config config = (JsonFeature.Config) receiver;
        Intrinsics.checkNotNullParameter(config, "$this$install");
        // A new KotlinxSerializer built with its no-argument constructor, so the library's default
        // Json settings apply.
        config.setSerializer(new KotlinxSerializer());
        return Unit.INSTANCE;
    }
}
