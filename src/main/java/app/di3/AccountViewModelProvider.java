package app.di3;

import accountui.AccountViewModel;
import auth.AuthUseCase;
import domain.account.classmates.ClassmatesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * View-model definition for AccountViewModel. It is registered as a factory, so each call builds a
 * new view model around the shared singletons.
 */
public final class AccountViewModelProvider extends Lambda implements Function2 {
    public static final AccountViewModelProvider INSTANCE = new AccountViewModelProvider();

    public AccountViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // ClassmatesUseCase comes from TertiaryDataModule. AuthUseCase is not registered there and
        // must come from another loaded module.
        return new AccountViewModel((ClassmatesUseCase) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(ClassmatesUseCase.class), null, null), (AuthUseCase) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
