/*
 * Produces a DeadlinesViewModel per request: invoke checks its scope and parameters, then resolves
 * DeadlinesUseCase, DeadlinesStore and AuthUseCase in that order and passes them to the
 * constructor.
 */
package app.di.account;

import auth.AuthUseCase;
import deadlinesstore.DeadlinesStore;
import deadlinesui.DeadlinesViewModel;
import gatewaywrapper.DeadlinesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * View-model definition for DeadlinesViewModel, registered as a factory: a new view model around the
 * shared DeadlinesUseCase, DeadlinesStore and AuthUseCase on each call.
 */
public final class DeadlinesViewModelProvider extends Lambda implements Function2 {
    public static final DeadlinesViewModelProvider INSTANCE = new DeadlinesViewModelProvider();

    public DeadlinesViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // A failure resolving an earlier dependency stops the later lookups. DeadlinesStore is
        // registered in DeadlinesInfoDataModule. DeadlinesUseCase and AuthUseCase are not
        // registered in MarksDeadlinesDataModule, which lists this factory, so another loaded
        // module must supply them.
        return new DeadlinesViewModel((DeadlinesUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeadlinesUseCase.class), null, null), (DeadlinesStore) scope.get(Reflection.getOrCreateKotlinClass(DeadlinesStore.class), null, null), (AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
