package app.home.tutorial

import android.content.DialogInterface

/**
 * 최근 검색 앨범 초기화 버튼 클릭 다이얼로그(닫기)
 */
internal object DismissDialogListener : (DialogInterface) -> Unit {

    /**
     * Only closes the dialog; nothing is tracked or changed.
     */
    override fun invoke(dialogInterface: DialogInterface) = dialogInterface.dismiss()
}
