/*
 * Abstract binding for a layout with two buttons, a title and a subtitle; it only keeps the four
 * views a subclass constructor passes in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualActionBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public DualActionBinding(final Object o, final View view, final MaterialButton primaryButton, final MaterialButton secondaryButton, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        // The 0 tells ViewDataBinding that this layout registers no observable fields.
        super(o, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
