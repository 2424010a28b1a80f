package imaging;

import coil.ImageLoader;
import requests.LoadRequest;

/** Loads images, handing each request on to Coil's ImageLoader. */
public final class ImageEngine {
    private final ImageLoader imageLoader;

    ImageEngine(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void enqueue(LoadRequest request) {
        imageLoader.enqueue(request.imageRequest);
    }
}
