/*
 * Confirms clearing the recent searches: logs the click, closes the dialog and posts to the home
 * view model's refresh subject.
 */
package app.home.tutorial

import android.content.DialogInterface
import app.databinding.post
import com.valrevo.staypia.core.utils.ga.MyTracker

/**
 * 최근 검색 앨범 초기화 버튼 클릭 다이얼로그.
 */
internal class ClearSearchesDialogListener(private val fragment: HomeFragment) : (DialogInterface) -> Unit {

    override fun invoke(dialogInterface: DialogInterface) {
        MyTracker.Main.click_main_recent_searches_clear_all()
        dialogInterface.dismiss()
        fragment.homeViewModel.refreshSubject.post()
    }
}
