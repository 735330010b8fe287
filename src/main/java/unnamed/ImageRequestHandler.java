package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

public abstract class ImageRequestHandler {

    public static final class DecodeResult {
        public final Bitmap bitmap;
        public final InputStream stream;
        public final ag.e loadedFrom;
        public final int exifRotation;

        public DecodeResult(Bitmap bitmap, ag.e loadedFrom) {
            // The two-argument constructors always set exifRotation to 0.
            this((Bitmap) lg.a(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public DecodeResult(InputStream stream, ag.e loadedFrom) {
            this(null, (InputStream) lg.a(stream, "stream == null"), loadedFrom, 0);
        }

        public DecodeResult(Bitmap bitmap, InputStream stream, ag.e loadedFrom, int exifRotation) {
            // Exactly one of bitmap and stream must be set.
            if (!(bitmap != null ^ stream != null)) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.stream = stream;
            lg.a(loadedFrom, "loadedFrom == null");
            this.loadedFrom = loadedFrom;
            this.exifRotation = exifRotation;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public InputStream getStream() {
            return stream;
        }

        public ag.e getLoadedFrom() {
            return loadedFrom;
        }

        public int getExifRotation() {
            return exifRotation;
        }
    }

    /**
     * Checks whether the request can be handled by this {@link ImageRequestHandler}.
     */
    public abstract boolean canHandle(dg data);

    /**
     * Loads an image for the given {@link dg}.
     *
     * @param data        the data from which the image should be resolved.
     * @param networkPolicy the network policy flags for this request.
     */
    public abstract DecodeResult load(dg data, int networkPolicy)
            throws IOException;

    /**
     * By default a handler never retries and does not support replay; subclasses override these to
     * opt in.
     */
    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    public boolean supportsReplay() {
        return false;
    }

    /**
     * @return true if the options are set to decode the bounds only.
     */
    public static boolean hasDecodeBounds(BitmapFactory.Options options) {
        // Null options mean a bounds-only decode was not requested.
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Create {@link BitmapFactory.Options} only when the request needs its bounds decoded
     * or sets a custom config.
     *
     * @param data the data from which the image should be resolved.
     */
    public static BitmapFactory.Options createOptions(dg data) {
        // Returns null when neither bounds nor a config is requested, so callers must handle null
        // options.
        final boolean justBounds = data.c();
        final boolean hasConfig = data.q != null;
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.q;
            }
        }
        return options;
    }

    /**
     * options must be non-null; outWidth and outHeight are read from it.
     */
    public static void calculateInSampleSize(final int reqWidth, final int reqHeight,
                                      final BitmapFactory.Options options, final dg data) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        computeSampleSize(reqWidth, reqHeight, width, height, options, data);
    }

    public static void computeSampleSize(final int reqWidth, final int reqHeight, final int width, final int height, final BitmapFactory.Options options, final dg data) {
        int sampleSize = 1;
        // This only ever downsamples, so an image already within the requested size keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // A zero size means that side is unconstrained. If both are 0, width/0f is infinity
            // and the cast gives Integer.MAX_VALUE.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                // For example, 4000x3000 into 1000x1000 gives heightRatio 3 and widthRatio 4, so
                // the result is 4 when data.k is set and 3 otherwise.
                final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                // data.k selects the larger ratio, otherwise the smaller one is used.

                sampleSize = data.k ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        // min can be 0 when only one side exceeds the request. BitmapFactory treats values below 1
        // as 1.
        options.inSampleSize = sampleSize;
        // Clearing this makes the next decode with these options return pixels instead of bounds
        // only.
        options.inJustDecodeBounds = false;
    }
}
