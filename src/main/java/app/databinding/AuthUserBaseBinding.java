/*
 * Abstract data-binding base for a layout with a sign-in button and a profile image. It keeps the
 * bound views as final fields and leaves storing the user and the fragment-typed auth state to a
 * subclass's two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.home.tutorial.HomeFragment;
import com.amplifyframework.auth.AuthUser;
import com.google.android.material.button.MaterialButton;

public abstract class AuthUserBaseBinding extends ViewDataBinding {
    public final MaterialButton signInButton;
    public final AppCompatImageView profileImage;

    public AuthUser authUser;

    public HomeFragment authState;

    public AuthUserBaseBinding(Object bindingComponent, View root, MaterialButton signInButton, AppCompatImageView profileImage) {
        // Zero observed-field slots, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.signInButton = signInButton;
        this.profileImage = profileImage;
    }

    public abstract void setAuthUser(@Nullable AuthUser authUser);

    public abstract void setAuthState(@Nullable HomeFragment authState);
}
