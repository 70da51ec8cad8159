/*
 * Koin definition lambda that resolves the MarksRepository from the receiver Scope and returns a
 * new MarksUseCase over it. The ParametersHolder is null-checked but never read, so arguments
 * passed where the use case is requested do not change the result. A failed lookup throws out of
 * invoke, and no use case is built.
 */
package app.di.account;

import app.marks.MarksRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.qualadex.mospolyhelper.domain.account.marks.usecase.MarksUseCase;

/**
 * Builds the MarksUseCase singleton for MarksDataModule around the bound MarksRepository,
 * which there is a MarksRepositoryImpl.
 */
public final class MarksUseCaseProvider extends Lambda implements Function2 {
    public static final MarksUseCaseProvider INSTANCE = new MarksUseCaseProvider();

    public MarksUseCaseProvider() {
        // Declares two arguments to match Function2.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Asks for the interface type, so changing the MarksRepository binding needs no change
        // here.
        return new MarksUseCase((MarksRepository) scope.get(Reflection.getOrCreateKotlinClass(MarksRepository.class), null, null));
    }
}
