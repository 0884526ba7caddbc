/*
 * Blurs a bitmap by shrinking it and then running separable box blurs over an int pixel array.
 * doBlur drives the flow: it scales, makes a mutable ARGB_8888 copy, reads the pixels, alternates
 * horizontal and vertical passes between two arrays, and writes the result back. pack turns
 * channel sums into one averaged colour.
 */
package com.norroza.secret_chat.utils;

import android.graphics.Bitmap;

/**
 * Blurs a picture for backgrounds (title bar behind a dynamic's photos).
 */
public class BlurUtil {

    private BlurUtil() {
    }

    /**
     * Returns a blurred copy of the bitmap: it is first scaled down by scaleRatio (which also
     * makes the blur cheaper and wider), then box-blurred three times with the given radius,
     * which comes close to a gaussian blur. The source bitmap is left as it is.
     */
    public static Bitmap doBlur(Bitmap source, int radius, int scaleRatio) {
        if (source == null) {
            return null;
        }
        if (scaleRatio < 1) {
            scaleRatio = 1;
        }
        // Sizes are rounded and never drop below 1: with scaleRatio 4, a 1080×1920 source gives
        // 270×480, and a width of 1 gives 0.25, rounded to 0 and lifted to 1. The returned bitmap
        // keeps this reduced size.
        int width = Math.max(1, Math.round(source.getWidth() / (float) scaleRatio));
        int height = Math.max(1, Math.round(source.getHeight() / (float) scaleRatio));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when the size is unchanged, and
        // setPixels needs a mutable bitmap, so in those cases the code copies to a new mutable
        // ARGB_8888 bitmap. This keeps the source untouched and gives the 8-bits-per-channel
        // layout the pixel math expects.
        if (bitmap == source || !bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A radius below 1 skips the blur and returns only the scaled copy.
        if (radius < 1) {
            return bitmap;
        }

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The horizontal pass reads pixels and writes buffer, and the vertical pass reads buffer
        // and writes pixels, so after each pass the result is back in pixels, ready for the next
        // pass or for setPixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, buffer, width, height, radius);
            boxBlurVertical(buffer, pixels, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with the pixels up to r to its left and right in the same row, using a
     * running sum so each row costs O(w) whatever r is. Near the edges only pixels inside the row
     * count: with r = 2, x = 0 averages x = 0..2 (count 3) and x = 3 averages x = 1..5 (count 5).
     */
    private static void boxBlurHorizontal(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            // Each channel is summed separately in a long; p >>> 24 gives alpha as an unsigned
            // 0..255.
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int x = -r; x <= r; x++) {
                if (x >= 0 && x < w) {
                    int p = in[row + x];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int x = 0; x < w; x++) {
                out[row + x] = pack(a, red, g, b, count);
                // After out[x] is written, the pixel leaving the window on the left is subtracted
                // and the one entering on the right is added, so the sums then cover x+1-r..x+1+r,
                // the window of the next pixel.
                int leave = x - r;
                if (leave >= 0) {
                    int p = in[row + leave];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int enter = x + r + 1;
                if (enter < w) {
                    int p = in[row + enter];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    /**
     * Same running-sum average as boxBlurHorizontal, but down each column, stepping by w through
     * the flat array.
     */
    private static void boxBlurVertical(int[] in, int[] out, int w, int h, int r) {
        for (int x = 0; x < w; x++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int y = -r; y <= r; y++) {
                if (y >= 0 && y < h) {
                    int p = in[y * w + x];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int y = 0; y < h; y++) {
                out[y * w + x] = pack(a, red, g, b, count);
                int leave = y - r;
                if (leave >= 0) {
                    int p = in[leave * w + x];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int enter = y + r + 1;
                if (enter < h) {
                    int p = in[enter * w + x];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    /**
     * Divides each channel sum by the number of pixels averaged, dropping the remainder, and packs
     * the four 0..255 results back into one ARGB int; a count of 0 or less gives 0, fully
     * transparent black.
     */
    private static int pack(long a, long r, long g, long b, int count) {
        if (count <= 0) {
            return 0;
        }
        return ((int) (a / count) << 24) | ((int) (r / count) << 16) | ((int) (g / count) << 8) | (int) (b / count);
    }
}
