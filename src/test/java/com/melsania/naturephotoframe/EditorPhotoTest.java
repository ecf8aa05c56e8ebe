/*
 * Drives MainStart under Robolectric the way a user would: each test sets the static photo and
 * frame, builds the activity, taps views that must be visible, then reads bitmaps, filters,
 * gravity and visibility back. The main looper moves only when settle() advances it, so every
 * click or tap is followed by a settle. Small known photos, A on the left half and B on the right,
 * let filter results be worked out by hand and compared within a per-channel tolerance.
 */
package com.melsania.naturephotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import data.mFrameList;
import filters.ColorFilterUtil;
import filters.FilterEngine;
import filters.FilterEngine.FilterBuilder;
import filters.FilterEngine.FilterType;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** MainStart's photo tools: frames, photo moves, sliders, filters, blends, textures, reset. */
@RunWith(RobolectricTestRunner.class)
public class EditorPhotoTest {
    /**
     * A, B and GREY are picked so filter outputs can be worked by hand; for example inverting A
     * gives (55, 155, 205).
     */
    static final int A = Color.rgb(200, 100, 50), B = Color.rgb(20, 60, 140), GREY = Color.rgb(100, 100, 100);
    static final int RIGHT = Gravity.RIGHT, LEFT = Gravity.LEFT, CENTRE = Gravity.CENTER;
    /** Photo window side per frame 0..14. */
    static final int[] SIDE = {RIGHT, LEFT, RIGHT, LEFT, LEFT, CENTRE, LEFT, RIGHT, CENTRE, RIGHT, RIGHT, LEFT, LEFT, LEFT, RIGHT};

