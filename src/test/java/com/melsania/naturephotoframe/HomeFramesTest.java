/*
 * Robolectric tests that drive the home screen, the frame grid, image picking and cropping, and
 * the saved-creations gallery through real activity lifecycles, checking the intents each screen
 * starts and the files it writes. The helpers work as a chain: jpeg writes noisy fixture images,
 * crop asks the frame screen to build a crop intent for a given mode and points its output at a
 * test file, and runCrop runs the crop activity on that intent. setup idles the main looper so
 * posted work such as ad loads has finished before assertions. Static fields on
 * mSelectFrameActivity and mFrameList carry state between the screen and the tests, so tests set
 * or read them directly.
 */
package com.melsania.naturephotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.melsania.naturephotoframe.SplashExit.ActMyCreation;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;
import com.yalantis.ucrop.UCropActivity;

import config.AppConfig;
import data.mFrameList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Home, frame choice, image pick and crop (the uCrop replacement), and my creations. */
@RunWith(RobolectricTestRunner.class)
public class HomeFramesTest {
    /**
     * A fresh directory is created before each test and deleted after it, so fixture and crop
     * output files never collide between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A w x h JPEG of noisy pixels, so that its size depends on the quality. */
    static File jpeg(File f, int w, int h) throws Exception {
        int[] px = new int[w * h];
        // Multiplying the index by a fixed large constant and shifting scatters neighbouring
        // pixels to unrelated colours, which JPEG cannot compress well, so the file size follows
        // the quality setting; OR-ing with 0xff000000 sets full alpha so no pixel is transparent.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | (int) ((i * 2654435761L) >>> 8);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }

    static Intent crop(File in, File out, int mode) {
        // A real frame screen is built only to call its startCrop, so the intent carries exactly
        // the options that method sets for the chosen mode.
        mSelectFrameActivity a = Robolectric.buildActivity(mSelectFrameActivity.class).setup().get();
        // cropMode is static and is read by startCrop, so it must be assigned before the call.
        mSelectFrameActivity.cropMode = mode;
        a.startCrop(Uri.fromFile(in));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        // Replacing the uCrop output extra redirects the result into a test-chosen file instead of
        // the location startCrop picked.
        return i.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(out));
    }

    static UCropActivity runCrop(Intent i) {
        // The crop activity does its work during create, start and resume, so its result code and
        // output file can be checked as soon as setup returns.
        return Robolectric.buildActivity(UCropActivity.class, i).setup().get();
    }

    static <T extends Activity> T setup(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        // Runs everything queued on the main looper, such as ad-load callbacks, so the returned
        // activity is in its settled state.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static String next(Activity a) {
        // Each call consumes one entry from the shadow's queue of started activities, so repeated
        // calls return successive launches in order.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensScreensShowsAdAndRequestsNext() {
        MainFamilyActiivty home = setup(MainFamilyActiivty.class);
        // An ad is expected to be loaded once setup has idled the looper.
        assertTrue(home.adManager.a());
        home.findViewById(R.id.start).performClick();
        assertEquals(mSelectFrameActivity.class.getName(), next(home));
        // Opening a screen shows the loaded ad and uses it up; the next idle lets the replacement
        // load finish.
        assertFalse("shown", home.adManager.a());
        shadowOf(getMainLooper()).idle();
        assertTrue("a new one loaded", home.adManager.a());
        home.findViewById(R.id.exit).performClick();
        assertEquals(ActMyCreation.class.getName(), next(home));
        assertFalse(home.adManager.a());
        shadowOf(getMainLooper()).idle();
        assertTrue(home.adManager.a());
        home.onBackPressed();
        assertEquals(MainsplshActivity.class.getName(), next(home));
    }

