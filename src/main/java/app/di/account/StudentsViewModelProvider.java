/*
 * Koin viewModel definition that pulls RepositoryHolder from the receiver Scope by type alone and
 * returns a new StudentsViewModel wrapping it. Invoke runs once per request, so the view model is
 * new each time while the holder comes from its own definition. The ParametersHolder is checked
 * for null and otherwise unused.
 */
package app.di.account;

import app.data.holder.RepositoryHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import viewmodels.StudentsViewModel;

/**
 * View-model definition that StudentsDataModule registers as a factory, so each request gets a
 * new StudentsViewModel.
 */
public final class StudentsViewModelProvider extends Lambda implements Function2 {
    public static final StudentsViewModelProvider INSTANCE = new StudentsViewModelProvider();

    public StudentsViewModelProvider() {
        // Arity 2, for the Scope receiver and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // RepositoryHolder is a singleton there, so all StudentsViewModel instances share one
        // holder.
        return new StudentsViewModel((RepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null));
    }
}
