package app.data.mapping;

import app.model.WishList;
import h1.v1_2;

import java.util.List;

public final class PagedResultMapper implements qh.h_2 {

    public final int page;

    public final int pageSize;

    public final PagingOwner owner;

    public PagedResultMapper(final PagingOwner owner, final int page, final int pageSize) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Object apply(final Object value) {
        final var owner = this.owner;
        final var page = this.page;
        final var pageSize = this.pageSize;
        c2.b_2.m(owner, "this$0");
        c2.b_2.m(value, "it");
        final var data = (WishList) value;
        // Pages are 1-based: page 1 has no previous key, and page 3 gets 2.
        final Integer prevKey = (page == 1) ? null : Integer.valueOf(page - 1);
        // A short page means there is nothing after it
        final Integer nextKey = (data.wishes.size() < pageSize) ? null : Integer.valueOf(page + 1);
        final var data_3 = (List) data.wishes;
        c2.b_2.m(data_3, "data");
        return new v1_2.b_2.b_3<>(data_3, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
