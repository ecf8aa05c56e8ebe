/*
 * Runs the photo-frame editing screen: it places the cropped photo from
 * mSelectFrameActivity.croppedBitmap, held in sourceBitmap, under the frame chosen in mFrameList,
 * and lets the user add text and image stickers, restyle text and apply one image filter at a
 * time. onCreate looks up the views, builds the adapters and the filter list, and starts an ad
 * load, and it must finish before any handler runs, because the click, sticker and colour handlers
 * read what it creates. State is shared through public fields and through static helpers that take
 * a MainStart, and many listener objects are built with this instance. Most menu taps call
 * switchViews to fade one panel out and another in. Filter taps render sourceBitmap through
 * FilterProcessor into previewImage, and saveBitmapToGallery writes a JPEG to external storage and
 * passes it to the media scanner.
 */
package com.melsania.naturephotoframe;

import textstyle.ColorAdapter;
import textstyle.ColorItem;
import textstyle.FilterAdapter;
import textstyle.FontAdapter;
import textstyle.FontItem;
import textstyle.FontListener;
import textstyle.TextStyles;

import stickers.Sticker;
import stickers.StickerItem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdRequest;
import ads.LoadingDialog;

import base.BaseActivity;

import com.melsania.naturephotoframe.View.HorizontalListView;
import com.melsania.naturephotoframe.textdemonew.stickerview.StickerViewText;

import config.AppConfig;

import data.mFrameList;

import adapters.FrameAdapter;

import filters.FilterEngine;
import filters.FilterEngine.FilterBuilder;
import filters.FilterEngine.FilterType;
import filters.FilterProcessor;
import filters.OptionPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import texture.TextureAdapter;
import texture.TextureAdapterBase;
import texture.TextureAdapterListener;
import texture.TextureItem;
import texture.TextureListener;

import touch.FrameTouchListener;

import util.UrlBuilder;

import app.ui.listeners.BrightnessSeekListener;
import app.ui.listeners.ContrastSeekListener;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.FrameGravityItemListener;
import app.ui.listeners.ImageGridAdapter;
import app.ui.listeners.MainStartAdListener;
import app.ui.listeners.MainStartCallback;
import app.ui.listeners.MediaScanListener;
import app.ui.listeners.OpacitySeekListener;
import app.ui.listeners.ResetImageClickListener;
import app.ui.listeners.SaturationSeekListener;
import app.ui.listeners.ShareImageClickListener;
import app.ui.listeners.StickerAddItemListener;
import app.ui.listeners.StickerTextConfirmListener;
import editor.StickerView;
import app.ui.listeners.TouchDeselectBackupListener;
import app.ui.listeners.TouchDeselectListener;

/**
 * Serves as the click listener for the buttons and tabs registered in onCreate and initViews,
 * dispatching by view id in onClick, and as a TextureListener that answers getSourceBitmap,
 * setPreviewBitmap, onTextSet and onComplete. Many fields are public so that helper objects
 * constructed with this instance can reach them.
 */
public class MainStart extends BaseActivity implements View.OnClickListener, TextureListener {

    public static StickerView currentSticker;

    /**
     * The cropped photo, taken from mSelectFrameActivity.croppedBitmap in onCreate.
     * originalBitmap, filterProcessor.onlyFilter and maskBitmap in loadFrameTexture are assigned
     * this same reference. Every filter tap renders from it, so it is the unfiltered base for all
     * filter results.
     */
    public Bitmap sourceBitmap;

    /**
     * Text used for new and edited text stickers. addText resets it to the default prompt and
     * onActivityResult replaces it with the returned text. showTextEditDialog prefills its field
     * from it and falls back to the prompt when it is null.
     */
    public String overlayText;

    public LinearLayout editLayout;
    /**
     * backgroundImage shows the frame drawable picked by mFrameList.selected. closeImage moves
     * from settingsTabLayout back to toolLayout.
     */
    public ImageView backgroundImage,closeImage;
    /**
     * Holds the sticker layer. initViews sets its gravity from mFrameList.selected, which needs
     * its layout params to be FrameLayout.LayoutParams, so its parent in the layout has to be a
     * FrameLayout.
     */
    public FrameLayout stickerContainer;
    /**
     * The text and sticker layer. Every text-style action asks it for its current sticker and acts
     * only when that sticker is a StickerItem. onCreate looks it up only after initViews has run.
     */
    public StickerViewText stickerView;
    public HorizontalListView frameListView;
    public FontAdapter fontAdapter;

    public FrameAdapter frameAdapter;
    public LinearLayout textToolLayout;


    /**
     * textureBitmap holds the frame texture most recently decoded by loadFrameTexture. maskBitmap
     * is set there to sourceBitmap and supplies the alpha that cuts the texture to the photo's
     * shape.
     */
    public Bitmap textureBitmap,maskBitmap;
    /**
     * The composed view that captureFrame draws into a bitmap, so its size at the moment of the
     * call sets the size of the capture.
     */
    public FrameLayout canvasFrame;
    /**
     * adjustLayout is the slider panel with id adjustOptions, and toolLayout is the view with id
     * back_Option, which many onClick cases fade in or out. The view with id toolLayout is held
     * separately, in textTabLayout.
     */
    public LinearLayout adjustLayout,textLayout,toolLayout;
    public ImageView brightnessButton,addTextButton,textureButton,colorButton;
    public TextView titleText,shadowText,outlineText,sizeText;
    /**
     * frameImage receives the masked texture that loadFrameTexture builds.
     */
    public ImageView frameImage,closeButton;

    public LinearLayout mainToolbar;

    /*Sub Layout*/

    public LinearLayout maskTabLayout;
    public LinearLayout effectTabLayout;
    public LinearLayout textureTabLayout;
    public LinearLayout rotateTabLayout;
    public LinearLayout overlayTabLayout;
    public LinearLayout flipTabLayout,styleTab,sizeTabLayout,layoutTabLayout;
    public LinearLayout alignLeftTab,alignCenterTab,alignRightTab; //for align layout
    public LinearLayout textTabLayout;

    /*Button in first menu*/

    public ImageView rotateButton;
    public ImageView flipButton;
    public ImageView alignButton;
    public ImageView textureToggle;
    public ImageView toolButton;
    public ImageView layerButton,shadowToolButton;

    public LinearLayout blendTab,blendTabLayout;
    public LinearLayout settingsTabLayout,shadowTabLayout;
    public LinearLayout filterTabLayout,shapeTabLayout,fontTabLayout,colorTabLayout;

    public ImageView plusFilterBtn;
    public ImageView tabButton;
    public ImageView colorShapeBtn;

    /**
     * One check mark for each filterOption button. Each filter case in onClick makes its own
     * indicator visible and hides the other thirteen, so at most one shows after any successful
     * filter tap.
     */
    public ImageView filterIndicator1, filterIndicator2, filterIndicator3, filterIndicator4, filterIndicator5,
            filterIndicator6, filterIndicator7, filterIndicator8, filterIndicator9, filterIndicator10,
            filterIndicator11, filterIndicator12, filterIndicator13, filterIndicator14;

    /**
     * Shows filterAdapter, which lists text colours from TextStyles.getTextColors(), not the image
     * filters.
     */
    public RecyclerView filterList;


    public DisplayMetrics displayMetrics;
    /**
     * Centre of the bounding rectangle of the sticker last touched, dragged or zoomed, in the
     * coordinates that getBoundRect returns. StickerListener updates its x and y in place; the
     * object itself is not replaced.
     */
    public PointF stickerCenter;
    /**
     * Reassigned from stickerView.getCurrentSticker() by each text action, so it names the text
     * sticker that was styled last. That can differ from the one selected now.
     */
    public StickerItem selectedTextSticker; //used on selected sticker
    /**
     * Written by selectSticker and setActiveSticker. selectSticker also takes edit mode off the
     * sticker it replaces, while setActiveSticker only stores the reference.
     */
    public StickerView activeSticker; //used for other sticker

