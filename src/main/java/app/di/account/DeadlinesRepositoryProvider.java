/*
 * Builds a deadlines repository on demand: when the container resolves this definition, invoke
 * checks that the scope and parameters are non-null, fetches the deadlines data source and the
 * preferences source, and passes them, in that order, to DeadlinesRepositoryImpl.
 */
package app.di.account;

import app.asset.SharedPreferencesDataSource;
import app.deadlines.repository.DeadlinesRepositoryImpl;
import datasource.DeadlinesDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds DeadlinesRepositoryImpl from DeadlinesDataSource and the shared-preferences data source. The
 * parameters holder is only null-checked.
 */
public final class DeadlinesRepositoryProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final DeadlinesRepositoryProvider INSTANCE = new DeadlinesRepositoryProvider();

    public DeadlinesRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        // The receiver must be the Koin Scope doing the resolution, because all lookups go through
        // it; any other type throws ClassCastException.
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Both dependencies are resolved by type without a name, so each needs an unnamed
        // definition visible from this scope.
        return new DeadlinesRepositoryImpl((DeadlinesDataSource) scope.get(Reflection.getOrCreateKotlinClass(DeadlinesDataSource.class), null, null), (SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
