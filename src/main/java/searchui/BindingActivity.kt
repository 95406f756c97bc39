package searchui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.valrevo.staypia.R
import ui.base.BaseActivity

/**
 * Base of SearchActivity: binds activity_search and shows a blocking progress dialog while a search
 * is loading.
 */
abstract class BindingActivity<T : ViewDataBinding> : BaseActivity<T>(R.layout.activity_search) {

    private var progressDialog: Dialog? = null

    fun showProgress(show: Boolean) {
        if (show) {
            val dialog = progressDialog ?: Dialog(this).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also { progressDialog = it }
            if (!isFinishing && !dialog.isShowing) dialog.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }
}
