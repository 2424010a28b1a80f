package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.color.MaterialColors;

import java.util.List;

public final class Utils {
    /** Finds the view with the given id below one of the root's children, as view bindings do. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
