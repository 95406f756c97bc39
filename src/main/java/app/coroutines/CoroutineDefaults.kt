/*
 * Gathers static helpers for text-field errors, model wrapping and debug names of objects and
 * continuations. It also implements several interfaces with fixed or empty answers.
 */
package app.coroutines

import app.coroutines.internal.DispatchedContinuation
import app.data.DataModel
import app.items.ModelItem
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.material.textfield.TextInputLayout
import app.analytics.ValueSupplier
import app.analytics.Constants
import throwable.suppression.z_2
import v7.f9_2
import v7.g9_2
import kotlin.coroutines.Continuation

object CoroutineDefaults: z_2, SampleStream, ValueSupplier, q2.g_2 {

    /**
     * One shared zero-length array, for any place that needs an empty continuation array.
     */
    @JvmField
    val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>?>(0)

    @JvmStatic
    fun setErrorText(tl:TextInputLayout, errorText : String?, error : Boolean?){
        // Only an explicit true shows the text. False or null clears the error and turns error
        // display off.
        if (error==true){
            tl.error=errorText
        }else{
            tl.isErrorEnabled=false
            tl.error=null
        }
    }
    @JvmStatic
    fun setErrorResource(tl:TextInputLayout, errorText : Int?, error : Boolean?){
        if (error==true){
            // If error is true but the resource is null, the current error text is left as it is.
            errorText?.let { tl.error = tl.context.getString(it) }
        }else{
            tl.isErrorEnabled=false
            tl.error=null
        }
    }
    fun toModelItem(model: DataModel): ModelItem {
        return ModelItem(model,false)
    }
    override fun c() {

    }

    override fun d() {

    }
    @JvmStatic
    fun classSimpleName(instance:Any): String{
        return  instance.javaClass.simpleName
    }
    @JvmStatic
    fun hexAddress(instance:Any): String{
        // Uses the identity hash, so an overridden hashCode has no effect. For example, 255 gives
        // "ff".
        return  Integer.toHexString(System.identityHashCode(instance))
    }
    @JvmStatic
    fun toDebugString(continuation: Continuation<*>) : String{
        // Dispatched continuations supply their own text. Others get their string form plus the
        // identity hash, or the class name if toString throws.
        return if (continuation is DispatchedContinuation){
            continuation.toString()
        }else{
            runCatching {
                "$continuation@${hexAddress(continuation)}"
            }.getOrElse {
                (continuation.javaClass.name + "@" + hexAddress(continuation))
            }
        }
    }
    override fun a(): Any {
        return s9.b_2()
    }

    /**
     * Reports ready on every call, and skipData below never skips anything.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun readData(holder: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    override fun skipData(value: Long): Int {
        return 0
    }
    override fun resolveValue(): Any {
        Constants.lock
        return (f9_2.v.u.zza() as g9_2).zza()
    }
}
