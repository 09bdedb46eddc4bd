/*
 * Builds a mirror-effect editor. The image at the given path is decoded with Glide, and each tap
 * in one of three horizontal lists creates the matching fragment class by reflection, hands it the
 * bitmap and swaps it into the main frame. The three class arrays and the three model lists run in
 * parallel: position i of a list maps to entry i of its array, so their lengths must match. Only
 * one model across all three lists carries the selected flag at a time. Saving takes a snapshot of
 * the main frame as a PNG and then opens a share dialog.
 */
package com.pelvavex.photosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.hlistview.widget.AdapterView;
import com.android.hlistview.widget.HListView;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.Object.CreativeEffectModel;
import com.pelvavex.Object.MirrorModel;
import com.pelvavex.Object.MirrorShapeModel;
import com.pelvavex.adapter.CreativeEffectAdpater;
import com.pelvavex.adapter.MirrorAdapter;
import com.pelvavex.adapter.MirrorShapeAdpater;
import com.pelvavex.photosuit.effects.*;
import com.pelvavex.photosuit.mirror.*;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Mirror editor: shows the cropped photo ("image_uri") in the mirror, shape or effect layout chosen
 * from the lists below it, and saves the shown picture to My Works and shares it.
 */
public class DashActivityMirror extends AdBaseActivity {

    /**
     * Fragment classes for the first tab. onCreate builds one model per entry, named mirror_1 to
     * mirror_19, so list position i picks entry i here. showFragment uses newInstance, so every
     * class here and in the arrays below needs a public no-argument constructor.
     */
    static final Class<?>[] MIRRORS = {SingleMirrorFragment.class, TwoWayMirrorFragment.class,
            HorizontalMirrorFragment.class, HorizontalMirrorFlipRightFragment.class, HorizontalMirrorZoomFragment.class,
            VerticalMirrorFragment.class, VerticalMirrorFlipTopFragment.class, ThreeWayMirrorFragment.class,
            TripleMirrorFragment.class, TripleMirrorFlipLeftFragment.class, TripleMirrorFlipMiddleFragment.class,
            SixWayMirrorFragment.class, SixWayTopFlipMirrorFragment.class, FourWayMirrorFragment.class,
            FourWayFlipMirrorFragment.class, Mirror4Fragment.class, Mirror4AltFragment.class, Mirror8Fragment.class,
            Mirror8AltFragment.class};
    // the shape effects with two panes
    static final Class<?>[] SHAPES = {SyncPairFlipLeftFragment1.class, DualLeftFlipFragment2.class,
            DualFlipFragment.class, DualZoomSync3Fragment.class, ShapeEffect3RightFlipFragment.class,
            DualLeftFlipFragment4.class, DualRightFlipFragment4.class, DualRightFlipFragment5.class,
            DualZoomSyncBFragment.class, DualZoomSync6Fragment.class, DualLeftFlipFragment7.class,
            DualZoomSync7Fragment.class, DualLeftFlipFragment8.class, DualRightFlipFragment8.class,
            SyncPairFlipLeftFragment9.class, SyncPairFlipRightFragment9.class, SyncPairFlipLeftFragment10.class,
            SyncPairFlipRightFragment10.class, DualFlipLeftFragment.class, DualFlipRightFragment.class,
            DualFlipLeftAltFragment.class, DualFlipRightAltFragment.class, ShapeEffect13LeftFlipFragment.class,
            ShapeEffect13RightFlipFragment.class, ShapeEffect14LeftFlipFragment.class, ShapeEffect14RightFlipFragment.class};
    // the shape effects with three or four panes
    static final Class<?>[] EFFECTS = {TriMirrorFragment.class, TriFlipLeftFragment.class,
            QuadFlipMiddle1Fragment.class, ShapeEffect16Fragment.class, QuadZoomSync18BFragment.class,
            QuadZoomSync18Fragment.class, QuadMirrorFragment19.class, QuadZoomSync19Fragment.class,
            QuadMirrorFragment20.class, SyncQuadFlipMiddle2Fragment20.class, SyncQuadFlipMiddle2Fragment21.class,
            SyncQuadFlipRightFragment21.class, SyncQuadFlipRightFragment22.class, QuadFlipMiddle2Fragment.class,
            QuadFlipMiddle2AltFragment.class, QuadFlipRightFragment.class, QuadFlipRightAltFragment.class,
            ShapeEffect24MiddleFlipFragment.class, ShapeEffect25MiddleFlipFragment.class,
            ShapeEffect25RightFlipFragment.class, QuadFlipLeftFragment.class, ShapeEffect26Middle1FlipFragment.class,
            QuadFlipMiddle2Fragment2.class, QuadFlipRightFragment2.class, QuadFlipRightAltFragment2.class,
            ShapeEffect28Fragment.class, QuadMirrorFragment30.class, QuadZoomSync30Fragment.class};

