/*
 * Tests the editor's save path, the helper that trims transparent borders, and the share screen
 * with its per-app buttons and native ad. Data flows between screens through statics:
 * croppedBitmap and mFrameList.selected feed the editor, while saving fills
 * AppConfig.previewBitmap and AppConfig.imagePath, which the share screen reads. startShare sets
 * those two fields and writes a JPEG itself, so the share screen can be tested without running the
 * editor. Looper idling lets ad loads complete before the ad state is checked.
 */
package com.melsania.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.naturephotoframe.SplashExit.ActMyCreation;
import com.melsania.naturephotoframe.SplashExit.ActShareImage;

import config.AppConfig;
import data.mFrameList;
import editor.StickerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareSaveTest {

    /**
     * Builds a solid bitmap of one colour, so tests can search for that colour or check the size
     * after a transform.
     */
    static Bitmap bitmap(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void saveButtonWritesTheCanvasOpensShareAndShowsTheAd() throws Exception {
        // Set before the editor is built so that it has a photo and a frame to draw.
        mSelectFrameActivity.croppedBitmap = bitmap(60, 80, Color.RED);
        mFrameList.selected = 5;
        MainStart editor = Robolectric.buildActivity(MainStart.class).setup().get();
        StickerView sticker = new StickerView(editor);
        sticker.setImageResource(R.drawable.sticker_1);
        editor.canvasFrame.addView(sticker);
        // Puts the sticker into edit mode, so the test can confirm that saving takes it out of
        // edit mode.
        MainStart.selectSticker(editor, sticker);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.loadingDialog.isLoaded());

        // One click on the edit layout performs the whole chain checked below: capture, JPEG
        // write, toast, share screen launch and ad display.
        editor.editLayout.performClick();

        assertFalse(sticker.isInEdit());
        Bitmap captured = AppConfig.previewBitmap;
        int[] pixels = new int[captured.getWidth() * captured.getHeight()];
        captured.getPixels(pixels, 0, captured.getWidth(), 0, 0, captured.getWidth(), captured.getHeight());
        // At least one pure red pixel proves that the cropped photo is part of the captured
        // canvas.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> p == Color.RED));
        File saved = new File(AppConfig.imagePath);
        // The file must land directly in the app folder under external storage, with the same size
        // as the preview bitmap.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(AppConfig.previewBitmap.getWidth(), jpeg.getWidth());
        assertEquals(AppConfig.previewBitmap.getHeight(), jpeg.getHeight());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ActShareImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // the loaded interstitial was shown, and its close asked for a new one
        assertFalse(editor.loadingDialog.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.loadingDialog.isLoaded());

        // Building the creations screen rescans the folder, and the new file's absolute path must
        // appear in the static list.
        Robolectric.buildActivity(ActMyCreation.class).setup();
        assertTrue(AppConfig.savedImages.contains(saved.getAbsolutePath()));
    }

    @Test
    public void cropTransparentKeepsTheContent() {
        Bitmap full = bitmap(6, 4, Color.BLUE);
        Bitmap empty = bitmap(6, 4, Color.TRANSPARENT);
        Bitmap bordered = bitmap(10, 8, Color.TRANSPARENT);
        // Paints columns 2 to 6 and rows 3 to 4, which is a 5 x 2 opaque block inside a 10 x 8
        // transparent bitmap.
        for (int x = 2; x <= 6; x++) {
            for (int y = 3; y <= 4; y++) {
                bordered.setPixel(x, y, Color.GREEN);
            }
        }
        // A fully opaque bitmap keeps its 6 x 4 size, and a fully transparent one also stays 6 x 4
        // rather than shrinking to nothing; the bordered one trims to 5 x 2.
        Object[][] cases = {{full, 6, 4}, {empty, 6, 4}, {bordered, 5, 2}};
        for (Object[] c : cases) {
            Bitmap out = MainStart.cropTransparent((Bitmap) c[0]);
            assertEquals(c[1], out.getWidth());
            assertEquals(c[2], out.getHeight());
        }
        // Pixel (4,1) of the trimmed bitmap maps to (6,4) in the original, the block's
        // bottom-right corner, so the offset of the trim is checked as well as its size.
        assertEquals(Color.GREEN, MainStart.cropTransparent(bordered).getPixel(4, 1));
    }

    static ActShareImage startShare() throws Exception {
        // Writes a 50 x 40 yellow JPEG into the app folder and points imagePath at it, the state
        // the share screen expects after a save.
        AppConfig.previewBitmap = bitmap(50, 40, Color.YELLOW);
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        dir.mkdirs();
        File file = new File(dir, "shared.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppConfig.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppConfig.imagePath = file.getPath();
        return Robolectric.buildActivity(ActShareImage.class).setup().get();
    }

    @Test
    public void shareScreenShowsTheImageAndSendsItToEachApp() throws Exception {
        ActShareImage share = startShare();
        assertEquals(AppConfig.previewBitmap, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap());
        Bitmap background = ((BitmapDrawable) share.blurredBackground.getBackground()).getBitmap();
        // The blurred background is 20 x 16, which is 0.4 of 50 x 40 in each dimension.
        assertEquals(20, background.getWidth());
        assertEquals(16, background.getHeight());

        // With activity checking on, a start that resolves to no activity throws, so the first
        // click on each button runs the not-installed branch and shows its toast.
        shadowOf(share.getApplication()).checkActivities(true);
        Object[][] apps = {{share.whatsappButton, "com.whatsapp", "WhatsApp doesn't installed"},
                {share.instagramButton, "com.instagram.android", "Instagram doesn't installed"},
                {share.facebookButton, "com.facebook.katana", "Facebook doesn't installed"}};
        for (Object[] app : apps) {
            ((View) app[0]).performClick();
            assertEquals(app[2], ShadowToast.getTextOfLatestToast());
            ComponentName target = new ComponentName((String) app[1], "Send");
            // Registers a placeholder activity in the target package with a SEND filter for
            // images, so the second click resolves and records the intent.
            shadowOf(share.getPackageManager()).addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(share.getPackageManager()).addIntentFilterForActivity(target, filter);
            ((View) app[0]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(app[1], sent.getPackage());
            assertEquals(AppConfig.appName + " Created By : " + AppConfig.creatorName, sent.getStringExtra(Intent.EXTRA_TEXT));
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image must go out as a content URI from the app's provider, not as a raw file
            // path.
            assertEquals("content", stream.getScheme());
            assertEquals("com.melsania.naturephotoframe.provider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith("/" + AppConfig.folderName + "/shared.jpg"));
        }
        shadowOf(share.getApplication()).checkActivities(false);

        // The generic share button wraps a SEND intent in a chooser instead of targeting one
        // package.
        share.shareButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        share.homeButton.performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainFamilyActiivty.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so home replaces the whole task instead of stacking
        // on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        share.backButton.performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void nativeAdFillsTheAdFrameAndHidesMissingFields() throws Exception {
        ActShareImage share = startShare();
        // Idling lets the native ad load and bind before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, share.nativeAdContainer.getVisibility());
        assertEquals(View.GONE, share.placeholderView.getVisibility());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) share.nativeAdContainer.getChildAt(0);
        assertEquals("Sponsored", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.image_shareimage).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.mediaview_shareimage).getVisibility());
        // Fields the ad lacks are hidden: icon, price and store become GONE and take no space,
        // while rating and advertiser are INVISIBLE and keep their layout space.
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.GONE, ad.getPriceView().getVisibility());
        assertEquals(View.GONE, ad.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getAdvertiserView().getVisibility());
    }
}
