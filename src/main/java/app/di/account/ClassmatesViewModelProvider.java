/*
 * Produces a ClassmatesViewModel each time the container is asked for one: invoke receives the
 * resolving scope, checks that it and the parameters are non-null, then resolves the use case and
 * the auth use case by type and passes them to the constructor.
 */
package app.di.account;

import accountui.ClassmatesViewModel;
import auth.AuthUseCase;
import domain.account.classmates.ClassmatesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * View-model definition for ClassmatesViewModel. It is registered as a factory, so each call builds a
 * new view model around the shared singletons.
 */
public final class ClassmatesViewModelProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance, reused for every view model it builds.
     */
    public static final ClassmatesViewModelProvider INSTANCE = new ClassmatesViewModelProvider();

    public ClassmatesViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        // The check name reflects a viewModel receiver, unlike the single providers; a null scope
        // fails here before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // ClassmatesUseCase comes from ClassmatesDataModule. AuthUseCase is not registered there and
        // must come from another loaded module.
        return new ClassmatesViewModel((ClassmatesUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClassmatesUseCase.class), null, null), (AuthUseCase) scope.get(Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, null));
    }
}
