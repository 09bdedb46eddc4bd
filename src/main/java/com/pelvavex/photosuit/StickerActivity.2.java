package com.pelvavex.photosuit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Sticker picker screen with fifty categories, each with its own frame, selection flag and page
 * counter, and a paged grid of stickers.
 */
public class StickerActivity extends AdBaseActivity {
	private DialogHelper stickerCatalog = new DialogHelper();
	private ImageView previewImage, previewImage2, previewImage3, previewImage4, middleLeftSlot, middleRightSlot;

	private FrameLayout stickerCategory1Frame, stickerCategory2Frame, stickerCategory3Frame, stickerCategory4Frame, stickerCategory5Frame, stickerCategory6Frame,stickerCategory7Frame,
	stickerCategory8Frame, stickerCategory9Frame, stickerCategory10Frame, stickerCategory11Frame, stickerCategory12Frame, stickerCategory13Frame, stickerCategory14Frame, stickerCategory15Frame, stickerCategory16Frame, stickerCategory17Frame, stickerCategory18Frame, stickerCategory19Frame,
	stickerCategory20Frame, stickerCategory21Frame, stickerCategory22Frame, stickerCategory23Frame, stickerCategory24Frame, stickerCategory25Frame, stickerCategory26Frame, stickerCategory27Frame, stickerCategory28Frame,stickerCategory29Frame,
	stickerCategory30Frame,stickerCategory31Frame,stickerCategory32Frame,stickerCategory33Frame,stickerCategory34Frame, stickerCategory35Frame,stickerCategory36Frame, stickerCategory37Frame, stickerCategory38Frame,stickerCategory39Frame, stickerCategory40Frame, stickerCategory41Frame, stickerCategory42Frame, stickerCategory43Frame,
	stickerCategory44Frame, stickerCategory45Frame, stickerCategory46Frame, stickerCategory47Frame, stickerCategory48Frame, stickerCategory49Frame, stickerCategory50Frame,
	 firstFrame, nextFrame;
	FrameLayout downloadButton;

	private ArrayList<String> stickerNames = new ArrayList<String>();
	private ArrayList<String> categoryNames = new ArrayList<String>();
	private ArrayList<String> stickerPaths = new ArrayList<String>();
	private ArrayList<File> stickerFiles = new ArrayList<File>();

	int currentIndex = 0;
	private int selectedIndex = 0;
	/**
	 * Stickers per page; page boundaries in the page listener come from integer division of
	 * totalItems by this value.
	 */
	private int pageSize = 9;
	private int pageIndex = 0;
	private int totalItems = 0;
	private String currentCategory = "love";
	LoadStickerTask loadTask;

	// One flag per sticker category; exactly one is set when a category is selected
	private boolean modelFlag1 = false, modelFlag2 = false, modelFlag3 = false, modelFlag4 = false, modelFlag5 = false, modelFlag6 = false, modelFlag7 = false, modelFlag8 = false, modelFlag9 = false,
	modelFlag10 = false, modelFlag11 = false, modelFlag12 = false, modelFlag13 = false, modelFlag14 = false, modelFlag15 = false, modelFlag16 = false, modelFlag17 = false, modelFlag18 = false, modelFlag19 = false,
	modelFlag20 = false, modelFlag21 = false, modelFlag22 = false, modelFlag23 = false, modelFlag24 = false, modelFlag25 = false, modelFlag26 = false, modelFlag27 = false, modelFlag28 = false, modelFlag29 = false,
	modelFlag30 = false, modelFlag31 = false, modelFlag32 = false, modelFlag33 = false, modelFlag34 = false, modelFlag35 = false, modelFlag36 = false, modelFlag37 = false, modelFlag38 = false, modelFlag39 = false,
	modelFlag40 = false, modelFlag41 = false, modelFlag42 = false, modelFlag43 = false, modelFlag44 = false, modelFlag45 = false, modelFlag46 = false, modelFlag47 = false, modelFlag48 = false, modelFlag49 = false,
	modelFlag50 = false;

