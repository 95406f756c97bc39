/*
 * Wraps a ViewPager2 and an IndicatorView from one inflated layout and forwards adapter and
 * callback calls to the pager. A page callback registered at construction copies each selected
 * position into the indicator and redraws it. The dot count is not taken from the adapter, so
 * setItemCount must be called separately to match the page count.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.IndicatorPagerBinding

class IndicatorViewPager2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Lazy, but the init block reads it during construction, so the layout is inflated and
     * attached then.
     */
    private val binding by lazy { IndicatorPagerBinding.inflate(LayoutInflater.from(context), this, true) }

    /** The pager's binding, for the page callbacks that keep its indicator in step (IndicatorPageListener). */
    val peekBinding: IndicatorPagerBinding
        get() = binding

    init {
        // Keeps the indicator in sync with the selected page
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.indicator.currentIndex = position
                binding.indicator.invalidate()
            }
        })
    }

    /**
     * Adds a callback alongside the indicator's own rather than replacing it, so the dots keep
     * following the pages.
     */
    fun addOnPageChangeCallback(listener: ViewPager2.OnPageChangeCallback) {
        binding.pager.registerOnPageChangeCallback(listener)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.pager.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.pager.adapter
    }

    fun setItemCount(count: Int) {
        binding.indicator.setItemCount(count)
    }
}
