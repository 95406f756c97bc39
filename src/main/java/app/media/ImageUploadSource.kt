/*
 * Combines three unrelated roles in one class: a Glide transcoder that turns bitmap or GIF
 * drawables into bytes, an ExoPlayer progressive extractor that picks and drives a container
 * extractor, and an inquiry submitter that can upload an image first. All three roles read the
 * same untyped slots, client, extractorOrListener and fallbackSource, and cast them to what they
 * need, so the constructor used must match the role. For extraction, init must run before seek or
 * read, and release clears what init stored.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.data.mapping.ReactiveCallbacks
import app.data.mapping.RequestRemote
import app.misc.AppSchedulers
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.Assertions
import com.valrevo.staypia.data.network.model.InquiryModel
import config.ConfigStore
import network.api.InquiryApi
import network.api.GarsatorApi
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import search.SearchSession
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.Objects

class ImageUploadSource : ResourceTranscoder<Drawable, ByteArray>, ProgressiveMediaExtractor, RequestRemote {
    /**
     * Holds an InquiryApi for uploadImage, a BitmapPool for transcode or an ExtractorsFactory for
     * init; extractorOrListener likewise holds a bitmap transcoder or the chosen Extractor.
     */
    val client: Any?
    var extractorOrListener: Any? = null
    /**
     * Holds the GIF transcoder for transcode, or, once init has run, the ExtractorInput that read
     * and getCurrentInputPosition use.
     */
    var fallbackSource: Any? = null

    /**
     * Stores the arguments in order into the three slots; their types are only checked when a
     * method casts them.
     */
    constructor(client: Any?, extractorOrListener: Any?, fallbackSource: Any?) {
        this.client = client
        this.extractorOrListener = extractorOrListener
        this.fallbackSource = fallbackSource
    }

    constructor(searchSession: SearchSession?, configStore: ConfigStore?, configStore2: ConfigStore?) {
        this.client = searchSession
        this.extractorOrListener = configStore
        this.fallbackSource = configStore2
    }

    constructor(garsatorApi: GarsatorApi?, reedSolomonEncoder: Any?, requestContext: Any?) {
        this.client = garsatorApi
        this.extractorOrListener = reedSolomonEncoder
        this.fallbackSource = requestContext
    }

    /**
     * Fits uploadImage, which casts client to InquiryApi and ignores the other two slots.
     */
    constructor(reportingApi: InquiryApi?, res: Any?, requestContext: Any?) {
        this.client = reportingApi
        this.extractorOrListener = res
        this.fallbackSource = requestContext
    }

    /**
     * Leaves extractorOrListener null, so the first init call has to choose an extractor.
     */
    constructor(extractorsFactory: ExtractorsFactory?) {
        this.client = extractorsFactory
    }

    /**
     * With a file, uploads it as the multipart part "image", then creates the inquiry with the
     * returned token; without one, creates it from map alone. Either result goes through
     * inquiryErrorMapper, and the work is subscribed on the IO scheduler.
     */
    fun uploadImage(map: Map<String, Any>, file: File?): Single<Any> {
        var upstream1: Single<InquiryModel>? = null
        if (file != null) {
            val api = this.client as InquiryApi
            val name: String? = file.name
            val create = file.asRequestBody("image/*".toMediaType())
            val part = MultipartBody.Part.createFormData("image", name, create)
            upstream1 = api.uploadInquiryFile(part).flatMap { response ->
                val data = map.toMutableMap()
                // The token is added to a copy of map, as a one-element list, so the caller's map
                // stays unchanged.
                data["file_tokens"] = listOf(response.data.token)
                api.createInquiry(data)
            }
        }
        if (upstream1 == null) {
            upstream1 = (this.client as InquiryApi).createInquiry(map)
        }
        val upstream = upstream1.map<Any>(ReactiveCallbacks.inquiryErrorMapper)
        return upstream.subscribeOn(AppSchedulers.ioScheduler)
    }

    /**
     * A BitmapDrawable's bitmap is wrapped with the pool in client for the transcoder in
     * extractorOrListener, a GifDrawable goes to the transcoder in fallbackSource, and any other
     * drawable gives null.
     */
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val obj = resource.get() as Drawable?
        if (obj is BitmapDrawable) {
            return (this.extractorOrListener as ResourceTranscoder<Bitmap, ByteArray>).transcode(BitmapResource.obtain(obj.bitmap, this.client as BitmapPool)!!, options)
        } else if (obj is GifDrawable) {
            return (this.fallbackSource as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
        } else {
            return null
        }
    }

    /**
     * Always replaces the input with one starting at position j with length j2, but an extractor
     * kept from an earlier call makes it return early without initialising that extractor again.
     * Otherwise a lone extractor is taken without sniffing, several are sniffed in order, and a
     * failure to match throws UnrecognizedInputFormatException.
     */
    @Throws(IOException::class)
    override fun init(dataReader: DataReader, uri: Uri, map: Map<String, List<String>>, j: Long, j2: Long, extractorOutput: ExtractorOutput) {
        val input = DefaultExtractorInput(dataReader, j, j2)
        this.fallbackSource = input
        if (this.extractorOrListener != null) {
            return
        }
        val extractors = (this.client as ExtractorsFactory).createExtractors(uri, map)
        if (extractors.size == 1) {
            this.extractorOrListener = extractors[0]
        } else {
            val length = extractors.size
            var i = 0
            // Let each extractor sniff the input until one recognises it.
            while (i < length) {
                var z = false
                val extractor = extractors[i]
                try {
                    z = extractor.sniff(input)
                    if (z) {
                        this.extractorOrListener = extractor
                    }
                } catch (unused: EOFException) {
                    // Not enough data for this extractor; go on with the next one.
                } catch (th: Throwable) {
                    // Sniffing may only peek, so the read position must still be j; the peek
                    // position is reset before the error propagates.
                    Assertions.checkState(this.extractorOrListener != null || input.position == j)
                    input.resetPeekPosition()
                    throw th
                }
                if (z) {
                    // Rewinds the peeks made while sniffing so the chosen extractor reads from j.
                    input.resetPeekPosition()
                    break
                } else {
                    Assertions.checkState(this.extractorOrListener != null || input.position == j)
                    input.resetPeekPosition()
                    i++
                }
            }
            // Also reached with an empty extractor list, since the loop never runs; extractors
            // named A and B give "None of the available extractors (A, B) could read the stream."
            if (this.extractorOrListener == null) {
                val sb = StringBuilder("None of the available extractors (")
                val sb2 = StringBuilder()
                for (i2 in extractors.indices) {
                    sb2.append(extractors[i2].javaClass.simpleName)
                    if (i2 < extractors.size - 1) {
                        sb2.append(", ")
                    }
                }
                sb.append(sb2.toString())
                sb.append(") could read the stream.")
                val message = sb.toString()
                Objects.requireNonNull(uri)
                throw UnrecognizedInputFormatException(message, uri)
            }
        }
        (this.extractorOrListener as Extractor).init(extractorOutput)
    }

    /**
     * Gives -1 before init or after release, when no input is held.
     */
    override fun getCurrentInputPosition(): Long {
        val input = this.fallbackSource as ExtractorInput?
        return input?.getPosition() ?: -1L
    }

    /**
     * Releases the chosen extractor and forgets it and the input.
     */
    override fun release() {
        val extractor = this.extractorOrListener as Extractor?
        if (extractor != null) {
            extractor.release()
            // With it cleared, the next init sniffs for an extractor again instead of reusing this
            // one.
            this.extractorOrListener = null
        }
        this.fallbackSource = null
    }

    override fun disableSeekingOnMp3Streams() {
        val extractor = this.extractorOrListener
        if (extractor is Mp3Extractor) {
            extractor.disableSeeking()
        }
    }

    /**
     * Throws if no extractor has been chosen yet, so init must come first.
     */
    override fun seek(position: Long, seekTimeUs: Long) {
        Assertions.checkNotNull(this.extractorOrListener as Extractor?).seek(position, seekTimeUs)
    }

    /**
     * Needs both the extractor and the input set by init, and returns the extractor's own result
     * code.
     */
    @Throws(IOException::class)
    override fun read(positionHolder: PositionHolder): Int {
        return Assertions.checkNotNull(this.extractorOrListener as Extractor?)
            .read(Assertions.checkNotNull(this.fallbackSource as ExtractorInput?), positionHolder)
    }
}
