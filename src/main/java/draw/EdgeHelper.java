package draw;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.fondesa.recyclerviewdivider.Side;
import com.fondesa.recyclerviewdivider.SidesAdjacentToCellKt;
import com.fondesa.recyclerviewdivider.StaggeredCell;
import com.fondesa.recyclerviewdivider.StaggeredGrid;
import com.fondesa.recyclerviewdivider.drawable.DrawWithBoundsKt;

import java.util.EnumSet;
import java.util.Set;

import app.grid.Edge;

/**
 * The staggered divider's drawing helpers, over recycler-view-divider's own: which grid edges a
 * cell touches, and drawing the divider drawable in given bounds.
 */
public final class EdgeHelper {
    private EdgeHelper() {
    }

    /** The grid's outer edges that the cell lies on (Edge names the library's Side constants). */
    public static Set<Edge> edgesOf(StaggeredGrid grid, StaggeredCell cell) {
        Set<Edge> edges = EnumSet.noneOf(Edge.class);
        for (Side side : SidesAdjacentToCellKt.sidesAdjacentToCell(grid, cell)) {
            edges.add(Edge.valueOf(side.name()));
        }
        return edges;
    }

    public static void drawInBounds(Drawable drawable, Canvas canvas, int left, int top, int right, int bottom) {
        DrawWithBoundsKt.drawWithBounds(drawable, canvas, left, top, right, bottom);
    }
}
