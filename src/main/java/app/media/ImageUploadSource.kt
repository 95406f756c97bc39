package app.media

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.data.mapping.ReactiveCallbacks
import app.data.mapping.RequestRemote
import app.data.mapping.ResultCombiner
import app.data.mapping.ResultMapper
import app.misc.Schedulers
import app.tracking.TaskCallback
import bitmap.BitmapResource
import codec.ReedSolomonEncoder
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.source.l_2
import config.ConfigStore
import core.RequestContext
import engine.Resource
import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.ExtractorsFactory
import files.FileSource
import gif.GifDrawable
import http.FileRequestBody
import http.Headers
import http.MediaType.Companion.toMediaType
import http.MultipartBody
import http.MultipartBody.Companion.appendQuotedString
import load.Options
import network.api.InquiryApi
import network.api.GarsatorApi
import operators.SingleFlatMap
import operators.SingleMap
import operators.SingleZip
import player.datasource.DataSource
import pool.BitmapPool
import search.SearchSession
import single.RequestSingle
import util.Assertions
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.Objects

/**
 * Each constructor gives the three fields different roles, and each method casts them to the type
 * it expects, so only call methods that match the constructor used.
 */
class ImageUploadSource : DrawableTransform, l_2, RequestRemote {
    val client: Any?
    var extractorOrListener: Any? = null
    var fallbackSource: Any? = null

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

    constructor(garsatorApi: GarsatorApi?, reedSolomonEncoder: ReedSolomonEncoder?, requestContext: RequestContext?) {
        this.client = garsatorApi
        this.extractorOrListener = reedSolomonEncoder
        this.fallbackSource = requestContext
    }

    constructor(reportingApi: InquiryApi?, res: FileSource?, requestContext: RequestContext?) {
        this.client = reportingApi
        this.extractorOrListener = res
        this.fallbackSource = requestContext
    }

    constructor(extractorsFactory: ExtractorsFactory?) {
        this.client = extractorsFactory
    }

    /**
     * With a file, it is uploaded first as the multipart part "image" and TaskCallback continues
     * with the map. Without a file, the inquiry is created from the map directly. Both paths
     * subscribe on the IO scheduler.
     */
    fun uploadImage(map: Map<String, Any>, file: File?): RequestSingle<Any> {
        var upstream1: RequestSingle<Any>? = null
        if (file != null) {
            val api = this.client as InquiryApi
            val name: String? = file.name
            val create = FileRequestBody(file, "image/*".toMediaType())
            // For a file "a.png" this builds: form-data; name="image"; filename="a.png".
            val sb = StringBuilder("form-data; name=")
            sb.appendQuotedString("image")
            if (name != null) {
                sb.append("; filename=")
                sb.appendQuotedString(name)
            }
            val disposition = sb.toString()
            // Header names and values, alternating.
            val namesAndValues = ArrayList<String>(20)
            // Validates the header name before it goes into the alternating name/value list.
            Headers.checkName("Content-Disposition")
            namesAndValues.add("Content-Disposition")
            namesAndValues.add(disposition.trim())
            val part = MultipartBody.Part.create(Headers(namesAndValues.toTypedArray()), create)
            upstream1 = SingleFlatMap(SingleMap(api.uploadInquiryFile(part), ResultMapper.INSTANCE), TaskCallback(this, map, 11))
        }
        // Still null only when no file was given.
        if (upstream1 == null) {
            upstream1 = (this.client as InquiryApi).createInquiry(map)
        }
        val upstream = SingleZip(upstream1, ReactiveCallbacks.INSTANCE)
        return SingleMap(upstream.subscribeOn(Schedulers.ioScheduler), ResultCombiner.INSTANCE)
    }

    /**
     * Bitmaps are wrapped with the pool and handed to extractorOrListener, and GIFs go unchanged
     * to fallbackSource. Any other drawable, or null, gives null.
     */
    override fun transformDrawable(resource: Resource<*>, options: Options): Resource<*>? {
        val obj = resource.get() as Drawable?
        if (obj is BitmapDrawable) {
            return (this.extractorOrListener as DrawableTransform).transformDrawable(BitmapResource.obtain(obj.bitmap, this.client as BitmapPool), options)
        } else if (obj is GifDrawable) {
            return (this.fallbackSource as DrawableTransform).transformDrawable(resource, options)
        } else {
            return null
        }
    }

    @Throws(IOException::class)
    fun startExtraction(dataReader: DataSource, uri: Uri?, map: Map<String, String>, j: Long, j2: Long, extractorOutput: ExtractorOutput) {
        val input = DefaultExtractorInput(dataReader, j, j2)
        this.fallbackSource = input
        if (this.extractorOrListener != null) {
            return
        }
        val extractors = (this.client as ExtractorsFactory).createExtractors(uri, map)
        // A single candidate is taken without sniffing.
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
                    // Sniffing may only peek, so unless an extractor was already chosen, the read
                    // position must still be the start j. The peek buffer is reset so the next
                    // extractor starts from the beginning.
                    Assertions.checkState(this.extractorOrListener != null || input.position == j)
                    input.peekBufferPosition = 0
                    throw th
                }
                if (z) {
                    // The chosen extractor must also read from the start of the peeked data.
                    input.peekBufferPosition = 0
                    break
                } else {
                    Assertions.checkState(this.extractorOrListener != null || input.position == j)
                    input.peekBufferPosition = 0
                    i++
                }
            }
            if (this.extractorOrListener == null) {
                // For example: "None of the available extractors (A, B) could read the stream."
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
                throw UnrecognizedInputFormatException(message)
            }
        }
        (this.extractorOrListener as Extractor).init(extractorOutput)
    }

    /**
     * Returns the current read position of the last input, or -1 before any extraction started.
     */
    fun getDurationUs(): Long {
        val input = this.fallbackSource as ExtractorInput?
        return input?.getPosition() ?: -1L
    }
}