	/**
	 * Every click here, including the download button, counts toward the ad counter and rotates
	 * the ad before it is handled.
	 */
	View.OnClickListener categoryClickListener = new View.OnClickListener() {
		@Override	public void onClick(View v) {
		    incrementAndMaybeShowAd();
			rotateAd();

			if (v == downloadButton) {
				// currentIndex is set to 1 even when there is no connection and only the dialog is
				// shown.
				currentIndex = 1;
				if (!Utils.isInternetConnected(getActivityContext())) {
					showDownloadDialog("");
				} else {
					// A new task object is created on each online click rather than reusing
					// loadTask.
					loadTask = new LoadStickerTask();
					loadTask.execute();
				}
			}
			else if (v == stickerCategory1Frame) {
				// -2 is passed unchanged through to applyPageState as categoryIndexRef. Selection
				// runs before the dots and slots are refreshed, so they are redrawn after the
				// flags change.
				selectCategory1(-2);
				updateAllDots();
				// The category page counter is zero-based, so the + 1 turns it into a count: page
				// 0 passes 1, page 2 passes 3.
				showSlotsUpTo(categoryPage1 + 1);
			}
			else if (v == stickerCategory2Frame) {
				selectCategory2(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage2 + 1);
			}
			else if (v == stickerCategory3Frame) {
				selectCategory3(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage3 + 1);
			}
			else if (v == stickerCategory4Frame) {
				selectCategory4(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage4 + 1);
			}
			else if (v == stickerCategory5Frame) {
				selectCategory5(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage5 + 1);
			}
			else if (v == stickerCategory6Frame) {
				selectCategory6(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage6 + 1);
			}
			else if (v == stickerCategory7Frame) {
				selectCategory7(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage7 + 1);
			}
			else if (v == stickerCategory8Frame) {
				selectCategory8(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage8 + 1);
			}
			else if (v == stickerCategory9Frame) {
				selectCategory9(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage9 + 1);
			}
			else if (v == stickerCategory10Frame) {
				selectCategory10(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage10 + 1);
			}
			else if (v == stickerCategory11Frame) {
				selectCategory11(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage11 + 1);
			}
			else if (v == stickerCategory12Frame) {
				selectCategory12(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage12 + 1);
			}
			else if (v == stickerCategory13Frame) {
				selectCategory13(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage13 + 1);
			}
			else if (v == stickerCategory14Frame) {
				selectCategory14(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage14 + 1);
			}
			else if (v == stickerCategory15Frame) {
				selectCategory15(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage15 + 1);
			}
			else if (v == stickerCategory16Frame) {
				selectCategory16(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage16 + 1);
			}
			else if (v == stickerCategory17Frame) {
				selectCategory17(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage17 + 1);
			}
			else if (v == stickerCategory18Frame) {
				selectCategory18(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage18 + 1);
			}
			else if (v == stickerCategory19Frame) {
				selectCategory19(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage19 + 1);
			}
			else if (v == stickerCategory20Frame) {
				selectCategory20(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage20 + 1);
			}
			else if (v == stickerCategory21Frame) {
				selectCategory21(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage21 + 1);
			}
			else if (v == stickerCategory22Frame) {
				selectCategory22(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage22 + 1);
			}
			else if (v == stickerCategory23Frame) {
				selectCategory23(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage23 + 1);
			}
			else if (v == stickerCategory24Frame) {
				selectCategory24(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage24 + 1);
			}
			else if (v == stickerCategory25Frame) {
				selectCategory25(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage25 + 1);
			}
			else if (v == stickerCategory26Frame) {
				selectCategory26(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage26 + 1);
			}
			else if (v == stickerCategory27Frame) {
				selectCategory27(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage27 + 1);
			}
			else if (v == stickerCategory28Frame) {
				selectCategory28(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage28 + 1);
			}
			else if (v == stickerCategory29Frame) {
				selectCategory29(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage29 + 1);
			}
			else if (v == stickerCategory30Frame) {
				selectCategory30(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage30 + 1);
			}
			else if (v == stickerCategory31Frame) {
				selectCategory31(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage31 + 1);
			}
			else if (v == stickerCategory32Frame) {
				selectCategory32(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage32 + 1);
			}
			else if (v == stickerCategory33Frame) {
				selectCategory33(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage33 + 1);
			}
			else if (v == stickerCategory34Frame) {
				selectCategory34(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage34 + 1);
			}
			else if (v == stickerCategory35Frame) {
				selectCategory35(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage35 + 1);
			}
			else if (v == stickerCategory36Frame) {
				selectCategory36(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage36 + 1);
			}
			else if (v == stickerCategory37Frame) {
				selectCategory37(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage37 + 1);
			}
			else if (v == stickerCategory38Frame) {
				selectCategory38(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage38 + 1);
			}
			else if (v == stickerCategory39Frame) {
				selectCategory39(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage39 + 1);
			}
			else if (v == stickerCategory40Frame) {
				selectCategory40(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage40 + 1);
			}
			else if (v == stickerCategory41Frame) {
				selectCategory41(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage41 + 1);
			}
			else if (v == stickerCategory42Frame) {
				selectCategory42(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage42 + 1);
			}
			else if (v == stickerCategory43Frame) {
				selectCategory43(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage43 + 1);
			}
			else if (v == stickerCategory44Frame) {
				selectCategory44(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage44 + 1);
			}
			else if (v == stickerCategory45Frame) {
				selectCategory45(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage45 + 1);
			}
			else if (v == stickerCategory46Frame) {
				selectCategory46(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage46 + 1);
			}
			else if (v == stickerCategory47Frame) {
				selectCategory47(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage47 + 1);
			}
			else if (v == stickerCategory48Frame) {
				selectCategory48(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage48 + 1);
			}
			else if (v == stickerCategory49Frame) {
				selectCategory49(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage49 + 1);
			}
			else if (v == stickerCategory50Frame) {
				selectCategory50(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage50 + 1);
			}
		}
	};

