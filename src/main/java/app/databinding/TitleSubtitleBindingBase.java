/*
 * Declares an abstract binding for a row with an icon, a title and a subtitle. It carries three
 * variables, title, subtitle and a selected flag, and each has an abstract setter, a protected
 * field and a getter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
    public TitleSubtitleBindingBase(Object _bindingComponent, View _root, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        // The constructor takes the title before the subtitle while the fields are declared
        // subtitle first; assignment is by name, so the order does not matter.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public abstract void setSelected(Boolean value);
    public abstract void setSubtitle(String value);
    public abstract void setTitle(String value);
    protected String subtitle;
    public String getSubtitle() {
        return subtitle;
    }
    protected String title;
    public String getTitle() {
        return title;
    }
    /**
     * The flag is a boxed Boolean, so getSelected returns null until a value is stored.
     */
    protected Boolean selected;
    public Boolean getSelected() {
        return selected;
    }
}
