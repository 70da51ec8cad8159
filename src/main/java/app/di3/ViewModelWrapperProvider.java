package app.di3;

import app.data.holder.RepositoryHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import viewmodels.ViewModelWrapper;

/**
 * View-model definition that QuaternaryDataModule registers as a factory, so each request gets a
 * new ViewModelWrapper.
 */
public final class ViewModelWrapperProvider extends Lambda implements Function2 {
    public static final ViewModelWrapperProvider INSTANCE = new ViewModelWrapperProvider();

    public ViewModelWrapperProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // RepositoryHolder is a singleton there, so all ViewModelWrapper instances share one
        // holder.
        return new ViewModelWrapper((RepositoryHolder) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null));
    }
}
