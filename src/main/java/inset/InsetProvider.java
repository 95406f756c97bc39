package inset;

import com.fondesa.recyclerviewdivider.Side;
import com.fondesa.recyclerviewdivider.StaggeredCell;
import com.fondesa.recyclerviewdivider.StaggeredGrid;
import com.fondesa.recyclerviewdivider.offset.StaggeredDividerOffsetProvider;

import app.grid.Edge;

/**
 * The offset a staggered cell keeps on one edge for a divider of the given size, by
 * recycler-view-divider's staggered offset rule; sideDividersVisible says whether dividers are
 * drawn on the grid's outer sides.
 */
public final class InsetProvider {
    private final StaggeredDividerOffsetProvider provider;

    public InsetProvider(boolean sideDividersVisible) {
        this.provider = new StaggeredDividerOffsetProvider(sideDividersVisible);
    }

    public int getInset(StaggeredGrid grid, StaggeredCell cell, Edge edge, int dividerSize) {
        return provider.getOffsetFromSize(grid, cell, Side.valueOf(edge.name()), dividerSize);
    }
}
