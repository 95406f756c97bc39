/*
 * Abstract view holder for a recommended-city item with an image and a name text. A subclass
 * setter stores the RecommendCity, and getProfile() reads it back. The 0 passed to the superclass
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.RecommendCity;

public abstract class ProfileImageBinding2 extends ViewDataBinding {
    public RecommendCity mProfile;
    public final ShapeableImageView ivCity;
    public final AppCompatTextView nameText;

    public abstract void setProfile(RecommendCity recommendCity);

    public RecommendCity getProfile() {
        return mProfile;
    }

    public ProfileImageBinding2(Object obj, View view, ShapeableImageView ivImage, AppCompatTextView tvName) {
        super(obj, view, 0);
        this.ivCity = ivImage;
        this.nameText = tvName;
    }
}
