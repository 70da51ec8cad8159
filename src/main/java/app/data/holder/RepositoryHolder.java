/*
 * Holds one non-null DataRepository, checked at construction and exposed as a final field.
 */
package app.data.holder;

import app.data.DataRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final DataRepository repository;

    public RepositoryHolder(DataRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
