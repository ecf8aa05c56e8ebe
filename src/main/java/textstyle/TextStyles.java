package textstyle;

import android.content.Context;
import android.graphics.Typeface;

import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * The fonts and colours offered for text stickers. A position in the font strip is an index into
 * fontPaths, and a position in a colour strip an index into the list that strip was built from.
 */
public class TextStyles {

    /* Asset paths of the fonts, in font strip order. */
    public static final String[] fontPaths = {
            "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSansMono-Bold.ttf",
            "fonts/DejaVuSansMono-Oblique.ttf",
            "fonts/DejaVuSansMono-BoldOblique.ttf",
            "fonts/DejaVuSerifCondensed.ttf",
            "fonts/DejaVuSerifCondensed-Bold.ttf",
            "fonts/DejaVuSerifCondensed-Italic.ttf",
            "fonts/DejaVuSerifCondensed-BoldItalic.ttf",
            "fonts/DejaVuSerif-Italic.ttf",
            "fonts/DejaVuSerif-BoldItalic.ttf",
            "fonts/DejaVuSans-ExtraLight.ttf",
    };

    public static ArrayList<FontItem> getFontItems(Context context) {
        ArrayList<FontItem> items = new ArrayList<>();
        for (String path : fontPaths) {
            items.add(new FontItem("Abc", Typeface.createFromAsset(context.getAssets(), path)));
        }
        return items;
    }

    public static ArrayList<ColorItem> getTextColors() {
        int[] colors = {R.color.text_white, R.color.text_black, R.color.text_red, R.color.text_orange,
                R.color.text_yellow, R.color.text_green, R.color.text_teal, R.color.text_blue,
                R.color.text_indigo, R.color.text_purple, R.color.text_pink, R.color.text_brown};
        return toItems(colors);
    }

    public static ArrayList<ColorItem> getEffectColors() {
        int[] colors = {R.color.effect_black, R.color.effect_grey, R.color.effect_white, R.color.effect_red,
                R.color.effect_yellow, R.color.effect_green, R.color.effect_cyan, R.color.effect_blue,
                R.color.effect_purple, R.color.effect_pink};
        return toItems(colors);
    }

    private static ArrayList<ColorItem> toItems(int[] colors) {
        ArrayList<ColorItem> items = new ArrayList<>();
        for (int color : colors) {
            items.add(new ColorItem(color));
        }
        return items;
    }
}
