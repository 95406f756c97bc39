/*
 * Handles two kinds of MainActivity LiveData changes, chosen by the type given at construction.
 * Type 0 ignores the emitted value and opens SignInPolicyAgreementActivity with
 * continue_registration set to true. Any other type takes a Boolean and restyles the bottom
 * navigation of the activity's binding. Each of the four known menu items gets its transparent or
 * normal icon, and then the item text colour selector is swapped to match.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity;
import com.valrevo.staypia.ui.main.MainActivity;

import app.databinding.MainBinding;

// Observer shared by several LiveData sources of MainActivity; type selects the handling.
public final class MainActivityMenuObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityMenuObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                {
                    Context context = activity;
                    // The activity itself serves as the context, and the extra is always true on
                    // this path.
                    Intent i = new Intent(context, SignInPolicyAgreementActivity.class)
                            .putExtra("continue_registration", true);
                    context.startActivity(i);
                    return;
                }
            default:
                {
                    // Any type other than 0 expects a Boolean; any other value fails with
                    // ClassCastException.
                    Boolean isTransparent = (Boolean) t;
                    // Unboxing throws NullPointerException if the source emits null, so the source
                    // must emit a non-null Boolean.
                    boolean transparent = isTransparent;
                    // Switch the bottom bar icons and text colours between the normal and transparent look
                    Menu menu = ((MainBinding) activity.getBinding()).bottomNavigation.getMenu();
                    // Items are walked by position and matched by id, so their order in the menu
                    // does not affect which icon each one gets.
                    int size = menu.size();
                    for (int index = 0; index < size; index++) {
                        MenuItem item = menu.getItem(index);
                        // Each case picks one drawable of a pair; for example, menu_home with
                        // transparent true gets bottombar_icon_home_transparent, and with false
                        // gets bottombar_icon_home.
                        switch (item.getItemId()) {
                            case R.id.menu_bucketlist:
                                {
                                    item.setIcon(activity.getDrawable(transparent
                                            ? R.drawable.bottombar_icon_bucketlist_transparent
                                            : R.drawable.bottombar_icon_bucketlist));
                                    break;
                                }
                            case R.id.menu_home:
                                {
                                    item.setIcon(activity.getDrawable(transparent
                                            ? R.drawable.bottombar_icon_home_transparent
                                            : R.drawable.bottombar_icon_home));
                                    break;
                                }
                            case R.id.menu_keytalks:
                                {
                                    item.setIcon(activity.getDrawable(transparent
                                            ? R.drawable.bottombar_icon_keytalks_transparent
                                            : R.drawable.bottombar_icon_keytalks));
                                    break;
                                }
                            case R.id.menu_your_page:
                                {
                                    item.setIcon(activity.getDrawable(transparent
                                            ? R.drawable.bottombar_icon_my_transparent
                                            : R.drawable.bottombar_icon_my));
                                    break;
                                }
                            // Items with any other id keep their current icon, but the text colour
                            // change below still applies to them.
                            default:
                                break;
                        }
                    }
                    ((MainBinding) activity.getBinding()).bottomNavigation
                            .setItemTextColor(activity.getColorStateList(transparent
                            ? R.color.selector_color_bottom_navigation_view_transparent
                            : R.color.selector_color_bottom_navigation_view));
                    return;
                }
        }
    }
}
