/*
 * Build step for the deadlines store: invoke takes the resolving scope, checks its arguments,
 * fetches the unnamed AppDatabase and hands the store the object returned by deadlineDao.
 */
package app.di.account;

import com.qualadex.mospolyhelper.data.core.local.AppDatabase;
import deadlinesstore.DeadlinesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the DeadlinesStore over the deadlines table of the container's AppDatabase.
 */
public final class DeadlinesStoreProvider extends Lambda implements Function2 {
    public static final DeadlinesStoreProvider INSTANCE = new DeadlinesStoreProvider();

    public DeadlinesStoreProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // deadlineDao is called once per store built, so a singleton store is given only the
        // object from its one build. A missing AppDatabase definition fails before that call is
        // made.
        return new DeadlinesStore(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).deadlineDao());
    }
}
