/*
 * Supplies a logo image from either a configured URL (when LOGO_DYNAMIC is true) or a bundled
 * asset. loadLogo hands the URL to Glide, whose cache key combines the URL and cacheVersion.
 * getLogoBitmap instead fetches synchronously through fetchLogoBitmap, which keeps one decoded
 * bitmap in memory per URL and falls back to the asset. preloadLogo fills that in-memory cache on
 * a background thread. invalidateCache clears it and bumps cacheVersion so both paths reload.
 */
package acquire.core.utils;

import acquire.base.BaseApplication;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.thread.ThreadPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class LogoUtils {

    /**
     * Single-entry cache: fetchLogoBitmap writes it only after a successful decode, and only
     * invalidateCache clears it.
     */
    private static volatile Bitmap cachedLogoBitmap = null;
    private static volatile String cachedLogoUrl = null;
    /**
     * Appended to Glide's signature, so raising it makes earlier cached Glide entries stop
     * matching.
     */
    private static volatile long cacheVersion = 0; // Increment to invalidate caches

    /**
     * Returns at once: in dynamic mode with a usable URL, Glide fills the view later, and
     * otherwise defaultResId is shown. A null context or view does nothing.
     */
    public static void loadLogo(Context context, ImageView imageView, int defaultResId) {
        if (context == null || imageView == null)
            return;

        boolean useDynamic = ParamsUtils.getBoolean("LOGO_DYNAMIC", false);
        LoggerUtils.d("LogoUtils: Loading logo. Mode: " + (useDynamic ? "Dynamic" : "Static"));

        if (useDynamic) {
            String url = ParamsUtils.getString("LOGO_URL", "");
            url = sanitizeUrl(url);

            if (!TextUtils.isEmpty(url)) {
                LoggerUtils.d("LogoUtils: Loading from URL: " + url);

                // Use version-specific signature to allow invalidation without clearing
                // everything
                com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(new ObjectKey(url + "_v" + cacheVersion))
                        .timeout(10000) // 10 seconds timeout
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .into(imageView);
                // Skips the static branch so it cannot override the pending Glide load.
                return;
            } else {
                LoggerUtils.d("LogoUtils: URL is empty, falling back to static logo.");
            }
        }

        // Static Logo or Fallback
        com.bumptech.glide.Glide.with(context).clear(imageView);
        // The Glide clear just above cancels any earlier request for this view, so a late dynamic
        // load cannot replace the static resource.
        imageView.setImageResource(defaultResId);
    }

    /**
     * Synchronously fetch the logo as a Bitmap.
     * <p>
     * In dynamic mode the logo is fetched from the configured URL; a cached
     * bitmap is returned if the URL hasn't changed.
     * Falls back to the static logo if dynamic mode is off, the URL is empty
     * or the fetch fails.
     *
     * @return Logo Bitmap, or null if the static logo cannot be loaded either
     */
    public static Bitmap getLogoBitmap() {
        boolean useDynamic = ParamsUtils.getBoolean("LOGO_DYNAMIC", false);
        if (useDynamic) {
            String url = ParamsUtils.getString("LOGO_URL", "");
            url = sanitizeUrl(url);
            if (!TextUtils.isEmpty(url)) {
                // A null result covers every failure: a non-200 response, an undecodable body or
                // any exception. A cached bitmap for the same URL is returned without network
                // access.
                Bitmap bmp = fetchLogoBitmap(url);
                if (bmp != null) {
                    return bmp;
                }
                LoggerUtils.d("LogoUtils: Dynamic fetch failed, falling back to static logo.");
            } else {
                LoggerUtils.d("LogoUtils: Dynamic mode but URL is empty, using static logo.");
            }
        }
        // Can still be null if the asset cannot be opened or decoded.
        return getStaticLogoBitmap();
    }

    /**
     * Returns immediately, and the work runs on ThreadPool. Its only lasting effect is filling the
     * in-memory cache, so a later getLogoBitmap with the same URL skips the network.
     */
    public static void preloadLogo() {
        ThreadPool.execute(() -> {
            boolean useDynamic = ParamsUtils.getBoolean("LOGO_DYNAMIC", false);
            if (!useDynamic) {
                LoggerUtils.d("LogoUtils.preloadLogo: Static mode, nothing to preload.");
                return;
            }

            String url = ParamsUtils.getString("LOGO_URL", "");
            url = sanitizeUrl(url);
            if (TextUtils.isEmpty(url)) {
                LoggerUtils.d("LogoUtils.preloadLogo: URL is empty, nothing to preload.");
                return;
            }

            LoggerUtils.d("LogoUtils.preloadLogo: Starting background fetch for: " + url);
            Bitmap bmp = fetchLogoBitmap(url);
            if (bmp != null) {
                LoggerUtils.d("LogoUtils.preloadLogo: Logo preloaded successfully ("
                        + bmp.getWidth() + "x" + bmp.getHeight() + ")");
            } else {
                LoggerUtils.e("LogoUtils.preloadLogo: Failed to preload logo from: " + url);
            }
        });
    }

    /**
     * Images already on screen are unchanged. Only later getLogoBitmap and loadLogo calls refetch.
     */
    public static void invalidateCache() {
        LoggerUtils.d("LogoUtils.invalidateCache: Clearing cached logo bitmap.");
        cachedLogoBitmap = null;
        cachedLogoUrl = null;
        cacheVersion++;
    }

    private static Bitmap fetchLogoBitmap(String url) {
        // A hit needs an exact string match with the sanitized URL. url is never null here because
        // sanitizeUrl returns "" rather than null.
        if (url.equals(cachedLogoUrl) && cachedLogoBitmap != null) {
            LoggerUtils.d("LogoUtils: Using cached logo for URL: " + url);
            return cachedLogoBitmap;
        }

        LoggerUtils.d("LogoUtils: Fetching dynamic logo from: " + url);
        java.net.HttpURLConnection connection = null;
        try {
            java.net.URL imageUrl = new java.net.URL(url);
            connection = (java.net.HttpURLConnection) imageUrl.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Only 200 counts as success. Codes such as 204 or 404 return null without touching
            // the cache.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LoggerUtils.e("LogoUtils: Fetch logo failed, HTTP " + responseCode + " for: " + url);
                return null;
            }

            // Logged only. getContentLength gives -1 when the server sends no length.
            int contentLength = connection.getContentLength();
            String contentType = connection.getContentType();
            LoggerUtils.d("LogoUtils: Logo response: type=" + contentType + ", length=" + contentLength);

            try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
                // decodeStream returns null for bodies that are not a supported image.
                Bitmap bitmap = BitmapFactory.decodeStream(input);

                if (bitmap != null) {
                    LoggerUtils.d("LogoUtils: Dynamic logo decoded: " + bitmap.getWidth() + "x" + bitmap.getHeight()
                            + ", hasAlpha=" + bitmap.hasAlpha());

                    // Blend transparent images onto a white background
                    if (bitmap.hasAlpha()) {
                        // Draws the image over an opaque white ARGB_8888 copy of the same size, so
                        // a transparent 200x80 PNG becomes a 200x80 bitmap with a white
                        // background.
                        LoggerUtils.d("LogoUtils: Blending transparent logo with white background");
                        Bitmap whiteBg = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        android.graphics.Canvas canvas = new android.graphics.Canvas(whiteBg);
                        canvas.drawColor(android.graphics.Color.WHITE);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        bitmap = whiteBg;
                    }

                    // The blended bitmap is what gets cached, so later cache hits are already
                    // opaque.
                    cachedLogoBitmap = bitmap;
                    cachedLogoUrl = url;
                    return bitmap;
                } else {
                    LoggerUtils.e("LogoUtils: BitmapFactory returned null for: " + url);
                }
            }
        } catch (java.net.MalformedURLException e) {
            // Other failures, including 10-second connect or read timeouts, land in the general
            // catch below. Neither catch rethrows.
            LoggerUtils.e("LogoUtils: Malformed logo URL: " + url + ". Error: " + e.getMessage());
        } catch (Exception e) {
            LoggerUtils.e("LogoUtils: Fetch logo failed for " + url + ". "
                    + e.getClass().getSimpleName() + " - " + e.getMessage());
        } finally {
            // Runs on every path, including the early return for a non-200 response and a
            // successful return.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after a failed decode or a caught exception.
        return null;
    }

    /**
     * Load static logo from assets folder.
     *
     * @return static logo Bitmap, or null if load fails
     */
    private static Bitmap getStaticLogoBitmap() {
        // Reopens and decodes the asset on each call, with no caching. A missing asset gives an
        // IOException and null.
        try (InputStream input = BaseApplication.getAppContext().getAssets().open("RECEIPT_LOGO_Shukria.bmp")) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            LoggerUtils.e("LogoUtils: Failed to load static logo from assets: " + e.getMessage());
            return null;
        }
    }

    public static String sanitizeUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        String finalUrl = url.trim();

        if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
            finalUrl = "https://" + finalUrl;
        }
        return finalUrl;
    }
}
