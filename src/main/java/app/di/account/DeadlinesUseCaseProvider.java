/*
 * Creates the deadlines use case when the container asks for it: invoke verifies its scope and
 * parameters arguments, then resolves DeadlineRepository by type with no name and wraps it.
 */
package app.di.account;

import deadlines.DeadlineRepository;
import gatewaywrapper.DeadlinesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds DeadlinesUseCase around the unnamed DeadlineRepository definition, which must be in a
 * loaded module when this singleton is first requested.
 */
public final class DeadlinesUseCaseProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final DeadlinesUseCaseProvider INSTANCE = new DeadlinesUseCaseProvider();

    public DeadlinesUseCaseProvider() {
        // Two arguments: the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Parameters are ignored; the instance depends only on what the container holds.
        return new DeadlinesUseCase((DeadlineRepository) scope.get(Reflection.getOrCreateKotlinClass(DeadlineRepository.class), null, null));
    }
}
