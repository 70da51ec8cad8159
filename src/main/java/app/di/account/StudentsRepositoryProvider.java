/*
 * Koin single definition that resolves the StudentsHerokuClient from the receiver Scope and passes
 * it to a new StudentsRepositoryImpl. The lookup is unqualified, so it matches the definition
 * StudentsDataModule registers under the StudentsHerokuClient type with no name. Parameters are
 * only null-checked, and nothing passed at the request site reaches the repository.
 */
package app.di.account;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import students.heroku.StudentsHerokuClient;
import studentsadapter.StudentsRepositoryImpl;

/**
 * Builds a StudentsRepositoryImpl, which StudentsDataModule registers under the StudentsRepository type.
 * Callers must request StudentsRepository, not StudentsRepositoryImpl.
 */
public final class StudentsRepositoryProvider extends Lambda implements Function2 {
    public static final StudentsRepositoryProvider INSTANCE = new StudentsRepositoryProvider();

    public StudentsRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        // The receiver comes untyped from Function2, so any non-Scope value fails this cast.
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Depends on the unnamed StudentsHerokuClient singleton defined in the same module.
        return new StudentsRepositoryImpl((StudentsHerokuClient) scope.get(Reflection.getOrCreateKotlinClass(StudentsHerokuClient.class), null, null));
    }
}
