/*
 * Builds a button's background as a RippleDrawable whose content is an InsetDrawable around a
 * two-layer LayerDrawable and whose mask is an opaque shape drawable. rebuildBackground reads the
 * inset, shape, tint, stroke, ripple and elevation fields and installs the result on the button.
 * The other methods reach back into that structure by layer index, so the layer order built there
 * must stay in step with getShapeDrawable and getForegroundLayer. Before the first rebuild the
 * getters return null and updates only store values.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.valrevo.staypia.R;

/**
 * Builds and updates the background drawables of a {@link MaterialButton}.
 */
public final class MaterialButtonHelper {

    /**
     * Insets in pixels that rebuildBackground passes to the InsetDrawable; changes show only after
     * a rebuild.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    /**
     * Stroke width shared by the filled shape and the stroke layer behind it.
     */
    public int strokeWidth;
    /**
     * Applied to the filled shape drawable at the end of each rebuild.
     */
    public int elevation;

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * The ripple's mask, tinted -1 (opaque white as an ARGB int) so it only marks where the ripple
     * may draw.
     */
    public MaterialShapeDrawable materialShapeDrawable;
    public RippleDrawable rippleDrawable;

    public boolean checkable;

    /**
     * Whether the stroke layer behind the background is drawn in {@code colorSurface}.
     */
    public boolean useSurfaceColor = false;

    /**
     * When set, inset changes don't rebuild the background.
     */
    public boolean backgroundSet = false;

    public boolean pending = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns the ripple's third layer if it has one, else its second; for a ripple built by
     * rebuildBackground that is the mask materialShapeDrawable.
     */
    public Shapeable getForegroundLayer() {
        return this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1
                ? (Shapeable) (this.rippleDrawable.getNumberOfLayers() > 2
                ? (Shapeable) this.rippleDrawable.getDrawable(2)
                : (Shapeable) this.rippleDrawable.getDrawable(1))
                : null;
    }

    /**
     * Layer 0 of the inset LayerDrawable is the stroke layer behind the background (true), layer 1
     * the filled shape (false); the casts rely on the structure rebuildBackground builds.
     */
    public MaterialShapeDrawable getShapeDrawable(boolean getFillForBounds) {
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable insetDrawable = (LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable) insetDrawable.getDrawable(getFillForBounds ? 0 : 1);
        } else {
            return null;
        }
    }

    /**
     * Stores the model for later rebuilds and pushes it to any drawables already built.
     */
    public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getForegroundLayer() != null) {
            getForegroundLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts top and bottom padding by the change in inset; e.g. padding top 10 with inset going 6
     * to 4 gives padding 8.
     */
    public void updateInsets(int newInsetTop, int newInsetBottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // With backgroundSet true, the new insets are stored but the background keeps its old ones
        // until a later rebuild.
        if (!backgroundSet) {
            rebuildBackground();
        }

        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public void rebuildBackground() {
        MaterialShapeDrawable innerMaterialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        innerMaterialShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(innerMaterialShapeDrawable, this.backgroundTint);

        if (this.tintMode != null) {
            DrawableCompat.setTintMode(innerMaterialShapeDrawable, this.tintMode);
        }

        innerMaterialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // Transparent fill, so this layer shows only its stroke.
        maskDrawable.setTint(0);
        // The stroke is colorSurface when useSurfaceColor is set, otherwise transparent 0.
        maskDrawable.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
        this.materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        DrawableCompat.setTint(this.materialShapeDrawable, -1);

        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        Drawable[] layers = new Drawable[]{maskDrawable, innerMaterialShapeDrawable};
        LayerDrawable rippleContent = new LayerDrawable(layers);
        InsetDrawable rippleBackground = new InsetDrawable(rippleContent, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        this.rippleDrawable = new RippleDrawable(rippleColor, rippleBackground, this.materialShapeDrawable);
        // Installs the new background; from here the getters find the new layers.
        button.setInternalBackground(this.rippleDrawable);
        // Elevation goes on the filled shape, not on the stroke layer or the mask.
        MaterialShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }

    }

    /**
     * Refreshes stroke width and colors only; tint and ripple color changes need
     * rebuildBackground. The stroke layer is updated only when the filled shape exists.
     */
    public void updateColors() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable maskDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (maskDrawable != null) {
                int strokeColor = this.useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
                maskDrawable.setStroke(this.strokeWidth, strokeColor);
            }
        }
    }
}