    /** 8 x 8: the left half A, the right half B, or transparent with clearRight. */
    static Bitmap photo(boolean clearRight) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Columns 0..3 are A and 4..7 are B (or alpha 0), so x = 3 and x = 4 sit on the vertical
        // edge that the edge filters react to.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) b.setPixel(x, y, x < 4 ? A : clearRight ? 0 : B);
        return b;
    }

    static MainStart start(int frame, Bitmap photo) {
        // Both statics are set before the activity is built because MainStart reads them while it
        // is set up; the first test checks the preview holds this very bitmap.
        mSelectFrameActivity.croppedBitmap = photo;
        mFrameList.selected = frame;
        MainStart host = Robolectric.buildActivity(MainStart.class).setup().get();
        settle();
        return host;
    }

    static void settle() {
        // 200 ms of looper time runs posted work and short delayed work after each action.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void click(MainStart host, int id) {
        View v = host.findViewById(id);
        // isShown needs every ancestor visible, so a button on a hidden panel fails here instead
        // of being clicked.
        assertTrue("reachable: " + host.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        settle();
    }

    static Bitmap bitmapOf(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs, one per pointer, so n is the pointer count and pointer ids run
        // 0..n-1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0 and precision is 1; coordinates are in the receiving view's
        // space, and dispatch shifts them into each child's.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        settle();
    }

    static void tapChild(View parent, View child) {
        // Taps the child's centre through the parent, so the parent's own dispatch finds the child
        // as a real touch would.
        tap(parent, (child.getLeft() + child.getRight()) / 2f, (child.getTop() + child.getBottom()) / 2f);
    }

    static void drag(SeekBar bar, int progress) {
        // x is where progress lies on the track between the paddings: width 200 with 10 padding on
        // each side and progress 80 gives 10 + 180 * 0.8 = 154.
        float x = Math.round(bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / 100f);
        float y = bar.getHeight() / 2f;
        // Down, move and up at one point make the bar set its progress from the touch, as a drag
        // does.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(event(action, x, y));
        }
    }

    /** The colour a one-pixel bitmap of colour takes when drawn through filter. */
    static int through(ColorFilter filter, int colour) {
        // out is copied while still all zero, so it starts transparent and the default source-over
        // draw leaves exactly the filtered colour.
        Bitmap in = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), out = in.copy(Bitmap.Config.ARGB_8888, true);
        in.setPixel(0, 0, colour);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        new Canvas(out).drawBitmap(in, 0, 0, paint);
        return out.getPixel(0, 0);
    }

    static void assertColour(String what, int expected, int actual, int tolerance) {
        // RGB may differ by tolerance per channel to allow for rounding in filters; alpha must
        // match exactly.
        if (Math.abs(Color.red(expected) - Color.red(actual)) > tolerance || Math.abs(Color.green(expected) - Color.green(actual)) > tolerance
                || Math.abs(Color.blue(expected) - Color.blue(actual)) > tolerance || Color.alpha(expected) != Color.alpha(actual)) {
            fail(what + ": expected " + Integer.toHexString(expected) + " but was " + Integer.toHexString(actual));
        }
    }

    static int frameColour(MainStart host, int frame) {
        // Pixel (0, 0) of the frame drawable identifies which frame the background shows.
        return BitmapFactory.decodeResource(host.getResources(), mFrameList.frames.get(frame).frameRes).getPixel(0, 0);
    }

    static int gravity(MainStart host) {
        return ((FrameLayout.LayoutParams) host.stickerContainer.getLayoutParams()).gravity;
    }

    @Test
    public void photoShowsInTheChosenFrameAndTheStripChangesItAndItMoves() {
        Bitmap photo = photo(false);
        MainStart host = start(2, photo);
        // assertSame: the preview holds the very bitmap handed in, not a copy.
        assertSame(photo, bitmapOf(host.previewImage));
        assertEquals(frameColour(host, 2), bitmapOf(host.backgroundImage).getPixel(0, 0));
        // Frame 2's window side is RIGHT in SIDE, so the window's right edge meets the canvas
        // edge.
        assertEquals(host.canvasFrame.getWidth(), host.stickerContainer.getRight());

        click(host, R.id.textToolLayout);
        // All fifteen frame cells are children of the strip at once here.
        assertEquals(15, host.frameListView.getChildCount());
        tapChild(host.frameListView, host.frameListView.getChildAt(1));
        // Frame 1's side is LEFT, so after the tap the window sits at the canvas's left edge.
        assertEquals(0, host.stickerContainer.getLeft());
        assertEquals(frameColour(host, 1), bitmapOf(host.backgroundImage).getPixel(0, 0));

        // One finger drags the photo window, two pinch it larger; the events go in through the canvas.
        View window = host.stickerContainer;
        float x = window.getLeft() + 20, y = window.getTop() + 20;
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + 30, y + 20));
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + 30, y + 20));
        // The finger moved by (30, 20), so the window's translation must be (30, 20), which also
        // shows it started at zero.
        assertEquals(30, window.getTranslationX(), 0.5);
        assertEquals(20, window.getTranslationY(), 0.5);

        x += 40;
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // The pointer index in the action's upper bits marks pointer 1 as the finger going down,
        // 50 px right of the first.
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 50, y));
        host.canvasFrame.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y, x + 100, y));
        // The finger gap grows from 50 to 100 px at scale 1, so the expected scale is 100 / 50 = 2
        // on both axes.
        assertEquals(2, window.getScaleX(), 0.01);
        assertEquals(2, window.getScaleY(), 0.01);
    }

    @Test
    public void photoWindowSideFollowsTheFrameInInitViewsAndTheStrip() {
        MainStart host = start(0, photo(false));
        click(host, R.id.textToolLayout);
        for (int frame = 0; frame < 15; frame++) {
            mFrameList.selected = frame;
            // initViews runs again for each frame to check that it picks the side from
            // mFrameList.selected.
            host.initViews();
            assertEquals("initViews, frame " + frame, SIDE[frame], gravity(host));

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.stickerContainer.getLayoutParams();
            // Gravity is cleared so the next check proves the strip tap sets it, not the value
            // initViews left behind.
            params.gravity = Gravity.NO_GRAVITY;
            host.stickerContainer.setLayoutParams(params);
            host.frameListView.setSelection(frame);
            settle();
            tapChild(host.frameListView, host.frameListView.getChildAt(frame));
            assertEquals("strip, frame " + frame, SIDE[frame], gravity(host));
            assertEquals(frameColour(host, frame), bitmapOf(host.backgroundImage).getPixel(0, 0));
        }
    }

    @Test
    public void adjustSlidersFilterThePreviewAndKeepTheirOwnPlace() {
        MainStart host = start(0, photo(false));
        click(host, R.id.brightnessButton);
        // Each row: the tab to open, its bar, the progress to drag to, and the filter
        // ColorFilterUtil should give for it; brightness at 80 should equal createFilter(70, 0, 1,
        // 1).
        Object[][] bars = {
                {R.id.titleText, host.brightnessSeekBar, 80, ColorFilterUtil.createFilter(70, 0, 1, 1)},
                {R.id.shadowText, host.saturationSeekBar, 30, ColorFilterUtil.createFilter(0, -20, 1, 1)},
                {R.id.outlineText, host.contrastSeekBar, 70, ColorFilterUtil.createFilter(0, 0, 20, 1)},
                {R.id.sizeText, host.sizeSeekBar, 20, ColorFilterUtil.createFilter(-40, 0, 1, 1)}};
        for (Object[] bar : bars) {
            click(host, (Integer) bar[0]);
            drag((SeekBar) bar[1], (Integer) bar[2]);
            assertEquals(bar[2], ((SeekBar) bar[1]).getProgress());
            // Filters are compared by their effect on colour A, as two ColorFilter objects can't
            // be compared directly.
            assertColour("preview filter", through((ColorFilter) bar[3], A), through(host.previewImage.getColorFilter(), A), 1);
        }
        // Reopening each tab after all the drags shows every bar kept its own progress rather than
        // a shared one.
        for (Object[] bar : bars) {
            click(host, (Integer) bar[0]);
            assertEquals(bar[2], ((SeekBar) bar[1]).getProgress());
        }
    }

    @Test
    public void sliderBandsAroundFiftyAndTheBuzz() {
        MainStart host = start(0, photo(false));
        // The shadow vibrator records whether the device is vibrating and for how long.
        ShadowVibrator vibrator = shadowOf((Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE));
        click(host, R.id.brightnessButton);
        // tab, bar, progress, input, expected output (brightness adds levels, contrast 1 + c / 100 about 128)
        Object[][] cases = {
                {R.id.titleText, host.brightnessSeekBar, 80, GREY, Color.rgb(170, 170, 170)},
                {R.id.titleText, host.brightnessSeekBar, 20, GREY, Color.rgb(60, 60, 60)},
                {R.id.sizeText, host.sizeSeekBar, 80, GREY, Color.rgb(170, 170, 170)},
                {R.id.sizeText, host.sizeSeekBar, 20, GREY, Color.rgb(60, 60, 60)},
                {R.id.outlineText, host.contrastSeekBar, 80, GREY, Color.rgb(92, 92, 92)},
                {R.id.outlineText, host.contrastSeekBar, 20, GREY, Color.rgb(108, 108, 108)},
                {R.id.shadowText, host.saturationSeekBar, 80, A, Color.rgb(249, 90, 6)},
                {R.id.shadowText, host.saturationSeekBar, 20, A, Color.rgb(150, 111, 90)}};
        for (Object[] c : cases) {
            click(host, (Integer) c[0]);
            SeekBar bar = (SeekBar) c[1];
            // setProgress goes through the bar's change listener as a drag does, without touch
            // events.
            bar.setProgress((Integer) c[2]);
            assertColour(bar + " at " + c[2], (Integer) c[4], through(host.previewImage.getColorFilter(), (Integer) c[3]), 2);
            // Away from 50 there is no buzz; moving onto 50 must buzz for 100 ms.
            assertFalse(vibrator.isVibrating());
            bar.setProgress(50);
            assertTrue(vibrator.isVibrating());
            assertEquals(100, vibrator.getMilliseconds());
            // At 50 the filter must leave the input unchanged within 2 levels.
            assertColour(bar + " at 50", (Integer) c[3], through(host.previewImage.getColorFilter(), (Integer) c[3]), 2);
            // The settle lets the 100 ms buzz end, so the next row's isVibrating check starts
            // false.
            settle();
        }
    }

    @Test
    public void eachFilterButtonShowsItsEffectOnTheSourcePhotoAndMarksOnlyItself() {
        MainStart host = start(0, photo(false));
        click(host, R.id.colorButton);
        click(host, R.id.filterTabLayout);
        // button, then two probes x, y, colour. A fills columns 0..3, B columns 4..7.
        int[][] table = {
                {1, 1, 4, Color.rgb(255, 72, 0), 6, 4, Color.rgb(0, 0, 152)},         // contrast x2 about 128
                {2, 1, 4, Color.rgb(149, 124, 99), 6, 4, Color.rgb(69, 57, 46)},      // sepia
                {3, 3, 3, A, 0, 0, Color.rgb(58, 29, 15)},                            // vignette: centre kept, corner dark
                {4, 1, 4, Color.rgb(225, 87, 26), 6, 4, Color.rgb(4, 36, 146)},       // S tone curve
                {5, 1, 4, Color.BLACK, 3, 4, Color.rgb(242, 242, 242)},               // Sobel: flat black, edge bright
                {6, 1, 4, A, 3, 4, Color.rgb(255, 140, 0)},                           // sharpen: flat kept, edge 2A - B
                {7, 1, 4, Color.rgb(118, 118, 118), 6, 4, Color.rgb(57, 57, 57)},     // grayscale
                {8, 1, 4, Color.BLACK, 3, 4, Color.WHITE},                            // contrast, edges, gray
                {9, 1, 4, Color.rgb(191, 128, 64), 6, 4, Color.rgb(0, 64, 128)},      // posterize, 4 levels
                {10, 1, 4, Color.rgb(55, 155, 205), 6, 4, Color.rgb(235, 195, 115)},  // invert
                {11, 1, 4, Color.rgb(50, 146, 35), 6, 4, Color.rgb(140, 29, 94)},     // hue turned 90 degrees
                {12, 1, 4, Color.rgb(118, 88, 59), 6, 4, Color.rgb(57, 43, 29)},      // monochrome
                {13, 1, 4, A, 3, 4, Color.rgb(0, 0, 255)},                            // emboss: flat kept, edge relief
                {14, 1, 4, Color.rgb(188, 102, 64), 6, 4, Color.rgb(47, 71, 140)}};   // highlight shadow
        for (int[] row : table) {
            // Buttons are looked up by name, filterOption1 to filterOption14, matching the table's
            // first column.
            click(host, host.getResources().getIdentifier("filterOption" + row[0], "id", host.getPackageName()));
            Bitmap shown = bitmapOf(host.previewImage);
            // Worked check for row 1: contrast doubled about 128 takes A's red 200 to 128 + 72 * 2
            // = 272, clipped to 255, green 100 to 72 and blue 50 to 0.
            assertColour("filter " + row[0], row[3], shown.getPixel(row[1], row[2]), 3);
            // Row 6's edge probe at x = 3 expects 2A - B: red 400 - 20 clipped to 255, green 200 -
            // 60 = 140, blue 100 - 140 clipped to 0.
            assertColour("filter " + row[0], row[6], shown.getPixel(row[4], row[5]), 3);
            // Exactly one indicator may be visible after each press: the one numbered like the
            // button.
            for (int i = 1; i <= 14; i++) {
                int id = host.getResources().getIdentifier("filterIndicator" + i, "id", host.getPackageName());
                assertEquals("indicator " + i + " after " + row[0], i == row[0], host.findViewById(id).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void filterIndexContract() {
        MainStart host = start(0, photo(false));
        // The sixteen types from position 17 onward are fixed in this order, and the names list
        // has one entry per type position.
        assertEquals(Arrays.asList(FilterType.CONTRAST, FilterType.BRIGHTNESS, FilterType.SEPIA, FilterType.VIGNETTE,
                FilterType.TONE_CURVE, FilterType.LOOKUP_AMATORKA, FilterType.SOBEL_EDGE_DETECTION, FilterType.SHARPEN,
                FilterType.GRAYSCALE, FilterType.FILTER_GROUP, FilterType.POSTERIZE, FilterType.INVERT, FilterType.HUE,
                FilterType.MONOCHROME, FilterType.EMBOSS, FilterType.HIGHLIGHT_SHADOW), FilterBuilder.filters.subList(17, 33));
        assertEquals(33, host.filterBuilder.names.size());
        assertEquals("Contrast", host.filterBuilder.names.get(17));
        // A type no button applies has no CPU code: it throws, and the button case keeps its state.
        try {
            // By the list just checked, position 18 is BRIGHTNESS.
            host.filterProcessor.getBitmapWithFilterApplied(host.sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(18)));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void blendStripShowsTheTextureOverThePhotoAndTextureStripBlendsIt() {
        // One flat colour makes the photo the same at every point, so the centre sample depends
        // only on the texture.
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(A);
        MainStart host = start(0, photo);
        click(host, R.id.colorButton);
        click(host, R.id.blendTabLayout);
        RecyclerView blend = host.blendRecycler;
        // The blend strip offers all fifteen textures, m_f00 to m_f14.
        assertEquals(15, blend.getAdapter().getItemCount());
        tapChild(blend, blend.getChildAt(3));
        assertEquals(View.VISIBLE, host.frameImage.getVisibility());
        int t = BitmapFactory.decodeResource(host.getResources(), R.drawable.m_f03).getPixel(0, 0);
        // on screen the half-transparent overlay mixes the texture with the photo at its centre
        FrameLayout window = host.stickerContainer;
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // Each channel is the mean of texture and photo: with the texture's red at 100 the
        // expected red is (100 + 200) / 2 = 150.
        int mix = Color.rgb((Color.red(t) + 200) / 2, (Color.green(t) + 100) / 2, (Color.blue(t) + 50) / 2);
        assertColour("blend on screen", mix, screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2), 2);

        click(host, R.id.colorShapeBtn);
        click(host, R.id.shapeTabLayout);
        // performClick goes straight to the cell's click handler, without a touch.
        host.textureRecycler.getChildAt(2).performClick();
        int s = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(host.getResources(), R.drawable.m_f02), 8, 8, true).getPixel(1, 4);
        // dst is A's channels; for red 2 * 200 >= 255, so the screen branch gives 255 - 2 * (255 -
        // s) * 55 / 255, while green and blue take the multiply branch.
        int[] src = {Color.red(s), Color.green(s), Color.blue(s)}, dst = {200, 100, 50}, out = new int[3];
        for (int c = 0; c < 3; c++) {
            // overlay: the photo's dark channels multiply, its light ones screen
            out[c] = 2 * dst[c] < 255 ? 2 * src[c] * dst[c] / 255 : 255 - 2 * (255 - src[c]) * (255 - dst[c]) / 255;
        }
        assertColour("texture blend", Color.rgb(out[0], out[1], out[2]), bitmapOf(host.previewImage).getPixel(1, 4), 2);
        // The source photo keeps A: the blend goes only to the preview.
        assertEquals(A, host.sourceBitmap.getPixel(1, 4));
    }

    @Test
    public void loadFrameTextureKeepsTextureOnlyWherePhotoIsOpaque() {
        Bitmap photo = photo(true);
        // Column 3 becomes half-transparent A, so the overlay's alpha there should be about 128.
        for (int y = 0; y < 8; y++) photo.setPixel(3, y, Color.argb(128, 200, 100, 50));
        MainStart host = start(0, photo);
        Bitmap texture = BitmapFactory.decodeResource(host.getResources(), R.drawable.m_f05);
        host.loadFrameTexture(5);
        host.loadFrameTexture(99); // not a texture number: the last texture stays
        Bitmap overlay = bitmapOf(host.frameImage);
        // The overlay has the photo's size, 8 wide.
        assertEquals(8, overlay.getWidth());
        // Where the photo is opaque the texture pixel passes unchanged.
        assertEquals(texture.getPixel(1, 1), overlay.getPixel(1, 1));
        assertEquals(128, Color.alpha(overlay.getPixel(3, 1)), 1);
        // Where the photo is transparent the overlay is too.
        assertEquals(0, Color.alpha(overlay.getPixel(5, 1)));
    }

    @Test
    public void roundedPreviewRestoresThePhotoAndHidesTheBlend() {
        MainStart host = start(0, photo(false));
        click(host, R.id.colorButton);
        click(host, R.id.filterTabLayout);
        // filterOption10 is invert; plusFilterBtn then leaves the filter tab and a blend is added,
        // so the preview is both filtered and overlaid before the reset.
        click(host, R.id.filterOption10);
        click(host, R.id.plusFilterBtn);
        click(host, R.id.blendTabLayout);
        tapChild(host.blendRecycler, host.blendRecycler.getChildAt(0));
        click(host, R.id.colorShapeBtn);
        assertEquals(View.VISIBLE, host.frameImage.getVisibility());

        // Tapping previewImg brings back the untouched source bitmap itself and removes the blend
        // overlay.
        click(host, R.id.previewImg);
        assertSame(host.sourceBitmap, bitmapOf(host.previewImage));
        assertEquals(View.GONE, host.frameImage.getVisibility());
    }

    @Test
    public void everyTabButtonShowsItsPanelAndHidesTheOneItLeaves() {
        MainStart host = start(0, photo(false));
        // button, panel it hides, panel it shows; each button is on the panel shown before it
        int[][] steps = {
                {R.id.textToolLayout, R.id.back_Option, R.id.settingsTabLayout},
                {R.id.closeImage, R.id.settingsTabLayout, R.id.back_Option},
                {R.id.brightnessButton, R.id.back_Option, R.id.adjustOptions},
                {R.id.closeButton, R.id.adjustOptions, R.id.back_Option},
                {R.id.colorButton, R.id.back_Option, R.id.shadowTabLayout},
                {R.id.filterTabLayout, R.id.shadowTabLayout, R.id.colorTabLayout},
                {R.id.plusFilterBtn, R.id.colorTabLayout, R.id.shadowTabLayout},
                {R.id.shapeTabLayout, R.id.shadowTabLayout, R.id.fontTabLayout},
                {R.id.toolButton, R.id.fontTabLayout, R.id.shadowTabLayout},
                {R.id.blendTabLayout, R.id.shadowTabLayout, R.id.blendTab},
                {R.id.colorShapeBtn, R.id.blendTab, R.id.shadowTabLayout},
                {R.id.tabButton, R.id.shadowTabLayout, R.id.back_Option},
                {R.id.addTextButton, R.id.back_Option, R.id.mainToolbar},
                {R.id.styleTab, R.id.mainToolbar, R.id.effectTabLayout},
                {R.id.layerButton, R.id.effectTabLayout, R.id.mainToolbar},
                {R.id.layoutTabLayout, R.id.mainToolbar, R.id.overlayTabLayout},
                {R.id.flipButton, R.id.overlayTabLayout, R.id.mainToolbar},
                {R.id.flipTabLayout, R.id.mainToolbar, R.id.textureTabLayout},
                {R.id.shadowToolButton, R.id.textureTabLayout, R.id.mainToolbar},
                {R.id.sizeTabLayout, R.id.mainToolbar, R.id.maskTabLayout},
                {R.id.textureToggle, R.id.maskTabLayout, R.id.mainToolbar},
                {R.id.toolLayout, R.id.mainToolbar, R.id.rotateTabLayout},
                {R.id.rotateButton, R.id.rotateTabLayout, R.id.mainToolbar},
                {R.id.alignButton, R.id.mainToolbar, R.id.back_Option}};
        // Views inside the panels; each must be shown at some step of the walk, so none sits on a
        // panel that no button reaches.
        int[] inner = {R.id.stickerList, R.id.filterList, R.id.shadowColorList, R.id.neonColorList, R.id.alignLeftTab,
                R.id.item_list, R.id.textureRecycler, R.id.blendRecycler, R.id.filterOption1, R.id.previewImg};
        boolean[] seen = new boolean[inner.length];
        for (int[] step : steps) {
            click(host, step[0]);
            String name = host.getResources().getResourceEntryName(step[0]);
            assertEquals(name + " hides", View.GONE, host.findViewById(step[1]).getVisibility());
            assertTrue(name + " shows", host.findViewById(step[2]).isShown());
            // Recorded after every step, since most panels close again later in the walk.
            for (int i = 0; i < inner.length; i++) seen[i] |= host.findViewById(inner[i]).isShown();
        }
        for (int i = 0; i < inner.length; i++) assertTrue(host.getResources().getResourceEntryName(inner[i]), seen[i]);
    }
}