    /*Sub Menu Adapter*/
    public FilterAdapter filterAdapter;
    /**
     * The shadow and neon pickers use two adapters over two separately fetched lists from
     * TextStyles.getEffectColors(), so their highlights move independently.
     */
    public ColorAdapter shadowColorAdapter,neonAdapter;

    /**
     * originalBitmap is the same reference as sourceBitmap. resultBitmap is the rounded-corner
     * copy drawn in onCreate and shown in resultImageView.
     */
    public Bitmap originalBitmap,resultBitmap;
    public ImageView previewImage;

    public int selectedStickerRes;

    /**
     * Holds the filter display names for each instance. The filter types go into the static
     * FilterBuilder.filters list, which the filter cases in onClick index into.
     */
    public FilterBuilder filterBuilder;
    /**
     * Renders the filters for the filterOption taps. onCreate hands it sourceBitmap once, and each
     * tap passes sourceBitmap again.
     */
    public FilterProcessor filterProcessor;

    public TextureAdapter textureAdapter;
    public TextureAdapterBase textureAdapterBase;

    public TextureAdapterListener adapterListener;

    public ImageView resultImageView;
    public RecyclerView blendRecycler;

    public RecyclerView stickerList,neonColorList,shadowColorList;
    public RecyclerView textureRecycler;

    public SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar, sizeSeekBar;
    /**
     * Saved slider positions, each starting at 50. When a slider tab is tapped, onClick sets the
     * matching SeekBar to its field before it attaches a new listener.
     */
    public int brightnessProgress = 50, saturationProgress = 50, contrastProgress = 50, sizeProgress = 50;

    public ArrayList<View> viewStack = new ArrayList<>();

    /**
     * Holds the interstitial ad. onCreate starts a load, and showInterstitial displays the ad only
     * once isLoaded() reports true.
     */
    public LoadingDialog loadingDialog;

