/*
 * Abstract binding for a user page layout with header and content containers, an action button, an
 * avatar, two text views and a touch area. Of its three nullable variables only authUser is a
 * public field; the view model and user profile are protected and read through getters. All three
 * setters are left to the concrete subclass, so when views refresh after a change depends on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel;
import yourpage.YourpageFragment;

public abstract class YourPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final View touchArea;
    // variables
    @Nullable
    public AuthUser authUser;
    @Nullable
    protected YourpageViewModel viewModel;
    public YourpageViewModel getViewModel() {
        return viewModel;
    }
    @Nullable
    protected YourpageFragment userProfile;
    public YourpageFragment getUserProfile() {
        return userProfile;
    }

    public YourPageBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , MaterialButton actionButton
        , AppCompatImageView avatarImage
        , AppCompatTextView nameText
        , AppCompatTextView countText
        , View touchArea
        ) {
        // One observable-field slot is reserved for listeners the subclass registers.
        super(_bindingComponent, _root, 1);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.countText = countText;
        this.touchArea = touchArea;
    }

    public abstract void setAuthUser(@Nullable AuthUser AuthUser);

    public abstract void setViewModel(@Nullable YourpageViewModel ViewModel);

    public abstract void setUserProfile(@Nullable YourpageFragment UserProfile);

}
