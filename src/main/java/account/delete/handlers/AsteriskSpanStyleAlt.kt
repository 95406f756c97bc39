/*
 * Fills a SpannableBuilder span with one asterisk in the same accent color as AsteriskSpanStyle.
 */
package account.delete.handlers

import androidx.core.content.ContextCompat
import app.misc.SpannableBuilder
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity
import kotlin.jvm.internal.Lambda

class AsteriskSpanStyleAlt(
    val activity: DeleteAccountActivity
) : Lambda<Unit>(1), (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        builder.setText("*")
        // The color is resolved through the activity on every invoke call.
        builder.setColor(ContextCompat.getColor(activity, R.color.color_E67C36))
    }
}
