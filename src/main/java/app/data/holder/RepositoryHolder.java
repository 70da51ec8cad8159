package app.data.holder;

import adapterwrapper.AdapterWrapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one DataRepository; the constructor rejects null.
 */
public final class RepositoryHolder {
    public final AdapterWrapper repository;

    public RepositoryHolder(AdapterWrapper repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
