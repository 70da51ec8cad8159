/*
 * Builds MarksRepositoryImpl from two container lookups made in argument order: first the
 * MarksRemoteDataSource, then the SharedPreferencesDataSource. Java evaluates arguments left to
 * right, so if the first lookup throws, the second is never attempted and the exception escapes
 * invoke. Both lookups are unqualified and go to the receiver Scope, so each dependency must be
 * registered without a name.
 */
package app.di.account;

import app.account.marks.MarksRepositoryImpl;
import app.asset.SharedPreferencesDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.account.marks.MarksRemoteDataSource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds MarksRepositoryImpl, which MarksDataModule exposes only as MarksRepository; parameters
 * are not read.
 */
public final class MarksRepositoryProvider extends Lambda implements Function2 {
    public static final MarksRepositoryProvider INSTANCE = new MarksRepositoryProvider();

    public MarksRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        // Koin passes the Scope as the untyped receiver, and any other type fails here with
        // ClassCastException.
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // MarksRemoteDataSource comes from MarksDataModule. SharedPreferencesDataSource is not
        // defined there and must come from another loaded module.
        return new MarksRepositoryImpl((MarksRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(MarksRemoteDataSource.class), null, null), (SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