    String logTag = getClass().getSimpleName();
    /**
     * The decoded photo, which stays null until Glide's callback sets it. The first fragment is
     * therefore shown only from that callback.
     */
    Bitmap photo;
    FrameLayout mainFrame;
    /**
     * tabs and lists are parallel arrays in the order mirror, shape, effect; tabs[i] shows
     * lists[i].
     */
    View[] tabs;
    HListView[] lists;
    /**
     * Each model list is index-aligned with MIRRORS, SHAPES and EFFECTS respectively, so a list
     * position picks both a model and a class.
     */
    ArrayList<MirrorModel> mirrorModels = new ArrayList<>();
    ArrayList<MirrorShapeModel> shapeModels = new ArrayList<>();
    ArrayList<CreativeEffectModel> effectModels = new ArrayList<>();
    MirrorAdapter mirrorAdapter;
    MirrorShapeAdpater shapeAdapter;
    CreativeEffectAdpater effectAdapter;

    /*
     * a tab shows its list and hides the others
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Compares views by identity: only the tapped tab is marked selected and only its list
            // stays visible. The others become GONE, so they take no space.
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setSelected(tabs[i] == view);
                lists[i].setVisibility(tabs[i] == view ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Clearing the flags in all three lists first keeps a single selection across tabs, so picking
     * a shape clears a previously picked mirror.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (MirrorModel model : mirrorModels) model.isSelected = false;
            for (MirrorShapeModel model : shapeModels) model.isSelected = false;
            for (CreativeEffectModel model : effectModels) model.isSelected = false;
            // The parent list decides which array applies. Any parent other than the first two
            // lists falls through to the effects branch.
            if (parent == lists[0]) {
                mirrorModels.get(position).isSelected = true;
                showFragment(MIRRORS[position]);
            } else if (parent == lists[1]) {
                shapeModels.get(position).isSelected = true;
                showFragment(SHAPES[position]);
            } else {
                effectModels.get(position).isSelected = true;
                showFragment(EFFECTS[position]);
            }
            // All three adapters are refreshed because a click in one list can clear the selection
            // shown in another.
            mirrorAdapter.notifyDataSetChanged();
            shapeAdapter.notifyDataSetChanged();
            effectAdapter.notifyDataSetChanged();
        }
    };

    /*
     * shows the layout in the frame with the photo, handed over by the fragment's own setter
     */
    private void showFragment(Class<?> fragmentClass) {
        // Any failure, whether from reflection, the cast or the transaction, is caught at the end
        // and only logged. If it comes before the replace, the frame keeps its previous content.
        try {
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            // Each of the three setter names is tried in turn, and every one the fragment declares
            // is invoked. A missing name only throws NoSuchMethodException, which is swallowed;
            // other reflection errors reach the outer catch and abort the switch.
            for (String setter : new String[]{"setSourceBitmap", "setBitmap", "setImage"}) {
                try {
                    fragmentClass.getMethod(setter, Bitmap.class).invoke(fragment, photo);
                } catch (NoSuchMethodException e) {
                    // the fragment uses one of the other names
                }
            }
            // commitNow runs the transaction synchronously, so the fragment's view already exists
            // on the next line. A deferred commit() would leave getView() null at that point.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_frame, fragment).commitNow();
            // Each switch creates a new fragment and view, so panes hidden here do not carry over
            // to the next layout.
            hideEmptyPanes(fragment.getView());
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /*
     * mirror2..4 hold the panes of a side-by-side and of a stacked layout on top of each other: the
     * panes the fragment left empty are hidden so that they don't take the touches
     */
    private void hideEmptyPanes(View view) {
        // Walks the view tree depth first. Groups are only recursed into and never hidden; every
        // leaf is treated as an ImageView, and a missing drawable marks an unused pane.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideEmptyPanes(((ViewGroup) view).getChildAt(i));
            }
        } else if (((ImageView) view).getDrawable() == null) {
            view.setVisibility(View.GONE);
        }
    }

