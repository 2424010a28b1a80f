package app.ui.elevation;

import android.content.Context;

import com.ropps.anime.battle.R;

import theme.ThemeAttributes;

/** Holds configs for the elevation overlay. */
public class ElevationOverlayConfig {
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;

  public final float displayDensity;

  /**
   * Every value is read once at construction, so a theme or density change only takes effect on a
   * new instance.
   */
  public ElevationOverlayConfig(Context context) {
    this.overlayEnabled =
        ThemeAttributes.resolveBoolean(
            context,
            R.attr.elevationOverlayEnabled,
                false);
    this.overlayColor =
        util.Utils.resolveColor(context,R.attr.elevationOverlayColor,0);
    this.surfaceColor =
        util.Utils.resolveColor(context,R.attr.colorSurface,0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
