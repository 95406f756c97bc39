/*
 * Supplies a function inflating the loading button's base layout into the button itself.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import app.databinding.LoadingButtonBaseBinding
import com.valrevo.staypia.ui.view.LoadingButton

/**
 * Each call attaches another copy to btn.
 */
fun LoadingButtonFactory(context: Context, btn: LoadingButton): () -> LoadingButtonBaseBinding = {
    LoadingButtonBaseBinding.inflate(
        LayoutInflater.from(context),
        btn,
        true,
    )
}
