/*
 * Spaces and draws dividers for items laid out only by a StaggeredGridLayoutManager; a
 * LinearLayoutManager or any other manager makes both methods throw IllegalLayoutManagerException.
 * Both methods first read the grid's shape through RecyclerViewUtils and each item's cell through
 * InquirySectionFactory. getItemOffsets reserves room from InsetProvider's per-edge insets. onDraw
 * paints the drawable as strips dividerSize thick around each visible child.
 */
package app.grid

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fondesa.recyclerviewdivider.IllegalLayoutManagerException
import app.main.InquirySectionFactory
import draw.EdgeHelper
import inset.InsetProvider
import recycler.RecyclerViewUtils
import util.BundleUtils

class StaggeredGridDividerDecoration(
        drawAll: Boolean,
        private val drawable: Drawable,
        private val dividerSize: Int,
        private val includeEdges: Boolean,
        private val insetProvider: InsetProvider
) : BaseDividerDecoration(drawAll) {

    /**
     * Insets are asked for by logical edge and then placed on physical sides. Right-to-left swaps
     * START and END, and isBottomToTop swaps TOP and BOTTOM. For example, start=4 and end=8 in a
     * right-to-left grid give left=8 and right=4.
     */
    override fun getItemOffsets(layoutManager: RecyclerView.LayoutManager, outRect: Rect, itemView: View, itemPosition: Int, itemCount: Int) {
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val grid = RecyclerViewUtils.staggeredGrid(layoutManager)
                val cell = InquirySectionFactory.staggeredCell(itemView)
                val top = insetProvider.getInset(grid, cell, Edge.TOP, dividerSize)
                val bottom = insetProvider.getInset(grid, cell, Edge.BOTTOM, dividerSize)
                val start = insetProvider.getInset(grid, cell, Edge.START, dividerSize)
                val end = insetProvider.getInset(grid, cell, Edge.END, dividerSize)
                val rtl = grid.layoutDirection.isRightToLeft()
                val rotated = grid.layoutDirection.isBottomToTop()
                outRect.top = if (rotated) bottom else top
                outRect.bottom = if (rotated) top else bottom
                outRect.left = if (rtl) end else start
                outRect.right = if (rtl) start else end
            }
            is LinearLayoutManager -> throw IllegalLayoutManagerException(layoutManager.javaClass, AppModule::class.java)
            else -> throw IllegalLayoutManagerException(layoutManager.javaClass, null)
        }
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager, itemCount: Int) {
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val grid = RecyclerViewUtils.staggeredGrid(layoutManager)
                // The child count is read once and used as the loop bound.
                val safeChildCount = recyclerView.childCount
                for (i in 0 until safeChildCount) {
                    val child = recyclerView.getChildAt(i)
                    // Children for which adapterPositionOf yields null get no dividers.
                    RecyclerViewUtils.adapterPositionOf(recyclerView, child, itemCount) ?: continue
                    val rtl = grid.layoutDirection.isRightToLeft()
                    val rotated = grid.layoutDirection.isBottomToTop()
                    // Adding the rounded translation makes the strips follow a child that is being
                    // moved or animated.
                    val translationX = InquirySectionFactory.roundToInt(child.translationX)
                    val translationY = InquirySectionFactory.roundToInt(child.translationY)
                    val l = BundleUtils.leftOf(child) + translationX
                    val r = BundleUtils.rightOf(child) + translationX
                    val t = BundleUtils.topOf(child) + translationY
                    val b = BundleUtils.bottomOf(child) + translationY
                    val edges = EdgeHelper.edgesOf(grid, InquirySectionFactory.staggeredCell(child))
                    // Dividers on the grid's outer edges across the orientation are drawn only when edges are included.
                    val drawEnd = !grid.orientation.isVertical || ((!edges.contains(Edge.END)) || includeEdges)
                    val drawStart = !grid.orientation.isVertical || ((!edges.contains(Edge.START)) || includeEdges)
                    // Top and bottom are always drawn in a vertical grid, and start and end always
                    // in a horizontal one. So only a cell on an outer edge across the orientation
                    // can lose a strip.
                    val drawTop = grid.orientation.isVertical || ((!edges.contains(Edge.TOP)) || includeEdges)
                    val drawBottom = grid.orientation.isVertical || ((!edges.contains(Edge.BOTTOM)) || includeEdges)
                    // The end strip lies just past the child's right side, or before its left side
                    // in right-to-left. It reaches dividerSize above and below the child to fill
                    // the corners. For example, l=100, r=200, t=0, b=50 and size 4, left-to-right,
                    // give the box 200,-4 to 204,54.
                    if (drawEnd) {
                        EdgeHelper.drawInBounds(
                                drawable,
                                canvas,
                                (if (rtl) l - dividerSize else r),
                                t - dividerSize,
                                (if (rtl) l else r + dividerSize),
                                b + dividerSize
                        )
                    }
                    // Mirrors the end strip: left of the child normally, right of it in
                    // right-to-left.
                    if (drawStart) {
                        EdgeHelper.drawInBounds(
                                drawable,
                                canvas,
                                (if (rtl) r else l - dividerSize),
                                t - dividerSize,
                                (if (rtl) r + dividerSize else l),
                                b + dividerSize
                        )
                    }
                    // Spans exactly the child's width. When rotated, the top strip sits below the
                    // child, from b to b+dividerSize.
                    if (drawTop) {
                        EdgeHelper.drawInBounds(
                                drawable,
                                canvas,
                                l,
                                (if (rotated) b else t - dividerSize),
                                r,
                                (if (rotated) b + dividerSize else t)
                        )
                    }
                    // When rotated, the bottom strip moves above the child, from t-dividerSize to
                    // t.
                    if (drawBottom) {
                        EdgeHelper.drawInBounds(
                                drawable,
                                canvas,
                                l,
                                (if (rotated) t - dividerSize else b),
                                r,
                                (if (rotated) t else b + dividerSize)
                        )
                    }
                }
            }
            is LinearLayoutManager -> throw IllegalLayoutManagerException(layoutManager.javaClass, AppModule::class.java)
            else -> throw IllegalLayoutManagerException(layoutManager.javaClass, null)
        }
    }
}
