/*
 * Build step for the classmates use case: the container calls invoke with its scope and the
 * request parameters, the method confirms both are present, and it wraps the unnamed
 * ClassmatesRepository fetched from the scope.
 */
package app.di.account;

import domain.account.classmates.ClassmatesRepository;
import domain.account.classmates.ClassmatesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the ClassmatesUseCase singleton registered in ClassmatesDataModule. The parameters holder
 * is null-checked but never read.
 */
public final class ClassmatesUseCaseProvider extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every registration that names it.
     */
    public static final ClassmatesUseCaseProvider INSTANCE = new ClassmatesUseCaseProvider();

    public ClassmatesUseCaseProvider() {
        // Declares two arguments, matching the Function2 contract the container invokes.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Needs ClassmatesRepository resolvable with no qualifier; otherwise resolution fails and
        // no use case is created.
        return new ClassmatesUseCase((ClassmatesRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassmatesRepository.class), null, null));
    }
}
