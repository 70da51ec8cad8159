/*
 * Produces an InfoViewModel for each request: invoke checks its scope and parameters, resolves
 * InfoUseCase and then AuthUseCase, and passes both to the constructor.
 */
package app.di.account;

import auth.AuthUseCase;
import com.qualadex.mospolyhelper.domain.account.info.usecase.InfoUseCase;
import info.InfoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * View-model definition for InfoViewModel, registered as a factory: a new view model around the
 * shared InfoUseCase and AuthUseCase on each call.
 */
public final class InfoViewModelProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance referenced by the factory definition in DeadlinesInfoDataModule.
     */
    public static final InfoViewModelProvider INSTANCE = new InfoViewModelProvider();

    public InfoViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // InfoUseCase is registered in DeadlinesInfoDataModule; AuthUseCase is not, so another
        // loaded module must provide it or the view model cannot be built.
        return new InfoViewModel((InfoUseCase) scope.get(Reflection.getOrCreateKotlinClass(InfoUseCase.class), null, null), (AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
