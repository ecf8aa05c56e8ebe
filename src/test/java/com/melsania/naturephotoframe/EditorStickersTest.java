/*
 * Robolectric tests that drive the photo editor screen through real touch events, clicks and
 * dialogs, and check the state the sticker view, its stickers and the style strips end up in.
 * setUp gives the editor a fixed 60 by 40 blue photo and frame 0 before building the activity, so
 * each test starts from a fresh screen. The touch helpers share one event clock, so successive
 * events carry rising times. The double-tap, strip-tap and render helpers build on them. Each test
 * adds stickers through the screen's own buttons, then reads fields of the activity, the sticker
 * view and StickerItem directly.
 */
package com.melsania.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.naturephotoframe.textdemonew.stickerview.StickerViewText;

import data.mFrameList;
import editor.StickerView;
import stickers.StickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorStickersTest {

    private MainStart start;
    private StickerViewText sv;
    /**
     * Event clock shared by every touch helper; each event moves it on by 50 ms, so the view sees
     * strictly later times and the four events of a double tap span 150 ms.
     */
    private long time;

    @Before
    public void setUp() {
        // The photo and frame statics are set before the activity is built, so the editor is
        // created with them in place.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        mSelectFrameActivity.croppedBitmap = photo;
        mFrameList.selected = 0;
        start = Robolectric.buildActivity(MainStart.class).setup().get();
        // Runs the work setup left queued on the main looper before the sticker view is read.
        idle();
        sv = start.stickerView;
        time = SystemClock.uptimeMillis();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* One finger on the view at (x, y), 50 ms after the last event. */
    private boolean touch(View v, int action, float x, float y) {
        time += 50;
        // Returns whether the view consumed the event, which the tests use to tell a touch on a
        // sticker from one that passes through.
        return v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /**
     * Sends one event carrying two finger pointers with ids 0 and 1 at the given points; the
     * caller puts which pointer went down or up into the action, as a pointer index shifted by
     * ACTION_POINTER_INDEX_SHIFT.
     */
    private void touch2(View v, int action, float x0, float y0, float x1, float y1) {
        time += 50;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Taps the centre of the sticker's current box twice and returns the dialog shown last, which
     * the callers expect to be the edit dialog.
     */
    private Dialog doubleTapSticker(StickerItem s) {
        RectF r = s.getBoundRect();
        tap(sv, r.centerX(), r.centerY());
        tap(sv, r.centerX(), r.centerY());
        return ShadowDialog.getLatestDialog();
    }

    /* Lays the strip out wide enough for every cell and taps the cell at pos. */
    private static void tapItem(RecyclerView strip, int pos) {
        // Until it is measured and laid out, the strip binds no view holders and the lookup below
        // returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 100);
        strip.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Resolves a colour resource to the int that paints and drawables report, so the two can be
     * compared.
     */
    private int color(int res) {
        return start.getResources().getColor(res);
    }

    /**
     * Adds a text sticker with the toolbar button and returns the sticker the view then has
     * selected, which is the new one.
     */
    private StickerItem addText() {
        start.addTextButton.performClick();
        return (StickerItem) sv.getCurrentSticker();
    }

    @Test
    public void addTextAddsASelectedStickerThatDragsZoomsAndRotates() {
        StickerItem s = addText();
        assertEquals(1, sv.getStickerCount());
        assertEquals("Double taps to edit !", s.text);
        assertEquals(10, s.fontIndex);
        assertNotSame(Typeface.DEFAULT, s.textPaint.getTypeface());
        assertEquals(View.VISIBLE, start.mainToolbar.getVisibility());
        assertEquals(View.GONE, start.toolLayout.getVisibility());
        RectF r = s.getBoundRect();
        // The new sticker is centred in the view, to within half a pixel.
        assertEquals(sv.getWidth() / 2f, r.centerX(), 0.5);
        assertEquals(sv.getHeight() / 2f, r.centerY(), 0.5);

        // Clearing the font highlight first shows that the touch below is what restores it to the
        // sticker's font 10.
        start.fontAdapter.selectedPosition = -1;
        assertTrue(touch(sv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY()));
        assertEquals(10, start.fontAdapter.selectedPosition);
        assertEquals(r.centerX(), start.stickerCenter.x, 0.01);
        touch(sv, MotionEvent.ACTION_MOVE, r.centerX() + 30, r.centerY() + 20);
        touch(sv, MotionEvent.ACTION_UP, r.centerX() + 30, r.centerY() + 20);
        // The drag moved the centre by the same 30, 20 the finger moved.
        float x = r.centerX() + 30, y = r.centerY() + 20;
        assertEquals(x, start.stickerCenter.x, 0.01);
        assertEquals(y, start.stickerCenter.y, 0.01);

        // two fingers 80 px apart across the middle, turned upright and spread to 160 px
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger goes down alone, then the second joins as pointer index 1; going from
        // 80 px apart horizontally to 160 px apart vertically is a 90 degree turn and a 2x scale,
        // with the midpoint kept at (x, y).
        touch(sv, MotionEvent.ACTION_DOWN, x - 40, y);
        touch2(sv, MotionEvent.ACTION_POINTER_DOWN | pointer1, x - 40, y, x + 40, y);
        touch2(sv, MotionEvent.ACTION_MOVE, x, y - 80, x, y + 80);
        touch2(sv, MotionEvent.ACTION_POINTER_UP | pointer1, x, y - 80, x, y + 80);
        touch(sv, MotionEvent.ACTION_UP, x, y - 80);
        assertEquals(90, s.getCurrentAngle(), 0.5);
        RectF z = s.getBoundRect();
        // After a quarter turn the box's width comes from the old height and its height from the
        // old width, each doubled: a 200 by 60 box becomes 120 wide and 400 tall.
        assertEquals(2 * r.height(), z.width(), 1);
        assertEquals(2 * r.width(), z.height(), 1);
        // The fingers' midpoint never moved, so the pinch leaves the centre where the drag put it.
        assertEquals(x, start.stickerCenter.x, 0.5);
        assertEquals(y, start.stickerCenter.y, 0.5);
    }

    @Test
    public void doubleTapOpensTheEditDialogWhereOkSetsTheTextAndCancelKeepsIt() {
        StickerItem s = addText();
        int width = s.getWidth();
        Dialog dialog = doubleTapSticker(s);
        assertTrue(dialog.isShowing());
        // Lets the dialog finish its layout, so button widths and text layouts exist before they
        // are measured.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.okButton, R.id.cancelButton}) {
            Button button = dialog.findViewById(id);
            float label = button.getPaint().measureText(button.getLayout().getText().toString());
            // Each button's room inside its padding must hold its whole label, unclipped.
            assertTrue("whole label", button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight() >= label);
        }
        EditText edit = dialog.findViewById(R.id.textEdit);
        assertEquals("Double taps to edit !", edit.getText().toString());
        // A two-line text gives a two-line layout, and the box narrows to its longer line, which
        // is shorter than the default single line.
        edit.setText("Nature\nis calm");
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Nature\nis calm", s.text);
        assertEquals(2, s.layout.getLineCount());
        assertTrue(s.getWidth() < width);

        dialog = doubleTapSticker(s);
        edit = dialog.findViewById(R.id.textEdit);
        assertEquals("Nature\nis calm", edit.getText().toString());
        edit.setText("Other");
        // Cancel drops the edited text and keeps the old one.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Nature\nis calm", s.text);

        // an empty text is put on the sticker as it is: a box of padding round one empty line
        dialog = doubleTapSticker(s);
        ((EditText) dialog.findViewById(R.id.textEdit)).setText("");
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals("", s.text);
        // With no text, the box is just the padding on both sides, and the sticker stays in the
        // view.
        assertEquals(2 * s.padding, s.getWidth());
        assertEquals(1, sv.getStickerCount());
    }

    @Test
    public void stripsAndAlignTabsStyleOnlyTheSelectedTextSticker() {
        StickerItem s = addText();
        Typeface font10 = s.textPaint.getTypeface();
        // Each strip tap restyles the selected sticker: the index records the tapped position and
        // the paint takes the matching typeface or colour.
        tapItem(start.stickerList, 3);
        assertEquals(3, s.fontIndex);
        assertNotSame(font10, s.textPaint.getTypeface());
        tapItem(start.filterList, 2);
        assertEquals(2, s.colorIndex);
        assertEquals(color(R.color.text_red), s.textPaint.getColor());
        tapItem(start.shadowColorList, 3);
        assertEquals(3, s.shadowColorIndex);
        // A shadow colour draws a layer of radius 1; a neon colour then replaces it with a radius
        // 8 glow with no x offset, in the neon colour.
        assertEquals(1f, s.textPaint.getShadowLayerRadius(), 0);
        assertEquals(color(R.color.effect_red), s.textPaint.getShadowLayerColor());
        tapItem(start.neonColorList, 6);
        assertEquals(6, s.neonColorIndex);
        assertEquals(8f, s.textPaint.getShadowLayerRadius(), 0);
        assertEquals(0f, s.textPaint.getShadowLayerDx(), 0);
        assertEquals(color(R.color.effect_cyan), s.textPaint.getShadowLayerColor());
        start.alignLeftTab.performClick();
        assertEquals(Layout.Alignment.ALIGN_NORMAL, s.layout.getAlignment());
        start.alignCenterTab.performClick();
        assertEquals(Layout.Alignment.ALIGN_CENTER, s.layout.getAlignment());
        start.alignRightTab.performClick();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, s.layout.getAlignment());
        // The texture tabs stay hidden while a text sticker is selected.
        assertEquals(View.GONE, start.textureTabLayout.getVisibility());

        // touching the photo deselects; then every control leaves the sticker as it is
        assertFalse(touch(start.previewImage, MotionEvent.ACTION_DOWN, 1, 1));
        // The photo does not consume the touch, yet it clears the selection.
        assertNull(sv.getCurrentSticker());
        Typeface font3 = s.textPaint.getTypeface();
        tapItem(start.stickerList, 5);
        tapItem(start.filterList, 7);
        tapItem(start.shadowColorList, 0);
        assertSame(font3, s.textPaint.getTypeface());
        assertEquals(3, s.fontIndex);
        assertEquals(2, s.colorIndex);
        assertEquals(3, s.shadowColorIndex);
        // The neon glow colour is still on the paint, and shadowColorIndex still reads 3 from
        // before.
        assertEquals(color(R.color.effect_cyan), s.textPaint.getShadowLayerColor());
        start.alignLeftTab.performClick();
        // Align tabs leave the unselected sticker right-aligned.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, s.layout.getAlignment());
        start.alignRightTab.performClick();
        // After a tab click with nothing selected, the texture tabs are shown.
        assertEquals(View.VISIBLE, start.textureTabLayout.getVisibility());
    }

    @Test
    public void stickerGridAddsActiveStickersThatTouchesSelectAndDragAndThePhotoDeselects() throws Exception {
        // The texture button shows a dialog whose grid holds 20 sticker cells.
        start.textureButton.performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView gridView = grid.findViewById(R.id.grid_view);
        assertEquals(20, gridView.getAdapter().getCount());
        ImageView cell = null;
        // Cell images arrive after the grid appears, so this idles the looper and sleeps 20 ms per
        // round, up to 100 rounds, until cell 4 has a drawable.
        for (int i = 0; i < 100 && (cell == null || cell.getDrawable() == null); i++) {
            idle();
            Thread.sleep(20);
            cell = (ImageView) gridView.getChildAt(4);
        }
        assertNotNull(cell.getDrawable());
        // Picking a cell closes the dialog and adds an image sticker in edit mode as the top child
        // of the canvas.
        gridView.performItemClick(cell, 4, 4);
        assertFalse(grid.isShowing());
        StickerView first = start.activeSticker;
        assertTrue(first.isInEdit());
        assertSame(first, start.canvasFrame.getChildAt(start.canvasFrame.getChildCount() - 1));

        start.textureButton.performClick();
        grid = ShadowDialog.getLatestDialog();
        gridView = grid.findViewById(R.id.grid_view);
        // A null view is enough for the click; the new sticker takes edit mode from the first one.
        gridView.performItemClick(null, 7, 7);
        StickerView second = start.activeSticker;
        assertNotSame(first, second);
        assertFalse(first.isInEdit());
        assertTrue(second.isInEdit());
        idle();

        // drag the top sticker off the first one, then touch the first through the canvas
        Rect r = second.getStickerRect();
        // The sticker rect is in the sticker view's own coordinates; offsetting it by the view's
        // position turns it into canvas coordinates for the touches.
        r.offset(second.getLeft(), second.getTop());
        touch(start.canvasFrame, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        touch(start.canvasFrame, MotionEvent.ACTION_MOVE, r.centerX() + r.width(), r.centerY());
        touch(start.canvasFrame, MotionEvent.ACTION_UP, r.centerX() + r.width(), r.centerY());
        // Dragging right by one box width leaves the second box exactly that far to the right of
        // the first.
        assertEquals(r.width(), second.getStickerRect().left - first.getStickerRect().left);
        // The old centre now lies only on the first sticker, so tapping it selects that one.
        tap(start.canvasFrame, r.centerX(), r.centerY());
        assertTrue(first.isInEdit());
        assertFalse(second.isInEdit());

        // Touching the photo ends edit mode; a tap on empty canvas at (1, 1) ends it for every
        // sticker.
        touch(start.previewImage, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(first.isInEdit());
        tap(start.canvasFrame, r.centerX(), r.centerY());
        assertTrue(first.isInEdit());
        tap(start.canvasFrame, 1, 1);
        assertFalse(first.isInEdit());
        assertFalse(second.isInEdit());
    }

    @Test
    public void touchingATextStickerRestoresItsHighlightsInTheStrips() {
        StickerItem a = addText();
        tapItem(start.stickerList, 2);
        tapItem(start.filterList, 4);
        tapItem(start.shadowColorList, 1);
        // b is added at the centre on top of a, with its own font, colour and neon.
        StickerItem b = addText();
        tapItem(start.stickerList, 6);
        tapItem(start.filterList, 8);
        tapItem(start.neonColorList, 5);
        // b lies on a: drag it below a
        RectF rb = b.getBoundRect();
        touch(sv, MotionEvent.ACTION_DOWN, rb.centerX(), rb.centerY());
        touch(sv, MotionEvent.ACTION_MOVE, rb.centerX(), rb.centerY() + 2 * rb.height());
        touch(sv, MotionEvent.ACTION_UP, rb.centerX(), rb.centerY() + 2 * rb.height());

        // Selecting a moves every strip's highlight to a's settings; a has no neon colour, so the
        // neon strip shows none (-1).
        tap(sv, a.getBoundRect().centerX(), a.getBoundRect().centerY());
        assertSame(a, sv.getCurrentSticker());
        assertEquals(2, start.fontAdapter.selectedPosition);
        assertEquals(4, start.filterAdapter.selectedPosition);
        assertEquals(1, start.shadowColorAdapter.selectedPosition);
        assertEquals(-1, start.neonAdapter.selectedPosition);
        start.stickerList.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        start.stickerList.layout(0, 0, 2000, 100);
        View cell = start.stickerList.findViewHolderForAdapterPosition(2).itemView;
        // The highlighted font cell is painted in the strip_selected colour.
        assertEquals(color(R.color.strip_selected), ((ColorDrawable) cell.getBackground()).getColor());

        tap(sv, b.getBoundRect().centerX(), b.getBoundRect().centerY());
        assertEquals(6, start.fontAdapter.selectedPosition);
        assertEquals(8, start.filterAdapter.selectedPosition);
        // b has a neon colour and no shadow colour, so the shadow strip shows none.
        assertEquals(-1, start.shadowColorAdapter.selectedPosition);
        assertEquals(5, start.neonAdapter.selectedPosition);
    }

    @Test
    public void resizeLaysTheLinesOutByAlignmentAroundTheSameCentre() {
        // A standalone sticker, not added to any view, placed by translating its matrix to (200,
        // 150), which becomes its centre.
        StickerItem s = new StickerItem(start);
        s.matrix.postTranslate(200, 150);
        s.text = "ab\nlonger line";
        s.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
        s.resizeText();
        float widest = s.textPaint.measureText("longer line");
        assertEquals(2, s.layout.getLineCount());
        // The box is the widest line rounded up plus padding on each side: a 93.2 px line with
        // padding 10 gives 94 + 20 = 114.
        assertEquals((int) Math.ceil(widest) + 2 * s.padding, s.getWidth());
        assertEquals(s.layout.getHeight() + 2 * s.padding, s.getHeight());
        // Opposite alignment pushes the short line "ab" to the right edge of the layout.
        assertEquals(s.layout.getWidth(), s.layout.getLineRight(0), 0.5);
        assertEquals(s.layout.getWidth() - s.textPaint.measureText("ab"), s.layout.getLineLeft(0), 0.5);
        assertEquals(200, s.getBoundRect().centerX(), 0.5);
        assertEquals(150, s.getBoundRect().centerY(), 0.5);

        s.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
        s.text = "ab";
        s.resizeText();
        // Re-laying out with normal alignment moves the line to the left edge and keeps the
        // centre, even though the box shrank.
        assertEquals(0, s.layout.getLineLeft(0), 0.5);
        assertEquals(200, s.getBoundRect().centerX(), 0.5);
        assertEquals(150, s.getBoundRect().centerY(), 0.5);
    }

    @Test
    public void captureLeavesTheFrameOutLockDropsTheSelectionAndTouchesBesideStickersPass() {
        StickerItem s = addText();
        // Renders with the selection frame first, then in capture mode, where the sticker stays
        // current but its frame is left out.
        Bitmap selected = render(sv);
        sv.prepareForCapture();
        assertSame(s, sv.getCurrentSticker());
        Bitmap capture = render(sv);
        sv.clearSelection();
        // The capture differs from the selected view and matches a view with no selection at all.
        assertFalse(selected.sameAs(capture));
        assertTrue(capture.sameAs(render(sv)));

        // Locking clears the selection, yet a touch on the sticker is still consumed and selects
        // it again, frame and all.
        sv.setLocked(true);
        assertNull(sv.getCurrentSticker());
        RectF r = s.getBoundRect();
        assertTrue(touch(sv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY()));
        touch(sv, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        assertSame(s, sv.getCurrentSticker());
        assertTrue(selected.sameAs(render(sv)));

        // turned upright, the sticker no longer covers the ends of its old box
        s.matrix.postRotate(90, r.centerX(), r.centerY());
        // Hit tests follow the rotated shape: 5 px inside the old box's right end misses and the
        // event passes on, while 5 px inside the new bottom end, half the old width below the
        // centre, hits.
        assertFalse(touch(sv, MotionEvent.ACTION_DOWN, r.right - 5, r.centerY()));
        assertTrue(touch(sv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY() + r.width() / 2 - 5));
    }

    /**
     * Draws the view into a bitmap of its own size, so two states can be compared pixel by pixel
     * with sameAs.
     */
    private static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
