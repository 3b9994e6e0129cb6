/*
 * Converts between sRGB colors and CIE XYZ, computes contrast ratios and alpha-composites colors.
 * contrastRatio first composites a translucent foreground onto the opaque background through
 * compositeColors and blendChannel, then compares the two values from relativeLuminance.
 * relativeLuminance keeps its XYZ values in a three-element array held separately for each thread.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal xyzBuffer = new ThreadLocal();

    /**
     * Expects XYZ on a 0–100 scale, where Y is 100 for white. It applies the inverse matrix to get
     * linear RGB, gamma-encodes each channel (times 12.92 up to 0.0031308, otherwise
     * 1.055·v^(1/2.4)−0.055), then rounds to 0–255 and clamps out-of-gamut values. For example,
     * 0,0,0 gives black.
     */
    public static int xyzToColor(double x, double y, double z) {
        double redSum = (x * 3.2406d) + (y * (-1.5372d)) + (z * (-0.4986d));
        double greenSum = (x * (-0.9689d)) + (y * 1.8758d) + (0.0415d * z);
        double blueSum = (x * 0.0557d) + (y * (-0.204d)) + (z * 1.057d);
        double red = redSum / 100.0d;
        double green = greenSum / 100.0d;
        double blue = blueSum / 100.0d;
        if (red > 0.0031308d) {
            red = (Math.pow(red, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            red *= 12.92d;
        }
        if (green > 0.0031308d) {
            green = (Math.pow(green, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            green *= 12.92d;
        }
        if (blue > 0.0031308d) {
            blue = (Math.pow(blue, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            blue *= 12.92d;
        }
        int red255 = (int) Math.round(red * 255.0d);
        if (red255 < 0) {
            red255 = 0;
        } else if (red255 > 255) {
            red255 = 255;
        }
        int green255 = (int) Math.round(green * 255.0d);
        if (green255 < 0) {
            green255 = 0;
        } else if (green255 > 255) {
            green255 = 255;
        }
        int blue255 = (int) Math.round(blue * 255.0d);
        if (blue255 < 0) {
            blue255 = 0;
        } else if (blue255 > 255) {
            blue255 = 255;
        }
        return Color.rgb(red255, green255, blue255);
    }

    /**
     * Throws if the background is not fully opaque. The result is (brighter+0.05)/(darker+0.05),
     * which ranges from 1 for equal luminance to 21 for black on white (1.05/0.05).
     */
    public static double contrastRatio(int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(background));
        }
        if (Color.alpha(foreground) < 255) {
            foreground = compositeColors(foreground, background);
        }
        double foregroundLuminance = relativeLuminance(foreground) + 0.05d;
        double backgroundLuminance = relativeLuminance(background) + 0.05d;
        return Math.max(foregroundLuminance, backgroundLuminance) / Math.min(foregroundLuminance, backgroundLuminance);
    }

    /**
     * Linearizes each 8-bit channel and fills the XYZ array, but returns only Y scaled to 0–1. The
     * array is created the first time each thread calls in, and every later call overwrites it.
     */
    public static double relativeLuminance(int color) {
        double[] xyz = (double[]) xyzBuffer.get();
        if (xyz == null) {
            xyz = new double[3];
            xyzBuffer.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double r = red / 255.0d;
        if (r < 0.04045d) {
            r /= 12.92d;
        } else {
            r = Math.pow((r + 0.055d) / 1.055d, 2.4d);
        }
        double g = green / 255.0d;
        if (g < 0.04045d) {
            g /= 12.92d;
        } else {
            g = Math.pow((g + 0.055d) / 1.055d, 2.4d);
        }
        double b = blue / 255.0d;
        if (b < 0.04045d) {
            b /= 12.92d;
        } else {
            b = Math.pow((b + 0.055d) / 1.055d, 2.4d);
        }
        xyz[0] = ((b * 0.1805d) + (g * 0.3576d) + (r * 0.4124d)) * 100.0d;
        xyz[1] = ((b * 0.0722d) + (g * 0.7152d) + (r * 0.2126d)) * 100.0d;
        xyz[2] = ((b * 0.9505d) + (g * 0.1192d) + (r * 0.0193d)) * 100.0d;
        return xyz[1] / 100.0d;
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha for source-over compositing. For example, a foreground alpha of 128 over
        // a background alpha of 255 gives 255 − (127·0/255) = 255.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        // The combined alpha is 0 only when both alphas are 0, so this return avoids dividing by
        // zero.
        if (alpha == 0) {
            return 0;
        }
        // Weights the background by its alpha times the foreground's transparency, adds the
        // foreground weighted by its alpha, and divides by the combined alpha. The integer
        // division truncates.
        return (((backgroundChannel * backgroundAlpha) * (255 - foregroundAlpha)) + ((foregroundChannel * 255) * foregroundAlpha)) / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The low 24 bits keep the RGB channels, and the new alpha is shifted into bits 24–31,
        // replacing the old alpha.
        return (color & 16777215) | (alpha << 24);
    }
}
