/*
 * Shows a category's drawing steps one page at a time in a pager and keeps the prev, next and
 * finish buttons in step with the current page. The category arrives as JSON in the launching
 * intent, and without it the activity closes before building any views. Every page change, whether
 * from a button or from restoring a saved page, goes through updateNavigation. That method sets
 * button visibility, tints and the page counter from the position and the step image count. The
 * finish button stores the current page under the "category_page" preference, and the next
 * onCreate reads it back to reopen at that step.
 */
package com.pelvavex.howtodraw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.objects.CategoryInfoClass;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.android.views.NestingViewPager;
import com.google.gson.Gson;
import com.pelvavex.adapter.MyAdapter;
import com.pelvavex.photosuit.AdBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class DashboardActivity extends AdBaseActivity {

    private String logTag = DashboardActivity.class.getSimpleName();
    /**
     * Parsed from the intent extra in onCreate; its steps.images list sets the page count that the
     * adapter, the buttons and the counter all rely on.
     */
    private CategoryInfoClass categoryInfo;
    private String mainCategoryName;
    private ImageLoader cachedImageLoader;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView finishButton;
    private TextView pageNumberText;
    private NestingViewPager viewPager;

    @Override
    public void onDestroy() {
        // Banner teardown is wrapped so a failure there is only logged and super.onDestroy still
        // runs.
        try {
            hideBannerAd(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
    private void setNextTintDark() {
        // MULTIPLY scales each colour channel of the icon by the tint, so #424242 (66 of 255 per
        // channel) darkens it to about a quarter of its brightness.
        int dark = Color.parseColor("#424242");
        nextButton.setColorFilter(dark, android.graphics.PorterDuff.Mode.MULTIPLY);
    }
    private void setPrevTintDark() {
        int dark = Color.parseColor("#424242");
        prevButton.setColorFilter(dark, android.graphics.PorterDuff.Mode.MULTIPLY);
    }
    private void setNextAndFinishTintWhite() {
        // Multiplying by white (255 per channel) leaves the icon's own colours unchanged; finish
        // gets the same tint as next.
        int white = Color.parseColor("#FFFFFF");
        nextButton.setColorFilter(white, android.graphics.PorterDuff.Mode.MULTIPLY);
        finishButton.setColorFilter(white, android.graphics.PorterDuff.Mode.MULTIPLY);
    }
    private void setPrevTintWhite() {
        int white = Color.parseColor("#FFFFFF");
        prevButton.setColorFilter(white, android.graphics.PorterDuff.Mode.MULTIPLY);
    }
    /**
     * Picks one of four layouts from the position and the image count N. With one image, next is
     * hidden and both tints are dark; at position 0, prev is dark and next shows; at N-1, finish
     * appears; any other position shows next with both tints white. With N = 5, position 4 gives 4
     * + 1 == 5, so finish shows and the counter reads 5/5. This method only ever shows finish, so
     * hiding it again is left to the prev handler and onCreate.
     */
    public void updateNavigation(int position) {
        if (categoryInfo.steps.images.size() > 0) {

            if (categoryInfo.steps.images.size() == 1) {
                setNextTintDark();
                setPrevTintDark();
                nextButton.setVisibility(View.GONE);
            }
            else if (position == 0) {
                nextButton.setVisibility(View.VISIBLE);
                setPrevTintDark();
                setNextAndFinishTintWhite();

            }
            else if (position + 1 == categoryInfo.steps.images.size()) {
                nextButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.VISIBLE);
                setPrevTintWhite();
                setNextAndFinishTintWhite();
            } else {
                nextButton.setVisibility(View.VISIBLE);
                setNextAndFinishTintWhite();
                setPrevTintWhite();
            }

        } else {
            // With an empty image list, next is hidden and both buttons are darkened; the counter
            // below then reads 1/0 for position 0.
            nextButton.setVisibility(View.GONE);
            setPrevTintDark();
            setNextTintDark();
        }

        if (pageNumberText != null) {
            // The counter is one-based: position 2 of 7 images reads 3/7.
            pageNumberText.setText((position + 1) + "/" + categoryInfo.steps.images.size());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Routes every selected page, from button taps or the delayed restore, into updateNavigation;
     * the scroll callbacks do nothing.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            updateNavigation(position);
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each button first calls the inherited rotateAd and incrementAndMaybeShowAd before
            // acting.
            if (v == prevButton) {
                rotateAd();
                incrementAndMaybeShowAd();
                // On page 0 the pager stays put, and because the item does not change, no
                // page-selected callback fires.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                }
                // updateNavigation never hides finish, so stepping back from the last page hides
                // it here and brings next back.
                finishButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            } else if (v == nextButton) {
                rotateAd();
                incrementAndMaybeShowAd();
                if (viewPager.getCurrentItem() < categoryInfo.steps.images.size()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                }
            } else if (v == finishButton) {
                rotateAd();
                incrementAndMaybeShowAd();
                // The index saved here is what onCreate reads on the next launch to reopen at this
                // step.
                Utils.setPref(getActivityContext(), "category_page", viewPager.getCurrentItem());
                // finish runs only when processDirectAd invokes the given callback.
                processDirectAd(getActivityContext(), () -> finish());
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_hd_dashboard);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("categoryInfoClass")) {
                String result = extras.getString("categoryInfoClass");
                Debug.e(logTag, "categoryInfoClass result:" + result);
                categoryInfo = new Gson().fromJson(result, CategoryInfoClass.class);
            }
            if (extras.containsKey("main_category_name")) {
                mainCategoryName = extras.getString("main_category_name");
            }

        }


        // The adapter and updateNavigation both read categoryInfo.steps, so without a parsed
        // category the activity closes and returns early.
        if (categoryInfo == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(categoryInfo.category);
            getSupportActionBar().setElevation(0.0F);
        }

        cachedImageLoader = Utils.initImageLoaderWithCacheFolder(getActivityContext());
        prevButton = (ImageView) findViewById(R.id.iv_prev);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        finishButton = (ImageView) findViewById(R.id.iv_finish_next);

        pageNumberText = (TextView) findViewById(R.id.tv_pagenumber);

        viewPager = (NestingViewPager) findViewById(R.id.viewPager);
        viewPager.setPagingEnabled(false);
        // The adapter receives the same image list that updateNavigation counts, so the pages and
        // the counter agree.
        viewPager.setAdapter(new MyAdapter(getActivityContext(), mainCategoryName, categoryInfo.name, cachedImageLoader, categoryInfo.steps.images));
        viewPager.addOnPageChangeListener(pageChangeListener);
        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);


        // restore the last viewed step once the pager is ready
        if (Utils.getPref(getActivityContext(), "category_page", 0) > 0) {
            // The jump is posted 100 ms later through the inherited handler, so it runs after the
            // rest of onCreate, including the line that hides finish; restoring to the last page
            // therefore leaves finish visible. The setNextTintDark call after updateNavigation
            // overrides the next tint that updateNavigation chose.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = Utils.getPref(getActivityContext(), "category_page", 0);
                    viewPager.setCurrentItem(pos, false);
                    updateNavigation(pos);
                    setNextTintDark();
                }
            }, 100);
        } else {
            // A fresh start records page 0 and stores the category name under "category_NAME"; the
            // name is stored only on this branch.
            Utils.setPref(getActivityContext(), "category_page", 0);
            Utils.setPref(getActivityContext(), "category_NAME", categoryInfo.category);
            updateNavigation(0);
        }

        if (Utils.isInternetConnected(getActivityContext())) {
            this.setupBannerAd(R.id.adLayout);
        }
        // Finish starts hidden; on a fresh start nothing shows it until updateNavigation reaches
        // the last page.
        finishButton.setOnClickListener(clickListener);
        finishButton.setVisibility(View.GONE);

    }


}
