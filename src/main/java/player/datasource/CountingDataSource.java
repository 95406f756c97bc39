/*
 * Wraps another data source, forwards each call to it and adds up the byte counts its reads
 * return. open records the requested URI and clears the headers, opens upstream, then replaces
 * both with what upstream reports once open. Nothing in this class resets bytesRead, so it keeps
 * adding up across successive opens.
 */
package player.datasource;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A {@link DataSource} wrapper which counts the number of bytes read.
 */
public final class CountingDataSource implements player.datasource.DataSource {
    public final player.datasource.DataSource upstream;
    /**
     * Running total of bytes returned by read; the -1 end-of-input result is not added.
     */
    public long bytesRead;

    public Uri uri = Uri.EMPTY;
    public Map<String, List<String>> responseHeaders = Collections.emptyMap();

    /**
     * Creates a new instance which wraps the provided upstream {@link player.datasource.DataSource}.
     *
     * @param upstream The upstream {@link player.datasource.DataSource}.
     */
    public CountingDataSource(player.datasource.DataSource upstream) {
        this.upstream = Objects.requireNonNull(upstream);
    }

    @Override
    public void addTransferListener(player.datasource.TransferListener transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public long open(player.datasource.DataSpec dataSpec) throws IOException {
        // Set before opening upstream, so if upstream.open throws, uri holds the requested URI and
        // the headers are empty.
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();
        long result = upstream.open(dataSpec);
        // Asks upstream after it is open, so uri can end up different from the URI that was
        // requested.
        final Uri uri = getUri();
        // Throws NullPointerException if upstream reports no URI, at which point upstream is
        // already open.
        this.uri = Objects.requireNonNull(uri);
        responseHeaders = getResponseHeaders();
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = upstream.read(buffer, offset, readLength);
        // -1 marks end of input and must not be added to the total.
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException {
        upstream.close();
    }

    /**
     * Returns the response headers of the upstream source.
     */
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
