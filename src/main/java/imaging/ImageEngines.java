package imaging;

import android.content.Context;

import coil.Coil;

public final class ImageEngines {
    /** The app's shared image engine. */
    public static ImageEngine forContext(Context context) {
        return new ImageEngine(Coil.imageLoader(context));
    }
}