    /*
     * saves the shown picture to Pictures/Echo Mirror Magic and offers to share it
     */
    private void saveImage() {
        // The snapshot of the frame is what gets saved, so the file holds exactly the displayed
        // layout with all its panes.
        Bitmap bitmap = Utils.getCacheBitMap(mainFrame);
        // Integer division drops the milliseconds from the name, so 1,234,999 ms becomes 1234. The
        // image is saved as a PNG at quality 100.
        String path = bitmap == null ? null : Utils.savePicture(getActivityContext(), bitmap, "Echo Mirror Magic_" + System.currentTimeMillis() / 1000, 100, "png");
        Debug.e(logTag, "saved: " + path);
        // path is null both when the snapshot failed and when savePicture returned null. Either
        // way the user gets the failure toast and no share dialog.
        if (path == null) {
            Toast.makeText(getActivityContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getActivityContext(), R.string.saved_success, Toast.LENGTH_SHORT).show();
        // Sharing is offered only after a successful save, using the returned file path.
        ChangeConstants.shareImageDialog(getActivityContext(), path, getString(R.string.app_name));
    }

    /**
     * The progress indicator stays up until one of the two terminal callbacks hides it. The
     * CustomTarget delivers the decoded bitmap to this code rather than into a view.
     */
    private void loadImage(String imagePath) {
        showProgress(true);
        // every crop reuses its file name, so the caches, keyed on the path, would show an earlier photo
        Glide.with(this).asBitmap().load(new File(imagePath)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                showProgress(false);
                // The photo must be assigned before the click below, because showFragment passes
                // this field to the fragment. Position 1 of the mirror list is
                // TwoWayMirrorFragment.
                photo = bitmap;
                // starts with the two-pane mirror
                lists[0].performItemClick(null, 1, 1);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                showProgress(false);
                // On failure no layout is picked automatically, so the frame stays empty.
                sharedState.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
            }

            // Left empty because no view holds the bitmap; it is kept only through the photo
            // field.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the fragments get the photo from this screen, so none is restored from a saved state
        super.onCreate(null);
        setContentView(R.layout.activity_dash_mirror);
        // Without a path there is nothing to show, so the screen closes at once, before any view
        // is wired.
        String imagePath = getIntent().getStringExtra("image_uri");
        if (imagePath == null) {
            finish();
            return;
        }
        mainFrame = findViewById(R.id.layout_main_frame);
        // This index order defines the mapping: 0 is mirrors, 1 is shapes and 2 is effects,
        // matching the branches of itemClickListener.
        tabs = new View[]{findViewById(R.id.txt_mirror), findViewById(R.id.txt_shape), findViewById(R.id.txt_effect)};
        lists = new HListView[]{findViewById(R.id.mirror_list), findViewById(R.id.shape_list), findViewById(R.id.effect_list)};
        // Model names are numbered from 1, and the array sizes fix how many rows each list gets.
        for (int i = 0; i < MIRRORS.length; i++) mirrorModels.add(new MirrorModel("mirror_" + (i + 1), false));
        for (int i = 0; i < SHAPES.length; i++) shapeModels.add(new MirrorShapeModel("shape_" + (i + 1), false));
        for (int i = 0; i < EFFECTS.length; i++) effectModels.add(new CreativeEffectModel("creative_" + (i + 1), false));
        mirrorAdapter = new MirrorAdapter(this);
        mirrorAdapter.addAll(mirrorModels);
        shapeAdapter = new MirrorShapeAdpater(this);
        shapeAdapter.addAll(shapeModels);
        effectAdapter = new CreativeEffectAdpater(this);
        effectAdapter.addAll(effectModels);
        lists[0].setAdapter(mirrorAdapter);
        lists[1].setAdapter(shapeAdapter);
        lists[2].setAdapter(effectAdapter);
        // Both listeners are shared instances; they tell their sources apart by comparing identity
        // against tabs and lists.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(tabClickListener);
            lists[i].setOnItemClickListener(itemClickListener);
        }
        // Selects the mirror tab up front, so exactly one list is visible before the photo
        // arrives.
        tabs[0].performClick();
        findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        // Loading is asynchronous, so onCreate returns before any layout is shown; the first
        // fragment comes from the Glide callback.
        loadImage(imagePath);
        if (Utils.isInternetConnected(getActivityContext())) {
            this.setupBannerAd(R.id.adLayout);
        }
    }

    @Override
    public void onDestroy() {
        // Errors from hiding the banner are caught so that super.onDestroy always runs.
        try {
            hideBannerAd(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
}
