/*
 * Static wrappers over Android framework calls: named ColorSpace lookups through ColorSpace.get, a
 * setter for Configuration.colorMode, and two AudioFocusRequest.Builder constructors, one from a
 * focus gain and one copying a request. These framework classes and that field date from API level
 * 26, so callers must run on that level or newer.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public abstract class PlatformColorSpaces {
    public static ColorSpace cieLab() {
        return ColorSpace.get(ColorSpace.Named.CIE_LAB);
    }

    public static ColorSpace cieXyz() {
        return ColorSpace.get(ColorSpace.Named.CIE_XYZ);
    }

    public static ColorSpace ntsc1953() {
        return ColorSpace.get(ColorSpace.Named.NTSC_1953);
    }

    /**
     * The given configuration is changed in place; nothing is copied or returned.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static ColorSpace proPhotoRgb() {
        return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
    }

    public static ColorSpace smpteC() {
        return ColorSpace.get(ColorSpace.Named.SMPTE_C);
    }

    public static ColorSpace aces() {
        return ColorSpace.get(ColorSpace.Named.ACES);
    }

    public static ColorSpace acesCg() {
        return ColorSpace.get(ColorSpace.Named.ACESCG);
    }

    public static ColorSpace adobeRgb() {
        return ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
    }

    public static ColorSpace bt2020() {
        return ColorSpace.get(ColorSpace.Named.BT2020);
    }

    public static ColorSpace bt709() {
        return ColorSpace.get(ColorSpace.Named.BT709);
    }

    public static AudioFocusRequest.Builder audioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * The new builder starts from the settings of the given request.
     */
    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
