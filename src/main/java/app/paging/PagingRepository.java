package app.paging;

import app.entity.PagedItem;
import app.repository.DataRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ne.f_2;

import news.remote.NewsPagingSource;

import u0.a1_2;
import u0.b1_2;
import u0.c1_2;
import u0.d1_2;
import u0.p0_2;
import u0.u1_2;

/**
 * Serves paged items from the remote news source; null sources are rejected at construction.
 */
public final class PagingRepository implements DataRepository {
    public static final PagingCompanion Companion = new PagingCompanion(null);
    public final NewsPagingSource remoteSource;

    public static final class PagingCompanion {
        public PagingCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PagingRepository(NewsPagingSource remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteSource = remoteDataSource;
    }

    /**
     * Each call builds a new pager and returns its stream, so separate callers do not share one
     * pager.
     */
    @Override
    public f_2<d1_2<PagedItem>> pagingData() {
        // Supplies the remote data source as the paging source.
        final class PagingSourceFactory extends Lambda implements Function0 {
            public PagingSourceFactory() {
                super(0);
            }
            @Override
            public Object invoke() {
                // Every invocation hands back the same remoteSource instance rather than creating
                // a new source.
                return PagingRepository.this.remoteSource;
            }
        }

        c1_2 config = new c1_2(8, 0, false, 0, 0, 0, 58);
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(pagingSourceFactory, "pagingSourceFactory");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(pagingSourceFactory, "pagingSourceFactory");
        // The factory is wrapped differently depending on whether it is a u1_2; the config reaches
        // the pager unchanged.
        p0_2 pager = new p0_2((Object) pagingSourceFactory instanceof u1_2 ? new a1_2(pagingSourceFactory) : new b1_2(pagingSourceFactory, null), null, config);
        return pager.c;
    }
}
