/*
 * Reacts to two kinds of view model events on the hotels map screen, chosen by kind. Kind 0 shows
 * an Integer string resource as a toast. Any other kind shows a sign-in confirmation dialog for a
 * Hotel the user tried to save.
 */
package app.prirebex;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.map.PrireBexActivity;

import app.util.ClickHelper;

import kotlin.Pair;

import app.model.Hotel;

public final class PrireBexMessageObserver implements Observer {

    public final int kind;
    public final PrireBexActivity activity;

    public PrireBexMessageObserver(PrireBexActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PrireBexActivity this$0 = this.activity;
                // The value must be an Integer string resource id; the duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(this$0, ((Integer) obj).intValue(), 0).show();
                return;
            default:
                // Asks the user to sign in before saving the hotel.
                PrireBexActivity this$1 = this.activity;
                // The value must be a Hotel, or the cast throws; the sign-in button carries that
                // hotel into WishLoginPromptAction, while cancel uses the shared
                // DismissDialogAction.
                ClickHelper.showConfirmDialog(this$1, null, this$1.getString(R.string.wish_please_sign_in_to_add_this_hotel_to_your_saved), new Pair<>(this$1.getString(R.string.wish_sign_in), new WishLoginPromptAction(this$1, (Hotel) obj)), new Pair<>(this$1.getString(R.string.dialog_cancel), DismissDialogAction.INSTANCE), null);
                return;
        }
    }
}
