/*
 * Builds Typeface objects across Android versions. A version-specific impl is chosen once in the
 * static block, and successful results are stored in typefaceCache under "package-id-weight" keys
 * that getCachedTypeface reads back. Provider-backed fonts are first matched against a system
 * family name and otherwise queried through FontQueryProvider, with the blocking flag deciding the
 * background mode and timeout. Resource-backed fonts go straight to impl. createWeightStyle
 * derives a weighted, optionally italic face from a base typeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompat {

    public static TypefaceCompatImpl impl;
    public static final p3<String, Typeface> typefaceCache = new p3<>(16);

    static {
        // The highest matching level wins. On API 24–25, Api24TypefaceImpl is used only when
        // Api24TypefaceImpl.a() returns true; otherwise the Api21 impl is used.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new Api29TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new Api28TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new Api26TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                && Api24TypefaceImpl.a()) {
            impl = new Api24TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            impl = new Api21TypefaceImpl();
        } else impl = new TypefaceCompatImpl();
    }

    /**
     * Package "com.x", id 7 and weight 400 give the key "com.x-7-400". The same resource at a
     * different weight is therefore a separate entry.
     */
    public static String createResourceKey(Resources resources, int id, int weight) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + weight;
    }

    public static Typeface getCachedTypeface(Resources resources, int id, int weight) {
        return typefaceCache.b(createResourceKey(resources, id, weight));
    }

    /**
     * Returns null for a null or empty name. It also returns null when the created family equals
     * the default normal typeface, which is treated as no match.
     */
    public static Typeface createFromSystemName(String familyName) {
        if (familyName != null && !familyName.isEmpty()) {
            final Typeface family = Typeface.create(familyName, Typeface.NORMAL);
            final Typeface defaultFamily = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            if (family != null && !family.equals(defaultFamily))
                return family;
        }
        return null;
    }

    public static Typeface createFromLegacyTypeface(final Context context,
                                             final Typeface baseTypeface, final int weight) {
        // Returns null when impl cannot produce a resource font result from the base typeface.
        // createWeightStyle then falls back to the platform.
        final FontFamilyParser.ResourceFontResult resultFontInfo = impl.a(baseTypeface);
        if (resultFontInfo == null) return null;

        return impl.a(context, resultFontInfo, context.getResources(), weight);
    }

    public static Typeface createFromFontInfo(
            final Context context, final FontFamilyParser.FontResult fontInfo, final Resources resources, final int resId,
            final int weight, final ResourceHelper.FontResultCallback fontCallback, final Handler handler, boolean isBlocking) {

        Typeface typeface = null;
        if (fontInfo instanceof FontFamilyParser.ProviderFontResult) {

            FontFamilyParser.ProviderFontResult providerFontResult = (FontFamilyParser.ProviderFontResult) fontInfo;
            // A system font named by the provider result's c() short-circuits the query, and the
            // callback receives it at once.
            final Typeface systemTypeface = createFromSystemName(providerFontResult.c());
            if (systemTypeface != null) {
                if (fontCallback != null) {
                    fontCallback.a(systemTypeface, handler);
                }
                return systemTypeface;
            }

            boolean shouldRunInBackground = false;

            // When blocking, the query runs in the background only if a() is 0. When non-blocking,
            // it runs in the background only when there is no callback. For example, non-blocking
            // with a callback gives false.
            if (isBlocking) {
                if (providerFontResult.a() == 0) {
                    shouldRunInBackground = true;
                }
            } else {
                shouldRunInBackground = fontCallback == null;
            }

            // Only blocking requests carry the provider's d() as the timeout. Non-blocking
            // requests pass -1.
            final int timeout = isBlocking ? providerFontResult.d() : -1;
            final Handler newHandler = ResourceHelper.FontResultCallback.a(handler);
            final TypefaceResultAdapter typefaceCallback = new TypefaceResultAdapter(fontCallback);
            typeface = FontQueryProvider.a(context, providerFontResult.b(), weight,
                    shouldRunInBackground, timeout, newHandler, typefaceCallback);
        } else {
            // Resource fonts report to the callback synchronously: the typeface on success,
            // otherwise the code -3.
            typeface = impl.a(context, (FontFamilyParser.ResourceFontResult) fontInfo, resources, weight);

            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.a(typeface, handler);
                } else {
                    fontCallback.a(-3, handler);
                }
            }
        }

        // Results are cached under resId rather than a font id. A null result is not cached, so a
        // later call retries.
        if (typeface != null) {
            typefaceCache.a(createResourceKey(resources, resId, weight), typeface);
        }

        return typeface;
    }

    /**
     * Forwards query results to an optional callback. With a null callback, both overloads do
     * nothing.
     */
    public static class TypefaceResultAdapter extends FontQueryProvider.FontQueryCallback {

        public ResourceHelper.FontResultCallback callback;

        public TypefaceResultAdapter(ResourceHelper.FontResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(Typeface typeface) {
            if (callback != null) {
                callback.a(typeface);
            }
        }

        @Override
        public void a(int reason) {
            if (callback != null) {
                callback.a(reason);
            }
        }
    }

    public static Typeface createFromResourcesFamily(final Context context,
                                                    final Resources resources, final int id, final String path, final int weight) {
        final Typeface typeface = impl.a(context, resources, id, path, weight);

        if (typeface != null) {
            final String key = createResourceKey(resources, id, weight);
            typefaceCache.a(key, typeface);
        }

        return typeface;
    }

    public static Typeface createFromFontInfoArray(final Context context,
                                            final CancellationSignal cancellationSignal, final FontQueryProvider.FontQueryEntry[] entries,
                                            final int style) {
        // Results from this path are not put into typefaceCache.
        return impl.a(context, cancellationSignal, entries, style);
    }

    public static Typeface createWeightStyle(final Context context,
                                             final Typeface base, final int weight) {
        // A null context is rejected on every API level, even though only the pre-21 path uses it.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // If the API is lower than API21, we should load our own implementation.
            final Typeface typeface = createFromLegacyTypeface(context, base, weight);
            // Fall back to the platform implementation.
            if (typeface != null) {
                return typeface;
            }
        }

        // A null base counts as not italic.
        final boolean italic = base != null && base.isItalic();
        // On API 28 and up, the exact weight is kept, so 500 stays 500. Earlier levels map 500 to
        // NORMAL and 700 to BOLD.
        if (Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(base, weight, italic);
        }
        // Before API 28 the platform takes only a style, so weights from 600 up are bold.
        return Typeface.create(base, (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : 0));
    }
}
