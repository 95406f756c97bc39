/*
 * One observer class serves several search screen streams, and the kind given at construction
 * chooses the reaction. Kind 0 shows a toast from a string resource id, kind 1 shows a server
 * error dialog with try-again and back buttons, and kind 2 scrolls the result list. Any other kind
 * opens a hotel from a payload holding a hotel, a rate and the search.
 */
package app.search_result;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchResultActivityBinding;
import app.misc.StayLandingIntentBuilder;
import app.model.Hotel;
import app.model.Rate;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;

import app.util.ClickHelper;

import java.time.LocalDate;

import intents.IntentUtils;

import kotlin.Pair;
import kotlin.Triple;

import ui.base.BaseActivity;

public final class SearchResultEventObserver implements Observer {

    public final int kind;
    public final SearchResultActivity activity;

    /**
     * The cast in each branch fixes the payload type for that kind, so a value of a different type
     * throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SearchResultActivity searchResultActivity = this.activity;
                    Integer message = (Integer) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(searchResultActivity, message.intValue(), 0).show();
                    return;
                }
            case 1:
                {
                    SearchResultActivity searchResultActivity = this.activity;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    String message = searchResultActivity.getString(R.string.search_result_the_server_cannot_process_your_request_at_this_time);
                    String tryAgain = searchResultActivity.getString(R.string.search_result_try_again);
                    ConfirmDialogListener tryAgainListener = new ConfirmDialogListener(searchResultActivity);
                    Pair positive = new Pair<>(tryAgain, tryAgainListener);
                    String back = searchResultActivity.getString(R.string.search_result_back);
                    DialogDismissListener backListener = new DialogDismissListener(searchResultActivity);
                    ClickHelper.showConfirmDialog(searchResultActivity, null, message, positive, new Pair<>(back, backListener), null);
                    return;
                }
            case 2:
                {
                    BaseActivity baseActivity = this.activity;
                    Integer position = (Integer) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    RecyclerView view = ((SearchResultActivityBinding) baseActivity.getBinding()).resultList;
                    // The position is used as given, with no range check against the adapter.
                    view.scrollToPosition(position);
                    return;
                }
            default:
                {
                    SearchResultActivity searchResultActivity = this.activity;
                    Pair pair = (Pair) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // The payload nests a (hotel, rate) pair with a (check-in, check-out, place
                    // name) triple.
                    Pair hotelRate = (Pair) pair.getFirst();
                    Hotel hotel = (Hotel) hotelRate.getFirst();
                    Rate rate = (Rate) hotelRate.getSecond();
                    Triple search = (Triple) pair.getSecond();
                    LocalDate checkIn = (LocalDate) search.getFirst();
                    LocalDate checkOut = (LocalDate) search.getSecond();
                    String placeName = (String) search.getThird();
                    // Only a rate whose isStaypia() is true opens the in-app stay landing screen.
                    // A null rate or any other rate goes to the hotel profile in a web view.
                    if (rate != null && rate.isStaypia()) {
                        // Each missing date gets its default separately. With both dates null, the
                        // stay runs from today plus 15 days to today plus 16, which is one night.
                        // With only check-out null, check-in is kept and check-out becomes today
                        // plus 16.
                        LocalDate date = checkIn == null ? LocalDate.now().plusDays(15L) : checkIn;
                        LocalDate date1 = checkOut == null ? LocalDate.now().plusDays(16L) : checkOut;
                        IntentUtils.startIntent(searchResultActivity, new StayLandingIntentBuilder(rate, hotel, date, date1, placeName));
                    } else {
                        // The web view path receives the dates as they came, nulls included.
                        WebViewActivity.WebViewLauncher.startHotelProfile(searchResultActivity, hotel, checkIn, checkOut, placeName);
                    }
                    return;
                }
        }
    }

    public SearchResultEventObserver(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }
}
