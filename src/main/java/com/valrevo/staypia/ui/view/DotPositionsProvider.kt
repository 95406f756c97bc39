/*
 * Builds eight equal circle indicators on a ring inside a LoadingIndicatorView. Positions are
 * recomputed from the view's current width and height each time the list is requested.
 */
package com.valrevo.staypia.ui.view

import kotlin.math.cos
import kotlin.math.sin

// Eight dots spaced evenly on a circle, inset from the view's edge by one dot radius.
internal class DotPositionsProvider(private val loadingView: LoadingView.LoadingIndicatorView): () -> List<LoadingView.LoadingIndicatorView.CircleIndicatorView> {
    override operator fun invoke(): List<LoadingView.LoadingIndicatorView.CircleIndicatorView> {
        val radius = loadingView.width / 10f
        // Index k sets the angle k·PI/4, a 45° step. For example, width 100 gives radius 10 and a
        // ring radius of 50 − 10 = 40. Then k = 2 gives x = 50 and y = height/2 + 40.
        return List(8) { angle ->
            LoadingView.LoadingIndicatorView.CircleIndicatorView(
                x = (loadingView.width / 2 + (loadingView.width / 2 - radius) * cos(
                    angle * Math.PI / 4
                )).toFloat(),
                y = (loadingView.height / 2 + (loadingView.width / 2 - radius) * sin(
                    angle * Math.PI / 4
                )).toFloat(),
                radius = radius
            )
        }
    }
}
