/*
 * Koin viewModel definition that resolves AuthUseCase from the receiver Scope and returns a new
 * SignInViewModel around it. The ParametersHolder is null-checked and not used, so arguments
 * supplied when requesting the view model are dropped. A failed lookup propagates out of invoke,
 * and no view model is produced.
 */
package app.di.account;

import auth.AuthUseCase;
import gatewayui.SignInViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * View-model definition whose only dependency is AuthUseCase. Nothing from the data-module singleton
 * chains is needed to build it.
 */
public final class SignInViewModelProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final SignInViewModelProvider INSTANCE = new SignInViewModelProvider();

    public SignInViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // AuthUseCase is resolved without a name, so it must be registered without a qualifier.
        return new SignInViewModel((AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
