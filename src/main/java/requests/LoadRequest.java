package requests;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/** What to load (a URL string or a drawable id) and where, as a Coil ImageRequest. */
public final class LoadRequest {
    public final ImageRequest imageRequest;

    private LoadRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }

    public static final class Builder {
        public Object data;
        private final ImageRequest.Builder builder;

        public Builder(Context context) {
            builder = new ImageRequest.Builder(context);
        }

        public Builder target(ImageView imageView) {
            builder.target(imageView);
            return this;
        }

        public LoadRequest build() {
            return new LoadRequest(builder.data(data).build());
        }
    }
}
