/*
 * Holds one DataRepository; the constructor throws on null, so repository is never null
 * afterwards.
 */
package app.domain;

import app.data.DataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final DataRepository repository;

    public RepositoryHolder(DataRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
