/*
 * Reads the theme's elevation overlay settings from a Context once, when constructed, into final
 * fields. These are whether the overlay is on, its color and the surface color, with false and 0
 * used when an attribute does not resolve.
 */
package app.ui.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.ropps.anime.battle.R;

/** Holds configs for the elevation overlay. */
public class ElevationOverlayConfig {
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;

  /**
   * Pixels per dp for the current display, for example 2.0 on a 320 dpi screen.
   */
  public final float displayDensity;

  public ElevationOverlayConfig(Context context) {
    this.overlayEnabled =
        MaterialAttributes.resolveBoolean(
            context,
            R.attr.elevationOverlayEnabled,
                false);
    this.overlayColor =
        MaterialColors.getColor(context,R.attr.elevationOverlayColor,0);
    this.surfaceColor =
        MaterialColors.getColor(context,R.attr.colorSurface,0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
