/*
 * Reads from an upstream source and copies every chunk read into a sink. open opens upstream first
 * and opens the sink only when data is expected, filling in a length upstream reports on the spec
 * passed to the sink. read forwards each positive chunk to the sink and counts down
 * bytesRemaining. close always closes upstream and closes the sink only if it was opened, so the
 * expected order is open, then reads, then close.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A {@link player.datasource.DataSource} that writes to a {@link player.datasource.DataSink} as it reads.
 */
public final class TeeDataSource implements player.datasource.DataSource {
    public final player.datasource.DataSource upstream;
    public final player.datasource.DataSink sink;

    public boolean opened;
    /**
     * Bytes still expected from upstream; -1 means unknown and is never decremented, and 0 makes
     * read report end of input.
     */
    public long bytesRemaining;

    /**
     * @param upstream The upstream {@link player.datasource.DataSource}.
     * @param sink     The {@link player.datasource.DataSink} to which data should be written.
     */
    public TeeDataSource(player.datasource.DataSource upstream, player.datasource.DataSink sink) {
        this.upstream = Objects.requireNonNull(upstream);
        this.sink = sink;
    }

    @Override
    public long open(player.datasource.DataSpec dataSpec) throws IOException {
        player.datasource.DataSpec newDataSpec = dataSpec;
        long dataLength = upstream.open(dataSpec);
        bytesRemaining = dataLength;
        // Returning here leaves opened false and the sink unopened, so close won't close a sink
        // that never opened.
        if (bytesRemaining == 0) {
            // Nothing to read, and hence nothing to write.
            return 0;
        }
        // When the request left the length unset (-1) but upstream reported one, the sink gets a
        // copy of the spec carrying that length; e.g. a request of -1 and an upstream result of
        // 5000 opens the sink with length 5000, with other fields copied unchanged.
        if (newDataSpec.length == -1 && dataLength != -1) {
            newDataSpec =
                    new player.datasource.DataSpec(
                            newDataSpec.uri,
                            newDataSpec.httpMethod,
                            newDataSpec.httpBody,
                            newDataSpec.httpRequestHeaders,
                            newDataSpec.absoluteStreamPosition,
                            newDataSpec.position,
                            dataLength,
                            newDataSpec.key,
                            newDataSpec.flags,
                            newDataSpec.customData);
        }
        // Set before sink.open, so if sink.open throws, close still closes the sink.
        opened = true;
        sink.open(newDataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Once a known length is fully read, returns -1 without calling upstream.
        if (bytesRemaining == 0) {
            return -1;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        // Only positive counts are written, so -1 and 0 pass through untouched; e.g. 5000
        // remaining and a read of 2048 leaves 2952.
        if (bytesRead > 0) {
            sink.write(buffer, offset, bytesRead);
            if (bytesRemaining != -1) {
                bytesRemaining -= bytesRead;
            }
        }
        return bytesRead;
    }

    @Override
    public void addTransferListener(player.datasource.TransferListener transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException {
        // The finally block closes the sink even if upstream.close throws; clearing opened keeps a
        // second close from closing the sink twice.
        try {
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                sink.close();
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