	/**
	 * Zero-based current page for each category, held separately so that switching categories
	 * keeps each one's position. A new category needs a counter here, a branch in
	 * categoryClickListener and its own selectCategory method.
	 */
	private int categoryPage1 =0, categoryPage2 =0, categoryPage3 =0, categoryPage4 =0, categoryPage5 =0, categoryPage6 =0, categoryPage7 =0, categoryPage8 =0, categoryPage9 =0,
	categoryPage10 =0, categoryPage11 =0, categoryPage12 =0, categoryPage13 =0, categoryPage14 =0, categoryPage15 =0, categoryPage16 =0, categoryPage17 =0, categoryPage18 =0, categoryPage19 =0, categoryPage20 =0,
	categoryPage21 =0, categoryPage22 =0, categoryPage23 =0, categoryPage24 =0, categoryPage25 =0, categoryPage26 =0, categoryPage27 =0, categoryPage28 =0, categoryPage29 =0, categoryPage30 =0, categoryPage31 =0,
	categoryPage32 =0, categoryPage33 =0, categoryPage34 =0, categoryPage35 =0, categoryPage36 =0, categoryPage37 =0, categoryPage38 =0, categoryPage39 =0, categoryPage40 =0, categoryPage41 =0, categoryPage42 =0,
	categoryPage43 =0, categoryPage44 =0, categoryPage45 =0, categoryPage46 =0, categoryPage47 =0, categoryPage48 =0, categoryPage49 =0, categoryPage50 =0;

	private String stickerFolder = "stickers/";
	private int loadCounter = 0;
	private File cacheFile;
	private String cacheName;

