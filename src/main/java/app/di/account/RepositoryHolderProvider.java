/*
 * Koin single definition that wraps the StudentsRepository resolved from the receiver Scope in a
 * new RepositoryHolder. The lookup has no qualifier and asks for the interface type, so it matches
 * the unnamed StudentsRepository registration. The lookup runs inside invoke, so a missing
 * StudentsRepository surfaces when the holder is first requested, not when the module loads.
 */
package app.di.account;

import adapterwrapper.StudentsRepository;
import app.data.holder.RepositoryHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the RepositoryHolder singleton for StudentsDataModule from the StudentsRepository
 * definition, which is backed there by a StudentsRepositoryImpl.
 */
public final class RepositoryHolderProvider extends Lambda implements Function2 {
    /**
     * Stateless shared instance used by the module definition.
     */
    public static final RepositoryHolderProvider INSTANCE = new RepositoryHolderProvider();

    public RepositoryHolderProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Parameters are not read, so passing arguments at the call site has no effect on the
        // instance.
        return new RepositoryHolder((StudentsRepository) scope.get(Reflection.getOrCreateKotlinClass(StudentsRepository.class), null, null));
    }
}
