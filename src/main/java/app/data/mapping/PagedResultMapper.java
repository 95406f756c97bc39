/*
 * Converts one loaded wish-list page into a Paging LoadResult.Page, deriving the previous and next
 * keys from the requested page number and page size.
 */
package app.data.mapping;

import app.model.WishList;

import java.util.List;
import androidx.paging.PagingSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PagedResultMapper implements Function {

    public final int page;

    public final int pageSize;

    public final WishListPagingSource owner;

    public PagedResultMapper(final WishListPagingSource owner, final int page, final int pageSize) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Object apply(final Object value) {
        final var owner = this.owner;
        final var page = this.page;
        final var pageSize = this.pageSize;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(value, "it");
        final var data = (WishList) value;
        // Page numbering starts at 1, so page 1 has no previous key. Example with pageSize 20 on
        // page 3: previous key 2; 20 wishes give next key 4, while 7 wishes give null.
        final Integer prevKey = (page == 1) ? null : Integer.valueOf(page - 1);
        // A short page means there is nothing after it
        final Integer nextKey = (data.getWishes().size() < pageSize) ? null : Integer.valueOf(page + 1);
        final var data_3 = (List) data.getWishes();
        Intrinsics.checkNotNullParameter(data_3, "data");
        // Integer.MIN_VALUE is the Paging library's undefined count for the items before and after
        // this page.
        return new PagingSource.LoadResult.Page<>(data_3, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
