package app.grid

import app.analytics.ConfigLock
import app.analytics.Constants
import app.analytics.ValueSupplier
import com.google.android.gms.internal.measurement.zzoj
import android.util.Log
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Вспомогательные функции
 */
object GridHelper : BiFunction<Any, Any, Any>, ValueSupplier {
    // Размеры слов в битах
    @JvmField
    val wordSizes = intArrayOf(
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
        10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    )

    lateinit var unityPlayer: Class<*>

    // Рисует концентрические квадраты вокруг центра и метки ориентации у внешнего квадрата
    @JvmStatic
    fun drawConcentricSquares(matrix: BitMatrix, center: Int, size: Int) {
        // i = 0 draws only the center; step two leaves an empty ring between drawn rings.
        var i = 0
        while (i < size) {
            val low = center - i
            val high = center + i
            var j = low
            while (j <= high) {
                matrix.set(j, low)
                matrix.set(j, high)
                matrix.set(low, j)
                matrix.set(high, j)
                j++
            }
            i += 2
        }
        // Marks lie at distance size, outside every ring drawn above since i stays below size.
        val start = center - size
        matrix.set(start, start)
        val next = start + 1
        matrix.set(next, start)
        matrix.set(start, next)
        val end = center + size
        matrix.set(end, start)
        matrix.set(end, next)
        matrix.set(end, end - 1)
    }

    // Дополняет слова данных словами коррекции Рида–Соломона;
    // результат имеет длину numBits, недостающие биты дописываются нулями в начало.
    @JvmStatic
    fun encodeCodewords(bits: BitArray, numBits: Int, wordSize: Int): BitArray {
        val dataBits = bits.size
        val numWords = dataBits / wordSize

        // Находим поле Галуа по wordSize для encoder
        val gf = when (wordSize) {
            4 -> GenericGF.AZTEC_PARAM
            6 -> GenericGF.AZTEC_DATA_6
            8 -> GenericGF.AZTEC_DATA_8
            10 -> GenericGF.AZTEC_DATA_10
            12 -> GenericGF.AZTEC_DATA_12
            else -> throw IllegalArgumentException("Unsupported word size $wordSize")
        }
        val rse = ReedSolomonEncoder(gf)

        // Кол-во слов коррекции = общее кол-во слов - кол-во слов в исходных данных
        val corrNums: Int = numBits / wordSize - numWords
        val dataWords = IntArray(numBits / wordSize)
        for (i in 0 until numWords) {
            var value = 0
            for (j in 0 until wordSize) {
                if (bits.get(i * wordSize + j)) {
                    // The first bit read becomes the word's highest bit; bits 1,0,1,1 give 11.
                    value = value or (1 shl (wordSize - j - 1))
                }
            }
            dataWords[i] = value
        }

        // Вычисляем слова коррекции и записываем их после слов данных
        rse.encode( dataWords, corrNums)
        val nBits: Int = numBits % wordSize
        val newCodeWords = BitArray()

        // Нулевые биты выравнивания, затем все слова
        newCodeWords.appendBits(0, nBits)
        for (i in 0..<numWords + corrNums) {
            newCodeWords.appendBits(dataWords[i], wordSize)
        }
        return newCodeWords
    }

    // Вызывает UnityPlayer.UnitySendMessage для объекта UnityFacebookSDKPlugin через рефлексию
    @JvmStatic
    fun sendUnityMessage(method: String, url: String) {
        try {
            // The class is looked up once and kept; the method is looked up on every call.
            if (!::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val sendMessage = unityPlayer.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )
            sendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", method, url)
        } catch (e: Exception) {
            // Every failure, including a missing Unity class, is only logged; callers get no
            // error.
            Log.e("b4.l", "Failed to send message to Unity", e)
        }
    }

    // Разбивает биты на слова; слово, у которого все биты, кроме младшего,
    // одинаковы, записывается с дополнительным битом, а его последний бит
    // переносится в следующее слово. Биты за концом данных считаются единицами.
    @JvmStatic
    fun stuffBits(bits: BitArray, wordSize: Int): BitArray {
        val out = BitArray()

        // Определяем кол-во бит данных
        val n = bits.size
        // All bits set except the lowest; wordSize 6 gives 62, binary 111110.
        val mask = (1 shl wordSize) - 2

        var i = 0
        while (i < n) {
            var word = 0
            for (j in 0 until wordSize) {
                if (i + j >= n || bits.get(i + j)) {
                    word = word or (1 shl (wordSize - 1 - j))
                }
            }
            if ((word and mask) == mask) {
                out.appendBits(word and mask, wordSize)
            } else if ((word and mask) == 0) {
                out.appendBits(word or 1, wordSize)
            } else {
                out.appendBits(word, wordSize)
                i += wordSize
                continue
            }
            // Only wordSize - 1 bits were used, so the last one starts the next word.
            i += wordSize - 1
        }
        return out
    }

    override fun resolveValue(): Any {
        // Обращение к полю инициализирует класс Constants
        val flag: ConfigLock = Constants.lock
        return zzoj.zza.zza().zzl()
    }

    @JvmStatic
    fun setCardStrokeWidth(view: MaterialCardView, px: Float) {
        // toInt truncates, so 1.9 px becomes a stroke of 1.
        view.strokeWidth = px.toInt()
    }

    // Записывает элемент в writer через адаптер TypeAdapters.JSON_ELEMENT
    @JvmStatic
    fun writeElement(item: JsonElement, out: JsonWriter) {
        TypeAdapters.JSON_ELEMENT.write(out, item)
    }

    override fun apply(t1: Any, t2: Any): Any {
        val flag = t2 as Boolean
        // True only for a non-empty string with a false flag; other argument types throw
        // ClassCastException.
        return (t1 as String).isNotEmpty() && !flag
    }
}
