/*
 * Holds the stats block's views as plain fields: a root, four text views and an inner layout. The
 * constructor only stores the views it is given and checks none of them, so each field is whatever
 * the caller passed in, null included.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of include_stats, looked up by ItemFragment. */
public final class IncludeStatsBinding {
    public final LinearLayout root;
    public final TextView statCreated;
    public final TextView statOnline;
    public final TextView statSize;
    public final TextView statVisits;
    public final LinearLayout statsLayout;

    public IncludeStatsBinding(LinearLayout root, TextView statCreated, TextView statOnline, TextView statSize,
            TextView statVisits, LinearLayout statsLayout) {
        this.root = root;
        this.statCreated = statCreated;
        this.statOnline = statOnline;
        this.statSize = statSize;
        this.statVisits = statVisits;
        this.statsLayout = statsLayout;
    }
}
