/*
 * Resolves the Android Context from the receiver Scope and builds a SharedPreferencesDataSource
 * over the default SharedPreferences for that Context.
 */
package app.di.account;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.asset.SharedPreferencesDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the SharedPreferencesDataSource for MarksDeadlinesDataModule over the default preferences,
 * where MarksRepositoryImpl keeps the cached marks.
 */
public final class SharedPreferencesDataSourceProvider extends Lambda implements Function2 {
    public static final SharedPreferencesDataSourceProvider INSTANCE = new SharedPreferencesDataSourceProvider();

    public SharedPreferencesDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // This is an unqualified Context lookup, so a Context must be registered in the container;
        // if the binding is missing, this definition throws.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // getDefaultSharedPreferences opens the same package-wide default file for any Context of
        // the app, so which Context is bound does not change the storage used.
        return new SharedPreferencesDataSource(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
