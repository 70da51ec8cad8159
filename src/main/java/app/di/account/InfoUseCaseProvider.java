/*
 * Build step for InfoUseCase: invoke checks that the scope and parameters are non-null, fetches
 * the unnamed InfoRepository from the scope and passes it to the new use case.
 */
package app.di.account;

import com.qualadex.mospolyhelper.domain.account.info.InfoRepository;
import com.qualadex.mospolyhelper.domain.account.info.usecase.InfoUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds InfoUseCase around the InfoRepository singleton; parameters are not read.
 */
public final class InfoUseCaseProvider extends Lambda implements Function2 {
    /**
     * Stateless shared instance referenced by DeadlinesInfoDataModule.
     */
    public static final InfoUseCaseProvider INSTANCE = new InfoUseCaseProvider();

    public InfoUseCaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // DeadlinesInfoDataModule keys InfoRepository by the interface, so this type lookup
        // matches that definition.
        return new InfoUseCase((InfoRepository) scope.get(Reflection.getOrCreateKotlinClass(InfoRepository.class), null, null));
    }
}
