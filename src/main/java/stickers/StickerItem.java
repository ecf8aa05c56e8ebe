package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import textstyle.TextStyles;

/**
 * A text sticker. text and textPaint may be changed freely; resizeText must run afterwards so
 * the layout and the sticker's size follow. The four indices remember the positions chosen in
 * the font, colour, shadow and neon strips (-1: none chosen) so that touching the sticker can
 * restore their highlights.
 */
public class StickerItem extends Sticker {

    public String text = "";
    public TextPaint textPaint;
    public int fontIndex = -1;
    public int colorIndex;
    public int shadowColorIndex = -1;
    public int neonColorIndex = -1;

    public StaticLayout layout;
    public Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    /* Space kept around the text, so a shadow or glow has room inside the box. */
    public int padding;
    public int width, height;

    /**
     * The text starts 28 dp high in the first of TextStyles.getTextColors(), which colorIndex 0
     * names.
     */
    public StickerItem(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(28 * density);
        textPaint.setColor(context.getResources().getColor(TextStyles.getTextColors().get(0).colorRes));
        padding = (int) (12 * density);
        resizeText();
    }

    public void setTextAlign(Layout.Alignment align) {
        textAlign = align;
    }

    /**
     * Lays the text out again with the paint and alignment, one line per line of text, as wide
     * as its widest line, and sizes the sticker to it plus the padding. The centre of the sticker
     * stays where it was on the view, so a sticker grows or shrinks about its middle.
     */
    public void resizeText() {
        float[] center = {width / 2f, height / 2f};
        matrix.mapPoints(center);

        String content = text == null ? "" : text;
        float textWidth = 0;
        for (String line : content.split("\n", -1)) {
            textWidth = Math.max(textWidth, textPaint.measureText(line));
        }
        int layoutWidth = (int) Math.ceil(textWidth);
        layout = StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, Math.max(layoutWidth, 1))
                .setAlignment(textAlign)
                .setIncludePad(true)
                .build();
        width = layoutWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;

        float[] newCenter = {width / 2f, height / 2f};
        matrix.mapPoints(newCenter);
        matrix.postTranslate(center[0] - newCenter[0], center[1] - newCenter[1]);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
