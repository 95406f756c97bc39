/*
 * Maps one loaded page of finder results into a paging Page, first passing the whole result to the
 * paging source's onResult callback when one is set.
 */
package app.data.mapping;

import java.util.List;

import app.model.FinderResultList;
import androidx.paging.PagingSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PageResultMapper implements Function {
    public final int page;
    public final int pageSize;
    public final FinderResultPagingSource pagingSource;

    public PageResultMapper(FinderResultPagingSource finderResultPagingSource, int i, int i2) {
        this.pagingSource = finderResultPagingSource;
        this.page = i;
        this.pageSize = i2;
    }

    @Override
    public final Object apply(Object obj) {
        FinderResultList finderResultList = (FinderResultList) obj;
        Intrinsics.checkNotNullParameter(finderResultList, "it");
        Function1<FinderResultList, Unit> onResult = this.pagingSource.onResult;
        if (onResult != null) {
            onResult.invoke(finderResultList);
        }
        List finderResults = finderResultList.getFinderResults();
        // The previous key is page minus one, or null on page 0, so page 3 points back to page 2.
        Integer valueOf = this.page == 0 ? null : Integer.valueOf(this.page - 1);
        // A short page ends paging. With pageSize 20, a page of 20 results gives a next key of
        // page plus one, while a page of 15 results gives null.
        Integer valueOf2 = finderResultList.getFinderResults().size() < this.pageSize ? null : Integer.valueOf(this.page + 1);
        // Item counts before and after this page are left undefined.
        return new PagingSource.LoadResult.Page<>(finderResults, valueOf, valueOf2, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
