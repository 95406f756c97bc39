/*
 * Binds the promotion bottom sheet's three controls to actions on the PromotionBottomSheetFragment
 * set as its item. A full refresh attaches one ItemClickListener per control, each with its own
 * source id. All three clicks return to onItemSelected, which branches on that id: 1 closes the
 * sheet, 2 records a tracking event and opens the promotion URL in a web view, and 3 stores
 * today's date in shared preferences and closes the sheet. The item is read only at click time, so
 * setting it marks bit 1 but changes no view; bit 2 is the full refresh.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;

import app.model.Promotion;
import app.ui.notifications.ItemClickListener;
import bottomsheet.PromotionBottomSheetFragment;
import app.util.ClickHelper;

import java.time.LocalDate;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PromotionBannerBinding extends ActionItemBindingBase implements ItemClickListener.ItemClickOwner {

    /**
     * Source id 3, attached to the underlined label.
     */
    public final ItemClickListener disableTodayListener;

    /**
     * Source id 1, attached to the icon.
     */
    public final ItemClickListener closeListener;

    /**
     * Source id 2, attached to the action button.
     */
    public final ItemClickListener seeMoreListener;

    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The promotion image has an id but no binding, so it gets the fixed slot 4.
        sparseIntArray.put(R.id.iv_promotion, 4);
    }

    public PromotionBannerBinding(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: 0 root, 1 icon, 2 action button, 3 label, and 4 the image from
        // sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private PromotionBannerBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.disableTodayListener = new ItemClickListener(this, 3);
        this.closeListener = new ItemClickListener(this, 1);
        this.seeMoreListener = new ItemClickListener(this, 2);
        // The listeners must exist before this call, because the refresh it requests attaches
        // them.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the refresh bit only, so setting the item does not reattach listeners.
        if ((flags & 2) != 0) {
            ClickHelper.setClickListener(this.actionButton, 0L, this.seeMoreListener);
            ClickHelper.setClickListener(this.icon, 0L, this.closeListener);
            TextView textView = this.label;
            Intrinsics.checkNotNullParameter(textView, "view");
            // underline the label
            textView.setPaintFlags(textView.getPaintFlags() | 8);
            ClickHelper.setClickListener(this.label, 0L, this.disableTodayListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        if (19 != variableId) {
            return false;
        }
        setItem((PromotionBottomSheetFragment) value);
        return true;
    }

    @Override // app.databinding.ActionItemBindingBase
    public final void setItem(PromotionBottomSheetFragment promotionBottomSheetFragment) {
        this.item = promotionBottomSheetFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // app.ui.notifications.ItemClickListener.ItemClickOwner
    public final void onItemSelected(int sourceId) {
        // A null item drops every click, and an id other than 1, 2 or 3 does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    PromotionBottomSheetFragment promotionBottomSheetFragment = this.item;
                    if (promotionBottomSheetFragment != null) {
                        SharedPreferences sharedPreferences = promotionBottomSheetFragment.sharedPreferences;
                        // The fragment's preferences and promotion are late-initialised. Reading
                        // either before it is assigned throws rather than going on with null.
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // LocalDate.toString gives the ISO yyyy-MM-dd form, so the stored value is
                        // the local calendar day of the click.
                        String today = LocalDate.now().toString();
                        Intrinsics.checkNotNullExpressionValue(today, "now().toString()");
                        // The date is stored under prefs_key_promotion_disabled_date before the
                        // sheet closes.
                        ClickHelper.putString(sharedPreferences, "prefs_key_promotion_disabled_date", today);
                        promotionBottomSheetFragment.dismiss();
                    }
                }
            } else {
                PromotionBottomSheetFragment promotionBottomSheetFragment2 = this.item;
                if (promotionBottomSheetFragment2 != null) {
                    Objects.requireNonNull(promotionBottomSheetFragment2);
                    // The tracking call runs before the sheet is dismissed and before the web view
                    // is launched.
                    MyTracker.Common.INSTANCE.click_promotion_popup_see_more();
                    promotionBottomSheetFragment2.dismiss();
                    WebViewActivity.WebViewLauncher webViewLauncher = WebViewActivity.WebViewLauncher;
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    Context context = promotionBottomSheetFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Promotion promotion = promotionBottomSheetFragment2.promotion;
                    if (promotion != null) {
                        webViewLauncher.start(context, promotion.url);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("promotion");
                        throw null;
                    }
                }
            }
        } else {
            // Id 1 only dismisses the sheet; it records no tracking event and stores no state.
            BottomSheetDialogFragment bottomSheet = this.item;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }
    }
}
