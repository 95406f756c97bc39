/*
 * Abstract binding base for a row with an icon, a shapeable avatar and a name text; it exposes a
 * public SearchHistoryData model field, leaves setModel to subclasses, and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.SearchHistoryData;

public abstract class ProfileImageBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final ShapeableImageView avatarView;

    public final AppCompatTextView nameText;

    public SearchHistoryData model;

    public ProfileImageBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, ShapeableImageView avatarView, AppCompatTextView nameText) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public abstract void setModel(SearchHistoryData model);
}
