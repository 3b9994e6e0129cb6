/*
 * Creates Typeface objects through the android.graphics.fonts Font and FontFamily builders, either
 * from font resources or from font files opened through a ContentResolver. Each source is
 * collected into one FontFamily. findClosestFont then picks the member whose weight and slant best
 * match the requested style, and that member's style becomes the typeface's style. Any failure
 * yields null, while the stream and lookup entry points throw RuntimeException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class FontTypefaceFactory
extends androidx.core.graphics.b {
    /**
     * Bit 1 of style selects weight 700 instead of 400, and bit 2 selects italic slant; the family
     * must hold at least one font. Only a strictly smaller distance replaces the current pick, so
     * a tie keeps the earlier font.
     */
    public static Font findClosestFont(FontFamily fontFamily, int style) {
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); ++i) {
            Font candidate = fontFamily.getFont(i);
            int distance = styleDistance(fontStyle, candidate.getStyle());
            if (distance >= bestDistance) continue;
            font = candidate;
            bestDistance = distance;
        }
        return font;
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle otherStyle) {
        int slantPenalty = fontStyle.getSlant() != otherStyle.getSlant() ? 2 : 0;
        // Each 100 units of weight difference count as one point, and a slant mismatch adds 2. For
        // a request of bold upright (700, 0), a regular upright font scores 3 and a bold italic
        // one scores 2, so the bold italic font wins.
        return Math.abs(fontStyle.getWeight() - otherStyle.getWeight()) / 100 + slantPenalty;
    }

    @Override
    public final Typeface a(Context context, FontFamilyEntry familyEntry, Resources resources, int style) {
        Typeface typeface = null;
        try {
            FontFamily.Builder builder = null;
            for (FontFileResource fileEntry : familyEntry.entries) {
                try {
                    Font font = new Font.Builder(resources, fileEntry.resourceId).setWeight(fileEntry.weight).setSlant(fileEntry.italic ? 1 : 0).setTtcIndex(fileEntry.ttcIndex).setFontVariationSettings(fileEntry.variationSettings).build();
                    // The first font that loads starts the family builder, and later fonts are
                    // added to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                        continue;
                    }
                    builder.addFont(font);
                }
                catch (IOException iOException) {
                    // a font that fails to load is skipped
                }
            }
            // A null builder means no entry loaded, so typeface stays null.
            if (builder != null) {
                FontFamily fontFamily = builder.build();
                typeface = new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findClosestFont(fontFamily, style).getStyle()).build();
            }
        }
        catch (Exception exception) {}
        return typeface;
    }

    @Override
    public final Typeface b(Context context, FontFileInfo[] fonts, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo info : fonts) {
                // Each URI is opened read-only, and its descriptor is closed when that iteration
                // ends; a null descriptor skips the entry.
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(info.uri, "r", null)) {
                    if (descriptor == null) continue;
                    Font font = new Font.Builder(descriptor).setWeight(info.weight).setSlant(info.italic ? 1 : 0).setTtcIndex(info.ttcIndex).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                        continue;
                    }
                    builder.addFont(font);
                }
                catch (IOException iOException) {
                    // a font that fails to load is skipped
                }
            }
            if (builder != null) {
                FontFamily fontFamily = builder.build();
                return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findClosestFont(fontFamily, style).getStyle()).build();
            }
        }
        catch (Exception exception) {}
        return null;
    }

    @Override
    public final Typeface c(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface d(Context context, Resources resources, int resourceId, String path, int style) {
        try {
            // The typeface's style comes from the single loaded font itself, and any exception
            // yields null.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        }
        catch (Exception exception) {
            return null;
        }
    }

    @Override
    public final FontFileInfo e(FontFileInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
