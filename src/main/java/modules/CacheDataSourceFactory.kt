package modules

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * The data sources of the video players: media is read through simpleCache, and what the cache
 * lacks is loaded with the default (network, file, asset) source and written to the cache.
 */
class CacheDataSourceFactory(private val simpleCache: SimpleCache, context: Context) : DataSource.Factory {

    private val cacheFactory = CacheDataSource.Factory()
        .setCache(simpleCache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    override fun createDataSource(): DataSource = cacheFactory.createDataSource()
}
