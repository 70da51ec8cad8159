/*
 * Serves news items as a flow of PagingData by building a Pager over the remote news paging
 * source. Each call to pagingData builds a new Pager. That pager asks the nested factory for a
 * source whenever it needs one, and the factory gets it from remoteSource.renewed(). The companion
 * object holds no state.
 */
package app.paging;

import newsmodel.NewsItem;
import app.data.DataRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import news.remote.NewsPagingSource;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

public final class PagingRepository implements DataRepository {
    public static final PagingCompanion Companion = new PagingCompanion(null);
    public final NewsPagingSource remoteSource;

    public static final class PagingCompanion {
        public PagingCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * A null source is rejected here, so the factory below can call renewed() without a null
     * check.
     */
    public PagingRepository(NewsPagingSource remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteSource = remoteDataSource;
    }

    @Override
    public Flow<PagingData<NewsItem>> pagingData() {
        // Supplies the remote data source as the paging source.
        final class PagingSourceFactory extends Lambda implements Function0 {
            public PagingSourceFactory() {
                super(0);
            }
            @Override
            public Object invoke() {
                // Every invocation hands a new source: Paging refuses one re-used across generations.
                return PagingRepository.this.remoteSource.renewed();
            }
        }

        // Pages hold 8 items and the next page is fetched once access comes within 8 items of the
        // loaded edge; placeholders are off, so unloaded rows are not shown as nulls.
        PagingConfig config = new PagingConfig(8, 8, false);
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(pagingSourceFactory, "pagingSourceFactory");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(pagingSourceFactory, "pagingSourceFactory");
        // The config reaches the pager unchanged.
        return new Pager(config, null, pagingSourceFactory).getFlow();
    }
}
