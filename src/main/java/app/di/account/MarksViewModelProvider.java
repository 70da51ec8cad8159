/*
 * Creates a MarksViewModel from two unqualified lookups on the receiver Scope, MarksUseCase first
 * and AuthUseCase second. The lambda runs on every request, so each view model is a new object.
 * The dependencies it receives are whatever their own definitions return. The call parameters are
 * checked for null and then ignored.
 */
package app.di.account;

import auth.AuthUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.qualadex.mospolyhelper.domain.account.marks.usecase.MarksUseCase;
import ui.account.marks.MarksViewModel;

/**
 * Builds MarksViewModel. It is registered as a factory in MarksDataModule, so every request
 * yields a fresh view model over shared singletons.
 */
public final class MarksViewModelProvider extends Lambda implements Function2 {
    public static final MarksViewModelProvider INSTANCE = new MarksViewModelProvider();

    public MarksViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        // The label identifies the viewModel DSL receiver if this null check fails.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // MarksUseCase is defined in MarksDataModule. AuthUseCase is not and must be
        // supplied by another loaded module.
        return new MarksViewModel((MarksUseCase) scope.get(Reflection.getOrCreateKotlinClass(MarksUseCase.class), null, null), (AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