    /**
     * The twenty sticker drawable ids that initViews adds, in sticker_1 to sticker_20 order. The
     * sticker dialog in onClick lists them by position in this list.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();

    /**
     * Moves edit mode to sticker. Any previously active sticker is taken out of edit first, then
     * sticker becomes active and enters edit. Passing the sticker that is already active turns it
     * off and straight back on, so it stays in edit. sticker must be non-null.
     */
    public static void selectSticker(MainStart start, StickerView sticker) {
        StickerView previous = start.activeSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        start.activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Draws canvasFrame and all its children into a new ARGB_8888 bitmap sized to the frame's
     * current width and height, and the caller owns the result. It must run after layout, because
     * a width or height of zero makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureFrame(MainStart start) {
        start.canvasFrame.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(start.canvasFrame.getWidth(), start.canvasFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setBitmap(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        start.canvasFrame.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static float setStickerAngle(MainStart start, float angle) {
        return angle;
    }

    /**
     * From here to getOverlayText, each static helper reads or writes one field of the given
     * instance. Each setter returns the value it has just stored, so a caller can assign and use
     * it in one expression.
     */
    public static int setSelectedStickerRes(MainStart start, int stickerRes) {
        start.selectedStickerRes = stickerRes;
        return stickerRes;
    }

    public static FrameLayout getStickerContainer(MainStart start) {
        return start.stickerContainer;
    }

    public static String setOverlayText(MainStart start, String text) {
        start.overlayText = text;
        return text;
    }

    public static StickerView setActiveSticker(MainStart start, StickerView sticker) {
        start.activeSticker = sticker;
        return sticker;
    }

    public static ImageView getBackgroundImage(MainStart start) {
        return start.backgroundImage;
    }

    public static FilterAdapter getFilterAdapter(MainStart start) {
        return start.filterAdapter;
    }

    public static ColorAdapter getShadowColorAdapter(MainStart start) {
        return start.shadowColorAdapter;
    }

    public static ColorAdapter getNeonColorAdapter(MainStart start) {
        return start.neonAdapter;
    }

    public static StickerView getActiveSticker(MainStart start) {
        return start.activeSticker;
    }

    public static int getSelectedStickerRes(MainStart start) {
        return start.selectedStickerRes;
    }

    public static String getOverlayText(MainStart start) {
        return start.overlayText;
    }

    /* Crops away the fully transparent border of the bitmap */
    public static Bitmap cropTransparent(Bitmap bitmap) {
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        // One int per pixel, in rows: the pixel at column x, row y sits at index width * y + x.
        // For a 1000 x 800 bitmap that is 800,000 ints, about 3.2 MB held while the scans run.
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // The scans run in the order left, top, right, bottom. Each later scan starts from the
        // edges already found, which skips columns and rows known to be empty. If no pixel is
        // non-zero, none of the scans assigns anything: left and top stay 0, right and bottom keep
        // the last column and row, and the whole bitmap is returned.
        int left = 0;
        leftScan:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts as content when its whole ARGB int is non-zero, so a pixel with
                // zero alpha but non-zero colour bits still stops the scan.
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    left = x;
                    break leftScan;
                }
            }
        }

        int top = 0;
        topScan:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // x starts at left because the left scan has already shown that every column before it
            // is empty.
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    top = y;
                    break topScan;
                }
            }
        }

        rightScan:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    right = x;
                    break rightScan;
                }
            }
        }

        bottomScan:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    bottom = y;
                    break bottomScan;
                }
            }
        }

        // The bounds are inclusive, hence the + 1. For a 10 x 8 bitmap whose only non-zero pixels
        // are at (3, 2) and (6, 5), the scans give left 3, top 2, right 6 and bottom 5. The crop
        // starts at (3, 2) and is 6 - 3 + 1 = 4 wide and 5 - 2 + 1 = 4 high.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled, and only while the sticker view's
        // current sticker is a StickerItem; in any other case the returned text is dropped. The
        // string stored under "edittext" becomes both overlayText and the sticker's text, and
        // resizeText is called before the redraw, as after every text change in this class.
        if (requestCode == 2000 && resultCode == 1002 && stickerView.getCurrentSticker() instanceof StickerItem) {
            selectedTextSticker = (StickerItem) stickerView.getCurrentSticker();
            overlayText = data.getStringExtra("edittext");
            selectedTextSticker.text = overlayText;
            selectedTextSticker.resizeText();
            stickerView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The fullscreen flags are set before setContentView, so the window is already fullscreen
        // when the layout is first inflated.
        setContentView(R.layout.activity_mainstart);

        /*Initialize layout*/
        editLayout = (LinearLayout) findViewById(R.id.editLayout);
        stickerContainer= (FrameLayout) findViewById(R.id.stickerContainer);
        backgroundImage= (ImageView) findViewById(R.id.backgroundImage);

        textToolLayout= (LinearLayout) findViewById(R.id.textToolLayout);
        textToolLayout.setOnClickListener(this);

        frameListView = (HorizontalListView) findViewById(R.id.item_list);

        closeImage=findViewById(R.id.closeImage);
        closeImage.setOnClickListener(this);

        /*Ads*/
        loadingDialog = new LoadingDialog(this);
        // The ad load starts before the editor is built, so by the time showInterstitial runs the
        // ad may already report isLoaded(). MainStartAdListener is given this activity.
        loadingDialog.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadingDialog.setAdListener(new MainStartAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        loadingDialog.delegate.loadAd(adRequest.request);

        // mSelectFrameActivity.croppedBitmap must already be set when this screen opens, because
        // initViews, the FilterProcessor setup, the rounded preview and every filter tap read
        // sourceBitmap.
        sourceBitmap=mSelectFrameActivity.croppedBitmap;
        // The frame drawable here and the sticker container's gravity in initViews both come from
        // mFrameList.selected, so that value must be a valid index into mFrameList.frames.
        backgroundImage.setImageResource(mFrameList.frames.get(mFrameList.selected).frameRes);
        stickerContainer.setOnTouchListener(new FrameTouchListener());
        frameAdapter = new FrameAdapter(this);
        frameListView.setAdapter(frameAdapter);
        frameListView.setOnItemClickListener(new FrameGravityItemListener(MainStart.this));

        // initViews reads stickerContainer's layout params and sourceBitmap, so it must run after
        // both are assigned above. stickerView is not yet looked up at this point. Calling
        // initViews a second time would append the twenty sticker ids to stickerResIds again.
        initViews();


        /* Main Toolbar*/
        mainToolbar = (LinearLayout) findViewById(R.id.mainToolbar);

        /*Sub Layout*/
        maskTabLayout = (LinearLayout) findViewById(R.id.maskTabLayout);
        effectTabLayout = (LinearLayout) findViewById(R.id.effectTabLayout);
        textureTabLayout = (LinearLayout) findViewById(R.id.textureTabLayout);
        rotateTabLayout = (LinearLayout) findViewById(R.id.rotateTabLayout);
        overlayTabLayout = (LinearLayout) findViewById(R.id.overlayTabLayout);

        /*Sub Layout*/
        filterList = (RecyclerView) findViewById(R.id.filterList);
        neonColorList = (RecyclerView) findViewById(R.id.neonColorList);
        shadowColorList = (RecyclerView) findViewById(R.id.shadowColorList);
        stickerList = (RecyclerView) findViewById(R.id.stickerList);

        // The sticker listener attached further down and every text handler read stickerView, and
        // it is assigned only here, after initViews.
        stickerView = (StickerViewText) findViewById(R.id.stickerView);

        /*Button in first menu*/
        rotateButton = (ImageView) findViewById(R.id.rotateButton);
        rotateButton.setOnClickListener(this);
        flipButton = (ImageView) findViewById(R.id.flipButton);
        flipButton.setOnClickListener(this);
        alignButton = (ImageView) findViewById(R.id.alignButton);
        alignButton.setOnClickListener(this);
        textureToggle = (ImageView) findViewById(R.id.textureToggle);
        textureToggle.setOnClickListener(this);
        layerButton = (ImageView) findViewById(R.id.layerButton);
        layerButton.setOnClickListener(this);

        LinearLayout textStyleLayout = (LinearLayout) findViewById(R.id.textStyleLayout);
        LinearLayout neonLayout = (LinearLayout) findViewById(R.id.neonLayout);
        LinearLayout shadowLayout = (LinearLayout) findViewById(R.id.shadowLayout);
        LinearLayout textColorLayout = (LinearLayout) findViewById(R.id.textColorLayout);

        /*Button in rotate tab*/
        styleTab = (LinearLayout) findViewById(R.id.styleTab);
        styleTab.setOnClickListener(this);
        alignLeftTab = (LinearLayout) findViewById(R.id.alignLeftTab);
        alignCenterTab = (LinearLayout) findViewById(R.id.alignCenterTab);
        alignCenterTab.setOnClickListener(this);
        alignRightTab = (LinearLayout) findViewById(R.id.alignRightTab);
        alignRightTab.setOnClickListener(this);
        alignLeftTab.setOnClickListener(this);


        layoutTabLayout = (LinearLayout) findViewById(R.id.layoutTabLayout);
        layoutTabLayout.setOnClickListener(this);

        flipTabLayout = (LinearLayout) findViewById(R.id.flipTabLayout);
        flipTabLayout.setOnClickListener(this);
        sizeTabLayout = (LinearLayout) findViewById(R.id.sizeTabLayout);
        sizeTabLayout.setOnClickListener(this);

        shadowToolButton = (ImageView) findViewById(R.id.shadowToolButton);
        shadowToolButton.setOnClickListener(this);


        // The view with id toolLayout goes into textTabLayout, not into the field named
        // toolLayout, which initViews fills from back_Option. The toolLayout case in onClick
        // therefore refers to this view.
        textTabLayout = (LinearLayout) findViewById(R.id.toolLayout);
        textTabLayout.setOnClickListener(this);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        stickerCenter = new PointF();


        /*---------------- Fonts Library -------------*/
         ArrayList<FontItem> fontItems = TextStyles.getFontItems(getApplicationContext());
         FontListener fontListener = new FontListener(MainStart.this);
         fontAdapter = new FontAdapter(fontItems, this, fontListener);
         stickerList.setAdapter(fontAdapter);
         stickerList.setHasFixedSize(true);
         stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


      /*---------------- Filter Card Library -------------*/
         ArrayList<ColorItem> filterItems = TextStyles.getTextColors();
         FilterItemListener filterItemListener=new FilterItemListener();
         filterAdapter = new FilterAdapter(filterItems, this, filterItemListener);
         filterList.setAdapter(filterAdapter);
         filterList.setHasFixedSize(true);
         filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


      /*---------------- Shadow Color Library -------------*/
         ArrayList<ColorItem> colorItems = TextStyles.getEffectColors();
         ShadowColorListener shadowColorListener=new ShadowColorListener();
         shadowColorAdapter = new ColorAdapter(colorItems, this, shadowColorListener);
         shadowColorList.setAdapter(shadowColorAdapter);
         shadowColorList.setHasFixedSize(true);
         shadowColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


       /*---------------- Neon Color Library -------------*/
         ArrayList<ColorItem> colorItemsNew = TextStyles.getEffectColors();
         NeonColorListener neonColorListener=new NeonColorListener();
         neonAdapter = new ColorAdapter(colorItemsNew, this, neonColorListener);
         neonColorList.setAdapter(neonAdapter);
         neonColorList.setHasFixedSize(true);
         neonColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


         // StickerListener reads filterAdapter, fontAdapter, shadowColorAdapter and neonAdapter on
         // touch, so all four are assigned above before the listener goes in.
         stickerView.setOnStickerOperationListener(new StickerListener());



       /*----------------Single Texture Filter*/

        filterBuilder = new FilterBuilder();
        // names is reached through the instance and filters through the class, so filters is
        // static and lives as long as the class. If it starts empty, the 33 types added below take
        // indices 0 to 32 in this order, and the filterOption cases in onClick depend on that. A
        // second onCreate appends 33 more after them and leaves indices 0 to 32 unchanged.
        filterBuilder.names.add("1977");
        FilterBuilder.filters.add(FilterType.I_1977);
        filterBuilder.names.add("Amaro");
        FilterBuilder.filters.add(FilterType.I_AMARO);
        filterBuilder.names.add("Brannan");
        FilterBuilder.filters.add(FilterType.I_BRANNAN);
        filterBuilder.names.add("Earlybird");
        FilterBuilder.filters.add(FilterType.I_EARLYBIRD);
        filterBuilder.names.add("Hefe");
        FilterBuilder.filters.add(FilterType.I_HEFE);
        filterBuilder.names.add("Hudson");
        FilterBuilder.filters.add(FilterType.I_HUDSON);
        filterBuilder.names.add("Inkwell");
        FilterBuilder.filters.add(FilterType.I_INKWELL);
        filterBuilder.names.add("Lomo");
        FilterBuilder.filters.add(FilterType.I_LOMO);
        filterBuilder.names.add("LordKelvin");
        FilterBuilder.filters.add(FilterType.I_LORDKELVIN);
        filterBuilder.names.add("Nashville");
        FilterBuilder.filters.add(FilterType.I_NASHVILLE);
        filterBuilder.names.add("Rise");
        FilterBuilder.filters.add(FilterType.I_RISE);
        filterBuilder.names.add("Sierra");
        FilterBuilder.filters.add(FilterType.I_SIERRA);
        filterBuilder.names.add("sutro");
        FilterBuilder.filters.add(FilterType.I_SUTRO);
        filterBuilder.names.add("Toaster");
        FilterBuilder.filters.add(FilterType.I_TOASTER);
        filterBuilder.names.add("Valencia");
        FilterBuilder.filters.add(FilterType.I_VALENCIA);
        filterBuilder.names.add("Walden");
        FilterBuilder.filters.add(FilterType.I_WALDEN);
        filterBuilder.names.add("Xproll");
        FilterBuilder.filters.add(FilterType.I_XPROII);
        // From Contrast on, the entries take indices 17 to 32. The filterOption buttons draw from
        // this range and pass over 18 (Brightness) and 22 (Lookup).
        filterBuilder.names.add("Contrast");
        FilterBuilder.filters.add(FilterType.CONTRAST);
        filterBuilder.names.add("Brightness");
        FilterBuilder.filters.add(FilterType.BRIGHTNESS);
        filterBuilder.names.add("Sepia");
        FilterBuilder.filters.add(FilterType.SEPIA);
        filterBuilder.names.add("Vignette");
        FilterBuilder.filters.add(FilterType.VIGNETTE);
        filterBuilder.names.add("ToneCurve");
        FilterBuilder.filters.add(FilterType.TONE_CURVE);
        filterBuilder.names.add("Lookup");
        FilterBuilder.filters.add(FilterType.LOOKUP_AMATORKA);
        filterBuilder.names.add("SOBEL_EDGE_DETECTION");
        FilterBuilder.filters.add(FilterType.SOBEL_EDGE_DETECTION);
        filterBuilder.names.add("SHARPEN");
        FilterBuilder.filters.add(FilterType.SHARPEN);
        filterBuilder.names.add("GRAYSCALE");
        FilterBuilder.filters.add(FilterType.GRAYSCALE);
        filterBuilder.names.add("FILTER_GROUP");
        FilterBuilder.filters.add(FilterType.FILTER_GROUP);
        filterBuilder.names.add("Posterize");
        FilterBuilder.filters.add(FilterType.POSTERIZE);
        filterBuilder.names.add("Invert");
        FilterBuilder.filters.add(FilterType.INVERT);
        filterBuilder.names.add("Hue");
        FilterBuilder.filters.add(FilterType.HUE);
        filterBuilder.names.add("Monochrome");
        FilterBuilder.filters.add(FilterType.MONOCHROME);
        filterBuilder.names.add("Emboss");
        FilterBuilder.filters.add(FilterType.EMBOSS);
        filterBuilder.names.add("Highlight Shadow");
        FilterBuilder.filters.add(FilterType.HIGHLIGHT_SHADOW);

        // All fourteen filter buttons are handled in onClick, and each applies one fixed entry of
        // FilterBuilder.filters to sourceBitmap.
        findViewById(R.id.filterOption1).setOnClickListener(this);
        findViewById(R.id.filterOption2).setOnClickListener(this);
        findViewById(R.id.filterOption3).setOnClickListener(this);
        findViewById(R.id.filterOption4).setOnClickListener(this);
        findViewById(R.id.filterOption5).setOnClickListener(this);
        findViewById(R.id.filterOption6).setOnClickListener(this);
        findViewById(R.id.filterOption7).setOnClickListener(this);
        findViewById(R.id.filterOption8).setOnClickListener(this);
        findViewById(R.id.filterOption9).setOnClickListener(this);
        findViewById(R.id.filterOption10).setOnClickListener(this);
        findViewById(R.id.filterOption11).setOnClickListener(this);
        findViewById(R.id.filterOption12).setOnClickListener(this);
        findViewById(R.id.filterOption13).setOnClickListener(this);
        findViewById(R.id.filterOption14).setOnClickListener(this);

        /*Sub Layout*/
        shadowTabLayout= (LinearLayout) findViewById(R.id.shadowTabLayout);
        settingsTabLayout = (LinearLayout) findViewById(R.id.settingsTabLayout);
        tabButton = (ImageView) findViewById(R.id.tabButton);
        tabButton.setOnClickListener(this);
        colorTabLayout= (LinearLayout) findViewById(R.id.colorTabLayout);
        colorTabLayout.setOnClickListener(this);
        plusFilterBtn = (ImageView) findViewById(R.id.plusFilterBtn);
        plusFilterBtn.setOnClickListener(this);
        filterTabLayout = (LinearLayout) findViewById(R.id.filterTabLayout);
        filterTabLayout.setOnClickListener(this);
        fontTabLayout = (LinearLayout) findViewById(R.id.fontTabLayout);
        fontTabLayout.setOnClickListener(this);
        toolButton = (ImageView) findViewById(R.id.toolButton);
        toolButton.setOnClickListener(this);
        shapeTabLayout = (LinearLayout) findViewById(R.id.shapeTabLayout);
        shapeTabLayout.setOnClickListener(this);
        blendTab = (LinearLayout) findViewById(R.id.blendTab);
        blendTab.setOnClickListener(this);
        colorShapeBtn = (ImageView) findViewById(R.id.colorShapeBtn);
        colorShapeBtn.setOnClickListener(this);
        blendTabLayout = (LinearLayout) findViewById(R.id.blendTabLayout);
        blendTabLayout.setOnClickListener(this);

        filterIndicator1 = (ImageView) findViewById(R.id.filterIndicator1);
        filterIndicator2 = (ImageView) findViewById(R.id.filterIndicator2);
        filterIndicator3 = (ImageView) findViewById(R.id.filterIndicator3);
        filterIndicator4 = (ImageView) findViewById(R.id.filterIndicator4);
        filterIndicator5 = (ImageView) findViewById(R.id.filterIndicator5);
        filterIndicator6 = (ImageView) findViewById(R.id.filterIndicator6);
        filterIndicator7 = (ImageView) findViewById(R.id.filterIndicator7);
        filterIndicator8 = (ImageView) findViewById(R.id.filterIndicator8);
        filterIndicator9 = (ImageView) findViewById(R.id.filterIndicator9);
        filterIndicator10 = (ImageView) findViewById(R.id.filterIndicator10);
        filterIndicator11 = (ImageView) findViewById(R.id.filterIndicator11);
        filterIndicator12 = (ImageView) findViewById(R.id.filterIndicator12);
        filterIndicator13 = (ImageView) findViewById(R.id.filterIndicator13);
        filterIndicator14 = (ImageView) findViewById(R.id.filterIndicator14);


        // FilterProcessor is built with this activity, and onlyFilter is pointed at sourceBitmap
        // as well, so the processor starts from the unfiltered photo.
        filterProcessor = new FilterProcessor(this);

        // update the filterprocessor with the new image
        filterProcessor.renderer.setImageBitmap(sourceBitmap, false);
        filterProcessor.requestRender();
        filterProcessor.onlyFilter = sourceBitmap;


        resultImageView = (ImageView) findViewById(R.id.previewImg);
        // This is a second name for sourceBitmap, not a copy.
        originalBitmap = sourceBitmap;

        try {
            // Draws sourceBitmap into a bitmap of the same size and config through a clamped
            // BitmapShader, limited to a rounded rectangle with 80-pixel corner radii, so the
            // corners are left unpainted. For a 400 x 300 photo the straight top edge runs from x
            // 80 to 320 and the side edges from y 80 to 220. The radius is in bitmap pixels, so
            // the rounding looks smaller on larger photos. If any step throws, the toast shows and
            // resultImageView is not given the new bitmap.
            resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

            Canvas canvas = new Canvas(resultBitmap);

            Paint paint = new Paint();

            paint.setAntiAlias(true);

            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float width = originalBitmap.getWidth(), height = originalBitmap.getHeight();
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, width, height), 80.0f, 80.0f, paint);

            resultImageView.setImageBitmap(resultBitmap);

        }
        catch (Exception exc) {

            Toast.makeText(MainStart.this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }

         resultImageView.setOnClickListener(new ResetImageClickListener(MainStart.this));

        /*Sub Layout for Blend*/
        blendRecycler = (RecyclerView) findViewById(R.id.blendRecycler);
        textureRecycler = (RecyclerView) findViewById(R.id.textureRecycler);

        // blendRecycler shows textureAdapterBase, and its picks are read by an OptionPicker touch
        // listener built with a MainStartCallback. textureRecycler shows textureAdapter over the
        // items of a TextureItem, and its events go to adapterListener.
        TextureItem textureItem = new TextureItem(MainStart.this);

        textureAdapterBase = new TextureAdapterBase(MainStart.this);

        if (adapterListener == null) {
            adapterListener = new TextureAdapterListener(this);
        }
        List<TextureItem> textureItems = textureItem.items;
        textureAdapter = new TextureAdapter(MainStart.this, adapterListener, textureItems);

        blendRecycler.setAdapter(textureAdapterBase);
        textureRecycler.setAdapter(textureAdapter);

        blendRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textureRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        blendRecycler.setHasFixedSize(true);
        textureRecycler.setHasFixedSize(true);

        blendRecycler.addOnItemTouchListener(new OptionPicker(MainStart.this, new MainStartCallback(MainStart.this)));

        editLayout.setOnClickListener(new ShareImageClickListener(
                this));

    }





    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // Looks up the editor views and registers this activity as their click listener. It then
        // shows sourceBitmap in previewImage and sets the sticker container's gravity from the
        // chosen frame.
        canvasFrame = (FrameLayout) findViewById(R.id.canvasFrame);
        frameImage = (ImageView) findViewById(R.id.frameImage);
        closeButton = findViewById(R.id.closeButton);
        adjustLayout = (LinearLayout) findViewById(R.id.adjustOptions);
        textLayout = (LinearLayout) findViewById(R.id.textOption);
        toolLayout = (LinearLayout) findViewById(R.id.back_Option);
        titleText = (TextView) findViewById(R.id.titleText);
        shadowText = (TextView) findViewById(R.id.shadowText);
        outlineText = (TextView) findViewById(R.id.outlineText);
        sizeText = (TextView) findViewById(R.id.sizeText);
        brightnessButton = (ImageView) findViewById(R.id.brightnessButton);
        addTextButton = (ImageView) findViewById(R.id.addTextButton);
        textureButton = (ImageView) findViewById(R.id.textureButton);
        colorButton = (ImageView) findViewById(R.id.colorButton);
        brightnessSeekBar = (SeekBar) findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = (SeekBar) findViewById(R.id.contrastSeekBar);
        saturationSeekBar = (SeekBar) findViewById(R.id.saturationSeekBar);
        sizeSeekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        previewImage = (ImageView) findViewById(R.id.previewImage);

        canvasFrame.setOnClickListener(this);
        adjustLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        toolLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        textureButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        brightnessSeekBar.setOnClickListener(this);
        contrastSeekBar.setOnClickListener(this);
        saturationSeekBar.setOnClickListener(this);
        sizeSeekBar.setOnClickListener(this);
        titleText.setOnClickListener(this);
        shadowText.setOnClickListener(this);
        outlineText.setOnClickListener(this);
        sizeText.setOnClickListener(this);


        // previewImage starts with the unfiltered photo, and filter taps and setPreviewBitmap
        // replace it later.
        previewImage.setImageBitmap(sourceBitmap);


        // Frames 0, 2, 7, 9, 10 and 14 place the sticker container on the right; 1, 3, 4, 6, 11,
        // 12 and 13 on the left; 5 and 8 in the centre. Any other index keeps the gravity from the
        // layout file. Each case fetches the params, changes the gravity and passes them back
        // through setLayoutParams so the change takes effect on the next layout pass. A parent
        // that is not a FrameLayout makes the cast throw.
        switch (mFrameList.selected) {
            case 0:
                //right
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
            case 1:

                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 2:
                //right
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
            case 3:
                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 4:
                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 5:
                //center
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.CENTER;
                stickerContainer.setLayoutParams(params);
                break;
            case 6:
                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 7:
                //right
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
            case 8:
                //center
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.CENTER;
                stickerContainer.setLayoutParams(params);
                break;
            case 9:
                //right
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
            case 10:
                //right
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
            case 11:

                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 12:
                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 13:
                //left
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.LEFT;
                stickerContainer.setLayoutParams(params);
                break;
            case 14:
                //right
                params = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
                params.gravity = Gravity.RIGHT;
                stickerContainer.setLayoutParams(params);
                break;
        }


        // stickerResIds starts empty from its field initializer, so after the first call it holds
        // exactly these twenty ids, position 0 being sticker_1 and position 19 sticker_20.
        stickerResIds.add(R.drawable.sticker_1);
        stickerResIds.add(R.drawable.sticker_2);
        stickerResIds.add(R.drawable.sticker_3);
        stickerResIds.add(R.drawable.sticker_4);
        stickerResIds.add(R.drawable.sticker_5);
        stickerResIds.add(R.drawable.sticker_6);
        stickerResIds.add(R.drawable.sticker_7);
        stickerResIds.add(R.drawable.sticker_8);
        stickerResIds.add(R.drawable.sticker_9);
        stickerResIds.add(R.drawable.sticker_10);
        stickerResIds.add(R.drawable.sticker_11);
        stickerResIds.add(R.drawable.sticker_12);
        stickerResIds.add(R.drawable.sticker_13);
        stickerResIds.add(R.drawable.sticker_14);
        stickerResIds.add(R.drawable.sticker_15);
        stickerResIds.add(R.drawable.sticker_16);
        stickerResIds.add(R.drawable.sticker_17);
        stickerResIds.add(R.drawable.sticker_18);
        stickerResIds.add(R.drawable.sticker_19);
        stickerResIds.add(R.drawable.sticker_20);



        // previewImage and canvasFrame each get a deselect touch listener built with this
        // activity, attached after all views and the preview bitmap are in place.
        previewImage.setOnTouchListener(new TouchDeselectListener(MainStart.this));
        canvasFrame.setOnTouchListener(new TouchDeselectBackupListener(MainStart.this));
    }

    /**
     * With force set, a text sticker is always added; without it, one is added only while the
     * sticker view holds no stickers at all. overlayText is reset to the prompt in both cases,
     * even when nothing is added.
     */
    public final void addText(boolean force) {
        overlayText = "Double taps to edit !";
        if (force || stickerView.getStickerCount() == 0) {
            StickerItem textSticker = new StickerItem(this);
            textSticker.text = overlayText;
            textSticker.resizeText();
            // Index 10 is used both to load the typeface and as fontIndex, so touching this
            // sticker later highlights position 10 in fontAdapter. TextStyles.fontPaths must hold
            // at least 11 entries.
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextStyles.fontPaths[10]);
            textSticker.fontIndex = 10;
            textSticker.textPaint.setTypeface(typeface);
            stickerView.addSticker(textSticker);
            stickerView.invalidateStickers();
        }
    }

    /**
     * The visibility changes take effect at once, and the animations only fade the change in and
     * out. The fade-in starts 250 ms after the fade-out begins. The hidden view is set last, so
     * passing the same view as both arguments leaves it GONE.
     */
    public void switchViews(View viewToHide, View viewToShow) {
        viewToHide.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mAnimation.setStartOffset(250);
        viewToShow.startAnimation(mAnimation);
        viewToShow.setVisibility(View.VISIBLE);
        viewToHide.setVisibility(View.GONE);
    }

    public void loadFrameTexture(int frameTextureID) {
        // IDs 0 to 14 select m_f00 to m_f14. Any other value keeps whatever textureBitmap held from
        // the previous call, and before the first call that is null.
        switch (frameTextureID) {
            case 0:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f00);
                break;
            case 1:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f01);
                break;
            case 2:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f02);
                break;
            case 3:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f03);
                break;
            case 4:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f04);
                break;
            case 5:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f05);
                break;
            case 6:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f06);
                break;
            case 7:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f07);
                break;
            case 8:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f08);
                break;
            case 9:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f09);
                break;
            case 10:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f10);
                break;
            case 11:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f11);
                break;
            case 12:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f12);
                break;
            case 13:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f13);
                break;
            case 14:
                textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_f14);
                break;
        }

        // maskBitmap takes the same reference as sourceBitmap, so the result is the size of the
        // photo. textureBitmap must be non-null by this point, which means the first call has to
        // pass an id from 0 to 14.
        maskBitmap = sourceBitmap;
        Bitmap bmResult = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bmResult);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps what is already on the canvas (textureBitmap) and scales it by the alpha of
        // what is drawn next (maskBitmap). The frame texture therefore shows only where
        // sourceBitmap is opaque. The output takes its size from sourceBitmap, and the texture is
        // drawn unscaled at the origin. With an 800 x 600 source and a 1000 x 1000 texture, only
        // the texture's top-left 800 x 600 survives. A smaller texture leaves the remainder
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The texture is drawn first with no paint, onto the new empty bitmap, so the DST_IN pass
        // that follows has it as the destination.
        tempCanvas.drawBitmap(textureBitmap, 0, 0, null);
        tempCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);
        frameImage.setImageBitmap(bmResult);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id. Ids without a case do nothing.
        switch (view.getId()) {

            // Moves from toolLayout to the slider panel and opens it on the brightness slider. The
            // other three sliders are hidden, and titleText becomes the highlighted tab while the
            // other labels return to the plain colour and no background.
            case R.id.brightnessButton:
                switchViews(toolLayout,adjustLayout);
                sizeSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                // The saved value is restored before the new listener is attached, so any callback
                // that setProgress triggers goes to whichever listener was already on the bar, if
                // any.
                brightnessSeekBar.setProgress(brightnessProgress);
                UrlBuilder.setTextColor(MainStart.this, R.color.md_indigo_800, titleText);
                titleText.setBackground(getResources().getDrawable(R.drawable.pressed_round_button));
                shadowText.setBackground(null);
                outlineText.setBackground(null);
                sizeText.setBackground(null);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, shadowText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, outlineText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, sizeText);
                brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(MainStart.this));
                break;
            // Always adds a new text sticker, because force is true, after moving from toolLayout
            // to mainToolbar.
            case R.id.addTextButton:
                switchViews(toolLayout,mainToolbar);
                addText(true);
                break;
            case R.id.textureButton:
                // A new dialog and adapter are built on every tap. The grid shows stickerResIds in
                // insertion order, so grid positions follow the sticker_1 to sticker_20 order set
                // in initViews.
                final Dialog stickerDialog = new Dialog(MainStart.this,R.style.StickerDialogTheme);
                stickerDialog.setContentView(R.layout.imogit);

                GridView gridView = (GridView) stickerDialog.findViewById(R.id.grid_view);
                ImageGridAdapter adapter = new ImageGridAdapter(MainStart.this, stickerResIds);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new StickerAddItemListener(MainStart.this, stickerDialog));

                stickerDialog.show();

                break;
            case R.id.colorButton:
                switchViews(toolLayout,shadowTabLayout);
                break;
            // This case builds the same slider UI as brightnessButton, but it does not switch
            // layouts.
            case R.id.titleText:
                sizeSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setProgress(brightnessProgress);
                UrlBuilder.setTextColor(MainStart.this, R.color.md_indigo_800, titleText);
                titleText.setBackground(getResources().getDrawable(R.drawable.pressed_round_button));
                shadowText.setBackground(null);
                outlineText.setBackground(null);
                sizeText.setBackground(null);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, shadowText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, outlineText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, sizeText);
                brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(MainStart.this));
                break;
            // The tab labels do not name their slider: shadowText selects saturation, outlineText
            // selects contrast, and sizeText selects the size slider driven by
            // OpacitySeekListener. Each case follows the same steps, showing one bar, restoring
            // its saved progress, highlighting its label and attaching a fresh listener.
            case R.id.shadowText:
                saturationSeekBar.setProgress(saturationProgress);
                sizeSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setVisibility(View.GONE);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, titleText);
                UrlBuilder.setTextColor(MainStart.this, R.color.md_indigo_800, shadowText);
                shadowText.setBackground(getResources().getDrawable(R.drawable.pressed_round_button));
                titleText.setBackground(null);
                outlineText.setBackground(null);
                sizeText.setBackground(null);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, outlineText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, sizeText);
                saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekListener(MainStart.this));
                break;
            case R.id.outlineText:
                sizeSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.VISIBLE);
                saturationSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setProgress(contrastProgress);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, titleText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, shadowText);
                UrlBuilder.setTextColor(MainStart.this, R.color.md_indigo_800, outlineText);
                outlineText.setBackground(getResources().getDrawable(R.drawable.pressed_round_button));
                shadowText.setBackground(null);
                titleText.setBackground(null);
                sizeText.setBackground(null);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, sizeText);
                contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(MainStart.this));
                break;
            // sizeSeekBar is paired with OpacitySeekListener, and the value restored here is
            // sizeProgress.
            case R.id.sizeText:
                sizeSeekBar.setVisibility(View.VISIBLE);
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                sizeSeekBar.setProgress(sizeProgress);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, titleText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, shadowText);
                UrlBuilder.setTextColor(MainStart.this, R.color.text_color, outlineText);
                UrlBuilder.setTextColor(MainStart.this, R.color.md_indigo_800, sizeText);
                sizeText.setBackground(getResources().getDrawable(R.drawable.pressed_round_button));
                shadowText.setBackground(null);
                outlineText.setBackground(null);
                titleText.setBackground(null);
                sizeSeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(MainStart.this));
                break;
            // The way back from the slider panel to toolLayout, the reverse of the move
            // brightnessButton makes.
            case R.id.closeButton:
                switchViews(adjustLayout,toolLayout);
                break;
            // These cases pair up as forward and back moves around shadowTabLayout.
            // filterTabLayout opens colorTabLayout and plusFilterBtn returns; shapeTabLayout opens
            // fontTabLayout and toolButton returns; blendTabLayout opens blendTab and
            // colorShapeBtn returns. tabButton leaves shadowTabLayout for toolLayout, and
            // colorButton comes back.
            case R.id.filterTabLayout:
                switchViews(shadowTabLayout,colorTabLayout);
                break;
            case R.id.shapeTabLayout:
                switchViews(shadowTabLayout,fontTabLayout);
                break;
            case R.id.blendTabLayout:
                switchViews(shadowTabLayout,blendTab);
                break;
            case R.id.toolButton:
                switchViews(fontTabLayout,shadowTabLayout);
                break;
            case R.id.tabButton:
                switchViews(shadowTabLayout,toolLayout);
                break;
            case R.id.plusFilterBtn:
                switchViews(colorTabLayout,shadowTabLayout);
                break;
            case R.id.colorShapeBtn:
                switchViews(blendTab,shadowTabLayout);
                break;
            // closeImage and textToolLayout form a pair: textToolLayout opens settingsTabLayout
            // from toolLayout, and closeImage goes back.
            case R.id.closeImage:
                switchViews(settingsTabLayout,toolLayout);
                break;
            case R.id.textToolLayout:
                switchViews(toolLayout,settingsTabLayout);
                break;

            /*New_Menu*/
            case R.id.rotateButton:
                // Each of these buttons hides one sub-panel and shows mainToolbar, undoing an
                // opener further down. rotateButton closes rotateTabLayout (opened by the
                // toolLayout id), flipButton closes overlayTabLayout (layoutTabLayout),
                // textureToggle closes maskTabLayout (sizeTabLayout), layerButton closes
                // effectTabLayout (styleTab), and shadowToolButton closes textureTabLayout
                // (flipTabLayout).
                switchViews(rotateTabLayout,mainToolbar);
                break;
            case R.id.flipButton:
                switchViews(overlayTabLayout,mainToolbar);
                break;
            case R.id.alignButton:
                // The reverse of the move that addTextButton and StickerListener.onStickerClicked
                // make from toolLayout to mainToolbar.
                switchViews(mainToolbar,toolLayout);
                break;
            case R.id.textureToggle:
                switchViews(maskTabLayout,mainToolbar);
                break;
            case R.id.layerButton:
                switchViews(effectTabLayout,mainToolbar);
                break;
            case R.id.shadowToolButton:
                switchViews(textureTabLayout,mainToolbar);
                break;

            case R.id.styleTab:
                switchViews(mainToolbar,effectTabLayout);
                break;

            case R.id.alignLeftTab:
                // ALIGN_NORMAL is the start side of the text, which is the left for left-to-right
                // text, ALIGN_CENTER is centred, and ALIGN_OPPOSITE is the end side. resizeText is
                // called after each change, as after every other text-style change here.
                if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                    selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                    selectedTextSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    selectedTextSticker.resizeText();
                    stickerView.invalidate();
                }
                break;
            case R.id.alignCenterTab:
                if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                    selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                    selectedTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    selectedTextSticker.resizeText();
                    stickerView.invalidate();
                }
                break;
            case R.id.alignRightTab:
                // Unlike the left and centre cases, the break sits inside the if. Only when there
                // is no text sticker does control reach the panel switch below.
                if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                    selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                    selectedTextSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    selectedTextSticker.resizeText();
                    stickerView.invalidate();
                    break;
                }
                // without a text sticker this opens the texture tab
                switchViews(mainToolbar,textureTabLayout);
                break;

            case R.id.layoutTabLayout:
                switchViews(mainToolbar,overlayTabLayout);
                break;

            case R.id.flipTabLayout:
                switchViews(mainToolbar,textureTabLayout);
                break;

            case R.id.sizeTabLayout:
                switchViews(mainToolbar,maskTabLayout);
                break;

            case R.id.toolLayout:
                switchViews(mainToolbar,rotateTabLayout);
                break;

            /*Filters*/
            case R.id.filterOption1: // Contrast
                try {
                    // Each filter case renders sourceBitmap, not the current preview, so filters
                    // do not stack and a later tap replaces the earlier result. Index 17 is the
                    // Contrast entry of the static FilterBuilder.filters. The indicators update
                    // only after setImageBitmap returns, so when the render throws, the catch
                    // leaves both the preview and the indicators as they were.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(17))));
                    filterIndicator1.setVisibility(View.VISIBLE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption2: // Sepia
                try {
                    // Index 19 is the Sepia entry; 18 (Brightness) is passed over.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(19))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.VISIBLE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption3: // Vignette
                try {
                    // Index 20 is the Vignette entry, the one after Sepia.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(20))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.VISIBLE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption4: // Tone curve
                try {
                    // Index 21 is the Tone curve entry.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(21))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.VISIBLE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption5: // Sobel edge detection
                try {
                    // Index 23 passes over 22, the Lookup entry, and selects Sobel edge detection.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(23))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.VISIBLE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption6: // Sharpen
                try {
                    // From here the indices run one per button: filterOption6 to filterOption14
                    // use 24 to 32, the entries from SHARPEN to HIGHLIGHT_SHADOW in the order
                    // added in onCreate.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(24))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.VISIBLE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption7: // Grayscale
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(25))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.VISIBLE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption8: // Filter group
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(26))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.VISIBLE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);


                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption9: // Posterize
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(27))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.VISIBLE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);


                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption10: // Invert
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(28))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.VISIBLE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption11: // Hue
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(29))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.VISIBLE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption12: // Monochrome
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(30))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.VISIBLE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption13: // Emboss
                try {
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(31))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.VISIBLE);
                    filterIndicator14.setVisibility(View.GONE);

                }
                catch (Exception exc) {

                }
                break;
            case R.id.filterOption14: // Highlight shadow
                try {
                    // Index 32 is the last entry added in onCreate, so FilterBuilder.filters must
                    // hold at least 33 items, or get throws and the catch ends the case with
                    // nothing changed.
                    previewImage.setImageBitmap(filterProcessor.getBitmapWithFilterApplied(sourceBitmap, FilterEngine.createFilter(FilterBuilder.filters.get(32))));
                    filterIndicator1.setVisibility(View.GONE);
                    filterIndicator2.setVisibility(View.GONE);
                    filterIndicator3.setVisibility(View.GONE);
                    filterIndicator4.setVisibility(View.GONE);
                    filterIndicator5.setVisibility(View.GONE);
                    filterIndicator6.setVisibility(View.GONE);
                    filterIndicator7.setVisibility(View.GONE);
                    filterIndicator8.setVisibility(View.GONE);
                    filterIndicator9.setVisibility(View.GONE);
                    filterIndicator10.setVisibility(View.GONE);
                    filterIndicator11.setVisibility(View.GONE);
                    filterIndicator12.setVisibility(View.GONE);
                    filterIndicator13.setVisibility(View.GONE);
                    filterIndicator14.setVisibility(View.VISIBLE);

                }
                catch (Exception exc) {

                }
                break;




        }
    }

    /**
     * Sets the selected text sticker's font to TextStyles.fontPaths[styleIndex] and stores
     * styleIndex as fontIndex, so fontAdapter highlights it on the next touch. v is not read.
     * Nothing happens when the current sticker is not a StickerItem. styleIndex must be a valid
     * index into fontPaths, and the typeface is loaded from assets again on every call.
     */
    public final void applyTextStyle(View v, int styleIndex) {

        if (stickerView.getCurrentSticker() instanceof StickerItem) {
            selectedTextSticker = (StickerItem) stickerView.getCurrentSticker();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextStyles.fontPaths[styleIndex]);
            selectedTextSticker.fontIndex = styleIndex;
            selectedTextSticker.textPaint.setTypeface(typeface);
            selectedTextSticker.resizeText();
            stickerView.invalidate();
        }


    }

    /**
     * Opens a text editing dialog prefilled with overlayText, with the cursor after the last
     * character. It reads overlayText rather than the tapped sticker, so right after addText it
     * shows the default prompt. Cancel goes to DialogCancelListener and OK to
     * StickerTextConfirmListener, which get the dialog and, for OK, the EditText. A tap outside
     * the dialog also cancels it.
     */
    public void showTextEditDialog() {
        final Dialog dialog = new Dialog(this, R.style.TextDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.textedit_dialog);
        // The window animation is set through the attributes before show(), so it applies when the
        // dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        if (overlayText == null) {
            overlayText = "Double taps to edit !";
        }

        final EditText editText = (EditText) dialog.findViewById(R.id.textEdit);
        final Button okButton = (Button) dialog.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        TextView dialogTitle =  (TextView) dialog.findViewById(R.id.dialogTitle);

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "f33_angelline.ttf");
        dialogTitle.setTypeface(myCustomFont);
        editText.setText(overlayText);
        editText.setSelection(editText.getText().length());

        cancelButton.setOnClickListener(new DialogCancelListener(
                MainStart.this, dialog));

        okButton.setOnClickListener(new StickerTextConfirmListener(
                MainStart.this, editText, dialog));


        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Sets a text sticker's shadow colour from the effect colour list and records the index, so
     * onStickerTouchedDown can restore the shadow picker's highlight.
     */
    class ShadowColorListener implements ColorAdapter.ColorListener {
        public ShadowColorListener() {
        }

        @Override
        public void onColorSelected(View v, int index) {
            if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                int color = getResources().getColor(TextStyles.getEffectColors().get(index).colorRes);
                selectedTextSticker.shadowColorIndex = index;
                // Radius 1 with a 1-pixel offset to the right and down gives a thin drop shadow. A
                // Paint holds only one shadow layer, so this replaces any neon glow set by
                // NeonColorListener, and the reverse is also true, while both indices stay stored
                // on the sticker.
                selectedTextSticker.textPaint.setShadowLayer(1.0F, 1.0F, 1.0F, color);
                selectedTextSticker.resizeText();
                stickerView.invalidate();
            }
        }

    }


    public class FilterItemListener implements FilterAdapter.FilterItemListener {
        public FilterItemListener() {
        }

        @Override
        public void onColorSelected(View v, int index) {
            // The same as ShadowColorListener, for the text colour from TextStyles.getTextColors().
            if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                int color = getResources().getColor(TextStyles.getTextColors().get(index).colorRes);
                // colorIndex is the value that onStickerTouchedDown copies into
                // filterAdapter.selectedPosition.
                selectedTextSticker.colorIndex = index;
                selectedTextSticker.textPaint.setColor(color);
                selectedTextSticker.resizeText();
                stickerView.invalidate();
            }
        }



    }



    /**
     * A static entry point for callers that hold a MainStart, passing straight to
     * saveBitmapToGallery.
     */
    public static void saveImage(MainStart start, Bitmap editedBitmap) {
        start.saveBitmapToGallery(editedBitmap);
    }

    /**
     * The folder sits under the external storage root and is named by AppConfig.folderName. File
     * names have one-second resolution, so two saves in the same second write the same file, and
     * the later one replaces the earlier. AppConfig.imagePath is set before the write, so it
     * names the file even if writing fails.
     */
    public final void saveBitmapToGallery(Bitmap finalBitmap) {
        File storageDir = Environment.getExternalStorageDirectory();
        File myDir = new File(storageDir.getAbsolutePath() + "/" + AppConfig.folderName);
        myDir.mkdirs();
        // The name is eight date digits, an underscore and six time digits, taken from the device
        // clock in the default time zone, then .jpg is added.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = UrlBuilder.concat(timestamp, ".jpg");
        File file = new File(myDir, fname);
        file.renameTo(file);

        // uri is used only for the debug log. AppConfig.imagePath is the plain file path that the
        // media scan below receives.
        String uri = "file://" + storageDir.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        AppConfig.imagePath = storageDir.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        Log.d("cache uri=",uri);

        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG keeps no alpha channel, so transparent areas of the bitmap do not survive.
            // Quality 100 is the highest setting. The "Image Saved" toast appears only when
            // compress, flush and close all return without throwing; a failure shows "Image not saved".
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(MainStart.this, "Image Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainStart.this, "Image not saved", Toast.LENGTH_SHORT).show();
        }

        // The scan runs whether or not the write succeeded, on AppConfig.imagePath, and
        // MediaScanListener is built with this activity.
        MediaScannerConnection.scanFile(MainStart.this, new String[]{AppConfig.imagePath}, null,
                new MediaScanListener(MainStart.this));

    }

    /**
     * Sets a text sticker's neon glow colour from the effect colour list and records the index for
     * the neon picker's highlight.
     */
    class NeonColorListener implements ColorAdapter.ColorListener {
        public NeonColorListener() {
        }

        @Override
        public void onColorSelected(View v, int index) {
            if (stickerView.getCurrentSticker() instanceof  StickerItem) {
                selectedTextSticker = (StickerItem)stickerView. getCurrentSticker();
                int color = getResources().getColor(TextStyles.getEffectColors().get(index).colorRes);
                selectedTextSticker.neonColorIndex = index;
                // Radius 8 with no offset spreads the colour evenly around the glyphs as a glow.
                // It replaces any shadow set by ShadowColorListener on the same paint.
                selectedTextSticker.textPaint.setShadowLayer(8.0F, 0.0F, 0.0F, color);
                selectedTextSticker.resizeText();
                stickerView.invalidate();
            }

        }

    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }



    /**
     * Keeps the editor in step with the sticker view. A touch syncs the colour and font pickers, a
     * drag or zoom records the sticker's centre, a single tap can move panels, and a double tap
     * opens the text editor.
     */
    public class StickerListener implements StickerViewText.OnStickerOperationListener {

        @Override
        public void onStickerAdded(Sticker sticker) {
            Log.d("", "onStickerAdded");
        }

        @Override
        public void onStickerClicked(Sticker sticker) {

            Log.d("", "onStickerClicked");
            // The switch happens only while toolLayout is visible, so a tap on a sticker moves
            // from toolLayout to mainToolbar and leaves other panels as they are.
            if (toolLayout.getVisibility()==View.VISIBLE) {
                switchViews(toolLayout,mainToolbar);
            }
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {

            Log.d("", "onStickerDeleted");
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {

            Log.d("", "onStickerDragFinished");
            // The centre is taken from the bounding rectangle once the drag ends, so stickerCenter
            // does not follow the sticker while it moves.
            RectF r = sticker.getBoundRect();
            stickerCenter.x = r.centerX();
            stickerCenter.y = r.centerY();
        }

        @Override
        public void onStickerTouchedDown(Sticker sticker) {

            Log.d(" ", "onStickerTouchedDown");
            // For text stickers, each of the four pickers has its highlight moved to the index
            // stored on the sticker, and notifyDataSetChanged rebinds the whole list. Other
            // stickers leave the highlights where they were.
            if (sticker instanceof StickerItem) {
                StickerItem textSticker = (StickerItem) sticker;

                filterAdapter.selectedPosition = textSticker.colorIndex;
                filterAdapter.notifyDataSetChanged();

                fontAdapter.selectedPosition = textSticker.fontIndex;
                fontAdapter.notifyDataSetChanged();

                shadowColorAdapter.selectedPosition = textSticker.shadowColorIndex;
                shadowColorAdapter.notifyDataSetChanged();

                neonAdapter.selectedPosition = textSticker.neonColorIndex;
                neonAdapter.notifyDataSetChanged();
            }
            MainStart.setStickerAngle(MainStart.this, sticker.getCurrentAngle());
            RectF r = sticker.getBoundRect();
            stickerCenter.x = r.centerX();
            stickerCenter.y = r.centerY();
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            // Opens the dialog for any sticker that is double tapped, not only text stickers.
            showTextEditDialog();
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {

            Log.d(" ", "onStickerZoomFinished");
            MainStart.setStickerAngle(MainStart.this, sticker.getCurrentAngle());
            RectF r = sticker.getBoundRect();
            stickerCenter.x = r.centerX();
            stickerCenter.y = r.centerY();
        }

    }

    /**
     * Shows the ad only when loadingDialog exists and reports a loaded ad; otherwise it does
     * nothing.
     */
    public static void showInterstitial(MainStart start) {
        if (start.loadingDialog != null && start.loadingDialog.isLoaded()) {
            start.loadingDialog.delegate.show();
        }
    }

    /**
     * Starts a new ad load, for example after one has been shown. loadingDialog must already
     * exist, as onCreate creates it.
     */
    public static void loadInterstitial(MainStart start) {
        AdRequest adRequest = new AdRequest.Builder().build();
        start.loadingDialog.delegate.loadAd(adRequest.request);
    }



    @Override
    public void onTextSet(String text) {
    }

    @Override
    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    @Override
    public void onComplete() {
    }


}
