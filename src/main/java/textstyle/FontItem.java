package textstyle;

import android.graphics.Typeface;

/**
 * One font of the font strip: a short name shown in that font.
 */
public class FontItem {
    public final String name;
    public final Typeface typeface;

    public FontItem(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }
}
