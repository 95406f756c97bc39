/*
 * Binds the finder screen's views to a title count, an activity and an enabled flag, and tracks
 * what changed as bits in mDirtyFlags: 0x1 for titleResId, 0x2 for activity and 0x8 for a full
 * invalidation. Setters and invalidateAll set bits and ask for a rebind. executeBindings then
 * takes the bits under the lock and redraws only the views those bits cover. A null titleResId
 * drives both the progress bar and the message's disabled state. Taps on the message are routed
 * through clickCallback, and onItemSelected forwards them to whatever activity is held at that
 * moment.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.ItemClickListener;
import app.adapters.GarsatorBindingAdapters;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.view.GarsatorView;

public final class FenmeFenBinding extends ActivityFenmeFenBinding implements ItemClickListener.ItemClickOwner {

    /**
     * Starts at -1, so every bit is set until invalidateAll narrows it to 8. Every read and write
     * of it sits inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final ProgressBar pbIndicator;
    @androidx.annotation.NonNull
    public final ItemClickListener clickCallback;

    public FenmeFenBinding(DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View[] roots) {
        // Collects 9 view slots from the roots, and the constructor below reads fixed indexes of
        // that array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, null, null));
    }

    private FenmeFenBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 4, 8, 7, 0 and 5 go to the superclass as flRoot, ivLeft, ivRight, garsatorView and
        // tvMessage, in that order.
        super(bindingComponent, roots[0], (FrameLayout) bindings[4], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[7], (GarsatorView) bindings[0], (TextView) bindings[5]);
        // The tags were only needed to locate the views, so each one is cleared once its slot is
        // read.
        this.flRoot.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.garsatorView.setTag(null);
        ((AppCompatImageView) bindings[1]).setTag(null);
        ((AppCompatImageView) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        // Slot 6 is kept in this subclass, and it is the only view whose visibility is bound.
        this.pbIndicator = (ProgressBar) bindings[6];
        this.pbIndicator.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(roots);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        // Sets the bits to 8, so the first executeBindings runs the one-time setup and the title
        // block alike.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits from earlier setters are dropped. That is harmless
            // because 8 passes both the 0x8 and the 0x9 tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 9, 1 and 27 are accepted, and any other id returns false to report that it was
        // not handled. A value of the wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setTitleResId((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setActivity((FenmeFenActivity) variable);
        }
        else if (27 == variableId) {
            // Id 27 writes the field directly, so no dirty bit is set and no rebind follows.
            this.enabled = (java.lang.Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the count and sets bit 0x1, so the next executeBindings recomputes the message text,
     * the spinner and the disabled state from it.
     */
    @Override
    public final void setTitleResId(@Nullable java.lang.Integer TitleResId) {
        this.titleResId = TitleResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but no block in executeBindings tests it, because the activity is only read
     * when a tap arrives.
     */
    @Override
    public final void setActivity(@Nullable FenmeFenActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the value: nothing is marked dirty and executeBindings never reads it.
     */
    @Override
    public final void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
    }
    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer titleResId = this.titleResId;
        boolean titleResIdNull = false;
        java.lang.String JavaLangStringTvMessageResourcesGetStringRString = null;

        // Example: titleResId = 3 gives titleResIdNull false and the resource string formatted
        // with 3, while null gives true and formats with a null argument.
        if ((dirtyFlags & 0x9L) != 0) {
            // is titleResId == null
            titleResIdNull = (titleResId) == (null);


                // read String.format(tv_message.getResources().getString(R.string.garsator_finder_show_d_results), titleResId)
                JavaLangStringTvMessageResourcesGetStringRString = java.lang.String.format(tvMessage.getResources().getString(R.string.garsator_finder_show_d_results), titleResId);
        }
        // Only invalidateAll sets 0x8, so the layout type and click listener are applied once per
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            GarsatorBindingAdapters.setLayoutType(this.garsatorView, GarsatorView.LayoutType.FinderGray);
            this.tvMessage.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same null test drives both the progress bar's visibility and the message's
            // disabled state.
            VisibilityBindingAdapter.setVisible(this.pbIndicator, titleResIdNull);
            TextViewBindingAdapter.setText(this.tvMessage, JavaLangStringTvMessageResourcesGetStringRString);
            EnabledBindingAdapter.setDisabled(this.tvMessage, titleResIdNull);
        }
    }
    // callback impls
    @Override
    public final void onItemSelected(int callbackArg_0) {
        // activity
        FenmeFenActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The argument is ignored, and openResults runs only once an activity has been set, so a
        // tap before setActivity does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openResults();
        }
    }
}
