package app.data.mapping;

import java.util.List;

import app.model.FinderResultList;
import c2.b_2;
import h1.v1_2;
import mi.i_2;
import wi.l_2;

public final class PageResultMapper implements qh.h_2 {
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
        b_2.m(finderResultList, "it");
        // The listener is optional. When set, it sees every loaded page before the paging keys are
        // computed.
        l_2<FinderResultList, i_2> onResult = this.pagingSource.onResult;
        if (onResult != null) {
            onResult.invoke(finderResultList);
        }
        List finderResults = finderResultList.finderResults;
        // Page 0 has no previous key.
        Integer valueOf = this.page == 0 ? null : Integer.valueOf(this.page - 1);
        // A short page ends paging. For example, with page 2, page size 20 and 13 results, the
        // keys are 1 and none. A final page of exactly 20 still yields next key 3.
        Integer valueOf2 = finderResultList.finderResults.size() < this.pageSize ? null : Integer.valueOf(this.page + 1);
        // Item counts before and after this page are left undefined.
        return new v1_2.b_2.b_3<>(finderResults, valueOf, valueOf2, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
