/*
 * Koin single definition for NewsConverter. It is called with the resolving Scope and the
 * ParametersHolder, checks that both are non-null, and returns a new converter without using
 * either argument.
 */
package app.di.network;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import news.local.NewsConverter;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class NewsConverterDefinition extends Lambda implements Function2 {

    public static final NewsConverterDefinition INSTANCE = new NewsConverterDefinition();

    public NewsConverterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are checked but never read, so any values passed at lookup are ignored.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Has no dependencies, so resolving it needs nothing else. As a singleton, every consumer
        // shares this one NewsConverter.
        return new NewsConverter();
    }
}