	View.OnClickListener pageClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			// With no items loaded, neither arrow navigates and changePage(0) is called instead.
			if (totalItems != 0) {
				Debug.e(tag, "page number:" + (totalItems / pageSize));
				if (v == nextFrame) {
					// totalItems / pageSize is the index of the last page under integer division:
					// 20 items with 9 per page gives 2, so pages 0 to 2. Pressing next on that
					// page moves on to the next emoji category instead of changing page.
					if (pageIndex == totalItems / pageSize) {
						// The dot is highlighted before pageIndex changes, so pageIndex + 1 here
						// is the page being moved to.
						highlightDot(pageIndex+1);
						whitenNextIcon();
						advanceEmojiCategory();
						incrementAndMaybeShowAd();
						rotateAd();
					} else {
						highlightDot(pageIndex+1);
						whitenPrevIcon(); whitenNextIcon();
						changePage(1);
						incrementAndMaybeShowAd();
						rotateAd();
					}
				}
				else if (v == firstFrame) {
					// Pressing the first arrow on page 0 loads the next emoji batch instead of
					// going back a page.
					if (pageIndex == 0) {
						loadNextEmojiBatch();
						incrementAndMaybeShowAd();
						rotateAd();
					} else {
						// Uses the current pageIndex, before changePage(-1) lowers it, so
						// pageIndex - 1 is the target page.
						highlightDot(pageIndex - 1);
						whitenNextIcon(); whitenPrevIcon();
						changePage(-1);
						incrementAndMaybeShowAd();
						rotateAd();
					}
				}
			} else {
				Debug.e(tag, "total page is " + totalItems);
				changePage(0);
			}
		}
	};

	private void selectCategory10(int categoryIndexRef) {
		// Every other flag is cleared explicitly. Adding a category means clearing its flag in
		// every selectCategory method, or two flags can be set at once.
		modelFlag1 = false; modelFlag2 = false; modelFlag3 = false; modelFlag4 = false; modelFlag5 = false; modelFlag6 = false; modelFlag7 = false; modelFlag8 = false; modelFlag9 = false;
		modelFlag10 = true; modelFlag11 = false; modelFlag12 = false; modelFlag13 = false;
		modelFlag14 = false;
		modelFlag15 = false; modelFlag16 = false; modelFlag17 = false; modelFlag18 = false;
		modelFlag19 = false; modelFlag20 = false; modelFlag21 = false; modelFlag22 = false; modelFlag23 = false; modelFlag24 = false; modelFlag25 = false; modelFlag26 = false; modelFlag27 = false; modelFlag28 = false;
		modelFlag29 = false; modelFlag30 = false; modelFlag31 = false; modelFlag32 = false; modelFlag33 = false; modelFlag34 = false; modelFlag35 = false; modelFlag36 = false; modelFlag37 = false; modelFlag38 = false; modelFlag39 = false;
		modelFlag40 = false;  modelFlag41 = false;  modelFlag42 = false;  modelFlag43 = false;  modelFlag44 = false;  modelFlag45 = false;  modelFlag46 = false;
		modelFlag47 = false;  modelFlag48 = false;  modelFlag49 = false;  modelFlag50 = false;
		// Runs after the flags are updated, so the page state is applied with category 10 as the
		// only one selected.
		applyPageState(categoryIndexRef);
	}

	private void selectCategory11(int categoryIndexRef) {
		modelFlag1 = false; modelFlag2 = false; modelFlag3 = false; modelFlag4 = false; modelFlag5 = false; modelFlag6 = false; modelFlag7 = false; modelFlag8 = false; modelFlag9 = false;
		modelFlag10 = false; modelFlag11 = true; modelFlag12 = false; modelFlag13 = false;
		modelFlag14 = false;
		modelFlag15 = false; modelFlag16 = false; modelFlag17 = false; modelFlag18 = false;
		modelFlag19 = false; modelFlag20 = false; modelFlag21 = false; modelFlag22 = false; modelFlag23 = false; modelFlag24 = false; modelFlag25 = false; modelFlag26 = false; modelFlag27 = false; modelFlag28 = false;
		modelFlag29 = false; modelFlag30 = false; modelFlag31 = false; modelFlag32 = false; modelFlag33 = false; modelFlag34 = false; modelFlag35 = false; modelFlag36 = false; modelFlag37 = false; modelFlag38 = false; modelFlag39 = false;
		modelFlag40 = false; modelFlag41 = false; modelFlag42 = false; modelFlag43 = false; modelFlag44 = false; modelFlag45 = false; modelFlag46 = false;
		modelFlag47 = false; modelFlag48 = false; modelFlag49 = false; modelFlag50 = false;
		// Applied after the flags are reset, with category 11 as the only one selected.
		applyPageState(categoryIndexRef);
	}
}
