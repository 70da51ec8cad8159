/*
 * Koin single definition that builds UniversityNewsApi on the HttpClient registered under the
 * "NewsClient" qualifier. The scope and parameters arrive untyped and are cast and null-checked
 * first.
 */
package app.di.network;

import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.QualifierKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import university.news.api.UniversityNewsApi;

public final class UniversityNewsApiDefinition extends Lambda implements Function2 {

    public static final UniversityNewsApiDefinition INSTANCE = new UniversityNewsApiDefinition();

    public UniversityNewsApiDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are unused, and the qualified lookup below passes none on.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The "NewsClient" qualifier must match the one used to register the HttpClient in
        // NewsModuleDefinition. An unqualified lookup finds no definition and Koin throws.
        HttpClient httpClient = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), QualifierKt.named("NewsClient"), null);
        // This runs only on the API's first resolution, so the one singleton client is the only
        // client ever passed here.
        return new UniversityNewsApi(httpClient);
    }
}
