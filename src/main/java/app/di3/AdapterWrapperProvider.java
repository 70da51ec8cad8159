package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import students.heroku.StudentsHerokuClient;
import studentsadapter.StudentsAdapter;

/**
 * Builds a StudentsAdapter, which QuaternaryDataModule registers under the AdapterWrapper type.
 * Callers must request AdapterWrapper, not StudentsAdapter.
 */
public final class AdapterWrapperProvider extends Lambda implements Function2 {
    public static final AdapterWrapperProvider INSTANCE = new AdapterWrapperProvider();

    public AdapterWrapperProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Depends on the unnamed StudentsHerokuClient singleton defined in the same module.
        return new StudentsAdapter((StudentsHerokuClient) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(StudentsHerokuClient.class), null, null));
    }
}
