package textstyle;

import android.view.View;

import com.melsania.naturephotoframe.MainStart;

/**
 * Called by FontAdapter on a font tap; puts that font on the selected text sticker.
 */
public class FontListener {
    public final MainStart host;

    public FontListener(MainStart host) {
        this.host = host;
    }

    public void onFontSelected(View v, int index) {
        host.applyTextStyle(v, index);
    }
}
