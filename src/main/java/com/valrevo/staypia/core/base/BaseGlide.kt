/*
 * Configures Glide for the whole app when Glide loads this module. Memory cache and bitmap pool
 * sizes come from Glide's MemorySizeCalculator for the device, and the disk cache has a fixed size
 * in the app's internal cache directory. Every request defaults to RGB_565 decoding with hardware
 * bitmaps disallowed, and it is scaled down on older Android versions.
 */
package com.valrevo.staypia.core.base

import android.content.Context
import android.os.Build
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class BaseGlide : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val batteryLevel = MemorySizeCalculator.Builder(context)

        val calculator = batteryLevel.build()
        // defaultMemory holds the calculator's bitmap pool size and defaultPool its memory cache
        // size; below, they go to setBitmapPool and setMemoryCache in that pairing.
        val defaultMemory = calculator.bitmapPoolSize
        val defaultPool = calculator.memoryCacheSize

        val sizeMultiplier = when {
            // N is API 24, so API 24 and lower load at half size: a 1000x800 target is requested
            // as 500x400.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> 1F
            else -> 0.5F
        }

        val requestOptions = RequestOptions()
            .priority(Priority.NORMAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .sizeMultiplier(sizeMultiplier)
            .disallowHardwareConfig()

        with(builder) {
            setBitmapPool(LruBitmapPool(defaultMemory.toLong()))
            setMemoryCache(LruResourceCache(defaultPool.toLong()))
            // 52428800 bytes is 50 MiB.
            setDiskCache(InternalCacheDiskCacheFactory(context, 52428800))
            setDefaultRequestOptions(requestOptions)
            setLogLevel(6)
        }
    }
}
