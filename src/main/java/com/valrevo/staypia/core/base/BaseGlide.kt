package com.valrevo.staypia.core.base

import android.content.Context
import android.os.Build
import b2.b_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.i_2
import f2.h_2
import f2.j_2
import r2.a_2
import t2.g_2

class BaseGlide : a_2() {
    override fun a(context: Context, builder: d_2) {
        val batteryLevel = j_2.a_2(context)

        val calculator = j_2(batteryLevel)
        val defaultMemory = calculator.a
        val defaultPool = calculator.b

        // API level 24 (N) and below get 0.5F; only API 25 and up get 1F.
        val sizeMultiplier = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> 1F
            else -> 0.5F
        }

        val requestOptions = g_2()
            .u(i_2.NORMAL)
            .j(b_2.PREFER_RGB_565)
            .y(sizeMultiplier)
            .A()

        with(builder) {
            d = e2.j_2(defaultMemory.toLong())
            f = h_2(defaultPool.toLong())
            // 52428800 is 50 * 1024 * 1024, i.e. 50 MiB.
            i = f2.g_2(context, 52428800)
            m = e_2(requestOptions)
            l = 6
        }
    }
}
