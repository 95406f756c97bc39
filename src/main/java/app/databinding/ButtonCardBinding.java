/*
 * Abstract data-binding base that holds a button, an image and four text views for one card. A
 * concrete subclass implements setItem to receive an InfluencerFeed, and getItem reads back
 * whatever was stored in the protected slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.InfluencerFeed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ShapeableImageView image;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView noteText;

    /**
     * Starts null, so getItem returns null until a subclass assigns it.
     */
    protected InfluencerFeed item;

    public InfluencerFeed getItem() {

        return item;

    }

    public ButtonCardBinding(Object bindingComponent, View root, MaterialButton button, ShapeableImageView image, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView noteText) {
        // The 0 means this base registers no observable fields of its own.
        super(bindingComponent, root, 0);
        this.button = button;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.noteText = noteText;
    }

    public abstract void setItem(InfluencerFeed item);
}
