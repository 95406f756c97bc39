/*
 * Ripple color helpers: builds a two-entry selected and unselected list with doubled alpha, turns
 * a null color list into transparent, and tests whether a state set is both enabled and
 * interactive. The static state arrays are the lookup keys these methods share.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class RippleColors {

  public static final String TAG = RippleColors.class.getSimpleName();

  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};

  /**
   * Selected states take the selected-plus-pressed color and every other state takes the pressed
   * color, both with alpha doubled. The empty NOTHING spec matches any state, and ColorStateList
   * takes the first match, so it must stay last.
   */
  public static ColorStateList buildSelectedRippleColors(ColorStateList rippleColor) {
    int[][] states = new int[2][];
    int[] colors = new int[2];
    int i = 0;

    states[i] = STATE_SELECTED;
    colors[i] = resolveStateColor(rippleColor, STATE_SELECTED_PRESSED);
    i++;

    states[i] = StateSet.NOTHING;
    colors[i] = resolveStateColor(rippleColor, STATE_PRESSED);
    i++;

    return new ColorStateList(states, colors);
  }

  public static int resolveStateColor(ColorStateList rippleColor, int[] rippleState) {
    // A null list yields transparent, whose alpha stays 0. Alpha 64 becomes 128; alpha 160 would
    // become 320 and is capped at 255.
    int layerColor = rippleColor != null ? rippleColor.getColorForState(rippleState, rippleColor.getDefaultColor()) : Color.TRANSPARENT;
    // Doubles the alpha of the color, capped at fully opaque.
    return ColorUtils.setAlphaComponent(layerColor, Math.min(Color.alpha(layerColor) * 2, 255));
  }

  /**
   * Returns the given ripple colors, or a transparent color when none are given. On API 27 and
   * below, warns when the default color is transparent but the enabled and pressed one is not.
   */
  public static ColorStateList ensureOpaqueDefault(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // O_MR1 is API 27, so newer versions never log this warning.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT)) != 0) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      }
    } else {
      rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
    }
    return rippleColor;
  }

  public static boolean isActiveState(int[] stateList) {
    boolean isEnabled = false;
    boolean isActive = false;
    for (int state : stateList) {
      if (state == android.R.attr.state_enabled) {
        isEnabled = true;
      } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
        isActive = true;
      }
    }
    // True only with state_enabled plus at least one of focused, pressed or hovered, in any order:
    // {enabled, pressed} is true, while {pressed} alone is false.
    return isEnabled && isActive;
  }
}
