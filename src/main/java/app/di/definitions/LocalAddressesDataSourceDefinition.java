/*
 * Typed Koin single definition that resolves the Android Context from the receiver Scope by type,
 * with no qualifier, and passes it to a new LocalAddressesDataSource. The lookup sits inside
 * invoke, so a missing Context shows up as an exception from get when this data source is first
 * built. The call parameters are checked and otherwise ignored.
 */
package app.di.definitions;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.addresses.LocalAddressesDataSource;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds the local data source around the Context resolved from the same scope.
 */
public final class LocalAddressesDataSourceDefinition extends Lambda<LocalAddressesDataSource> implements Function2<Scope, ParametersHolder, LocalAddressesDataSource> {
    public static final LocalAddressesDataSourceDefinition INSTANCE = new LocalAddressesDataSourceDefinition();

    public LocalAddressesDataSourceDefinition() {
        super(2);
    }

    @Override
    public LocalAddressesDataSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The scope must already hold a Context binding before this singleton is first requested.
        return new LocalAddressesDataSource((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