    @Test
    public void frameTapPicksCropsAndOpensEditor() throws Exception {
        File photo = jpeg(tmp.newFile("photo.jpg"), 200, 120);
        mSelectFrameActivity select = setup(mSelectFrameActivity.class);
        GridView grid = select.findViewById(R.id.frameGrid);
        assertEquals(15, grid.getAdapter().getCount());
        // Tapping position 4 must record the frame index in the static mFrameList.selected and
        // launch a picker for result.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(4, mFrameList.selected);
        ShadowActivity shadow = shadowOf(select);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser wraps the real GET_CONTENT request in its EXTRA_INTENT extra, so the action
        // and image MIME type are checked there.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Returning a picked file from the chooser must start the crop in mode 1, which keeps the
        // whole image.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, mSelectFrameActivity.cropMode);
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // Robolectric only records the crop intent, so the test runs the crop activity on it
        // directly.
        UCropActivity crop = runCrop(cropIntent);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        Uri out = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        BitmapFactory.Options o = new BitmapFactory.Options();
        BitmapFactory.decodeFile(out.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        // Mode 1 leaves the 200 x 120 fixture at its full size.
        assertEquals(200, o.outWidth);
        assertEquals(120, o.outHeight);

        // Feeding the crop result back must store the cropped bitmap and open the editor with the
        // output URI as its data.
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, result);
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MainStart.class.getName(), editor.getComponent().getClassName());
        assertEquals(out, editor.getData());
        assertNotNull(mSelectFrameActivity.croppedBitmap);
        select.findViewById(R.id.backButton).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void cancelledPickOrCropStaysOnScreen() throws Exception {
        mSelectFrameActivity select = setup(mSelectFrameActivity.class);
        GridView grid = select.findViewById(R.id.frameGrid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity shadow = shadowOf(select);
        Intent chooser = shadow.getNextStartedActivity();
        // A cancelled pick with no data must start nothing.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        chooser = shadow.getNextStartedActivity();
        shadow.receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg(tmp.newFile("p.jpg"), 10, 10))));
        Intent cropIntent = shadow.getNextStartedActivity();
        // A cancelled crop must likewise start nothing and leave the frame screen open.
        shadow.receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(select.isFinishing());
    }

    @Test
    public void cropWritesAtQualityOrCancelsOnUnreadableInput() throws Exception {
        File in = jpeg(tmp.newFile("in.jpg"), 300, 200);
        File best = tmp.newFile("best.jpg");
        File low = tmp.newFile("low.jpg");
        runCrop(crop(in, best, 1));
        // The same input is cropped twice, at the default quality and at quality 10; the noisy
        // fixture makes the second file smaller but still non-empty.
        Intent i = crop(in, low, 1).putExtra("com.yalantis.ucrop.CompressionQuality", 10);
        UCropActivity c = runCrop(i);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals(Uri.fromFile(low), shadowOf(c).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        assertTrue(low.length() > 0 && low.length() < best.length());

        File text = tmp.newFile("notes.txt");
        // An empty text file cannot be decoded, and missing.jpg is never created, so both inputs
        // must make the crop cancel.
        new FileOutputStream(text).close();
        File missing = new File(tmp.getRoot(), "missing.jpg");
        for (File bad : new File[]{text, missing}) {
            // out.jpg can be reused in both rounds because a cancelled crop must never create it.
            File out = new File(tmp.getRoot(), "out.jpg");
            c = runCrop(crop(bad, out, 1));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
            assertTrue(c.isFinishing());
            assertFalse(out.exists());
        }
    }

    @Test
    public void cropModesGiveTheirAspect() throws Exception {
        File in = jpeg(tmp.newFile("in.jpg"), 300, 200);
        // mode, width, height: 1 whole, 2 vertical presets (1:2 preselected), 3 horizontal (2:1), 4 free
        int[][] table = {{1, 300, 200}, {2, 100, 200}, {3, 300, 150}, {4, 300, 200}};
        for (int[] row : table) {
            File out = tmp.newFile("out" + row[0] + ".jpg");
            // For the 300 x 200 input, a 1:2 preset gives the largest region of height 200 and
            // width 100, and 2:1 gives width 300 and height 150; modes 1 and 4 keep the full
            // image.
            runCrop(crop(in, out, row[0]));
            Bitmap b = BitmapFactory.decodeFile(out.getPath());
            assertEquals("mode " + row[0], row[1], b.getWidth());
            assertEquals("mode " + row[0], row[2], b.getHeight());
        }
    }

    @Test
    public void myCreationsListNewestFirstAndShowFullScreen() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        dir.mkdirs();
        // Two entries with numeric names; the grid must list the larger name first.
        jpeg(new File(dir, "1700000000000.jpg"), 20, 20);
        jpeg(new File(dir, "1800000000000.jpg"), 20, 20);
        setup(ActMyCreation.class);
        ActMyCreation creations = setup(ActMyCreation.class);
        GridView grid = creations.findViewById(R.id.gridview1);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(((String) grid.getAdapter().getItem(0)).endsWith("1800000000000.jpg"));
        // Tapping an item must show a dialog whose image view holds the picture.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.imageView4)).getDrawable());
        creations.findViewById(R.id.creationBack).performClick();
        assertTrue(creations.isFinishing());
        // A fresh instance checks that a back press alone also finishes the screen.
        ActMyCreation again = setup(ActMyCreation.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void folderScanListsImageFilesOnly() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        dir.mkdirs();
        GridView grid = setup(ActMyCreation.class).findViewById(R.id.gridview1);
        // An empty creations folder yields an empty adapter rather than an error.
        assertEquals("empty folder", 0, grid.getAdapter().getCount());
        for (String name : new String[]{"a.jpg", "b.PNG", "c.jpeg", "notes.txt", "d.gif"}) {
            jpeg(new File(dir, name), 4, 4);
        }
        // Six entries are created, all holding JPEG data apart from the directory; only three must
        // be counted, so the choice depends on each entry's name or type rather than its contents.
        new File(dir, "sub.jpg").mkdir();
        grid = setup(ActMyCreation.class).findViewById(R.id.gridview1);
        assertEquals(3, grid.getAdapter().getCount());
    }
}
