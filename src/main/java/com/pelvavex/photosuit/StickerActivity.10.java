package com.pelvavex.photosuit;
import android.view.View;
import android.widget.TextView;
import com.android.utils.Debug;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Sticker picker screen that pages through stickerPaths2 in pages of pageSize. Per-category state
 * lives in parallel numbered fields. modeFlagN selects category slot N-1. That slot's filter
 * result goes to categoryResults(N-1) and its page count to categoryPage(N-1). Adding a category
 * means adding a flag, both fields and a branch in each of the two chains in changePage.
 */
public class StickerActivity extends BaseActivity {

	// Page counts, one per category
	private int categoryPage0;
	private int categoryPage1;
	private int categoryPage2;
	private int categoryPage3;
	private int categoryPage4;
	private int categoryPage5;
	private int categoryPage6;
	private int categoryPage7;
	private int categoryPage8;
	private int categoryPage9;
	private int categoryPage10;
	private int categoryPage11;
	private int categoryPage12;
	private int categoryPage13;
	private int categoryPage14;
	private int categoryPage15;
	private int categoryPage16;
	private int categoryPage17;
	private int categoryPage18;
	private int categoryPage19;
	private int categoryPage20;
	private int categoryPage21;
	private int categoryPage22;
	private int categoryPage23;
	private int categoryPage24;
	private int categoryPage25;
	private int categoryPage26;
	private int categoryPage27;
	private int categoryPage28;
	private int categoryPage29;
	private int categoryPage30;
	private int categoryPage31;
	private int categoryPage32;
	private int categoryPage33;
	private int categoryPage34;
	private int categoryPage35;
	private int categoryPage36;
	private int categoryPage37;
	private int categoryPage38;
	private int categoryPage39;
	private int categoryPage40;
	private int categoryPage41;
	private int categoryPage42;
	private int categoryPage43;
	private int categoryPage44;
	private int categoryPage45;
	private int categoryPage46;
	private int categoryPage47;
	private int categoryPage48;
	private int categoryPage49;
	private TextView hintText;
	private TextView pageText;
	private View hintView;
	/**
	 * Per-category keys indexed by slot. The entry at the selected slot becomes defaultCategory
	 * and is matched against stickerNames.
	 */
	ArrayList<String> stickerNames2 = new ArrayList<>();
	/**
	 * Only its size is read in changePage: a slot loads only when this list also has an entry
	 * there.
	 */
	ArrayList<String> categoryTitles = new ArrayList<>();
	/**
	 * Full list that every category load filters. It is copied into a fresh array on each load.
	 */
	private ArrayList<String> stickerNames = new ArrayList<>();
	/**
	 * Stickers per page. It decides whether the current page is full and also derives the stored
	 * page counts, so both change together.
	 */
	private int pageSize = 9;
	/**
	 * Zero-based page being shown. In changePage it changes only through the back argument.
	 */
	private int pageIndex = 0;
	/**
	 * Holds the size of stickerPaths2 as of the last load in changePage, and 0 before any load. A
	 * nonzero value equal to the current size means nothing was added since, so changePage shows
	 * the page without loading again.
	 */
	private int categoryIndex = 0;
	/**
	 * Stickers loaded so far. After each load it is free of nulls and sorted case-insensitively.
	 * Entries from successive loads accumulate and are never removed in changePage.
	 */
	private ArrayList<String> stickerPaths2 = new ArrayList<>();
	/**
	 * Starting value only. Every load replaces it with the selected stickerNames2 entry before
	 * filtering.
	 */
	private String defaultCategory = "love";
	// Selection flags, one per category
	private boolean modeFlag1 = false;
	private boolean modeFlag2 = false;
	private boolean modeFlag3 = false;
	private boolean modeFlag4 = false;
	private boolean modeFlag5 = false;
	private boolean modeFlag6 = false;
	private boolean modeFlag7 = false;
	private boolean modeFlag8 = false;
	private boolean modeFlag9 = false;
	private boolean modeFlag10 = false;
	private boolean modeFlag11 = false;
	private boolean modeFlag12 = false;
	private boolean modeFlag13 = false;
	private boolean modeFlag14 = false;
	private boolean modeFlag15 = false;
	private boolean modeFlag16 = false;
	private boolean modeFlag17 = false;
	private boolean modeFlag18 = false;
	private boolean modeFlag19 = false;
	private boolean modeFlag20 = false;
	private boolean modeFlag21 = false;
	private boolean modeFlag22 = false;
	private boolean modeFlag23 = false;
	private boolean modeFlag24 = false;
	private boolean modeFlag25 = false;
	private boolean modeFlag26 = false;
	private boolean modeFlag27 = false;
	private boolean modeFlag28 = false;
	private boolean modeFlag29 = false;
	private boolean modeFlag30 = false;
	private boolean modeFlag31 = false;
	private boolean modeFlag32 = false;
	private boolean modeFlag33 = false;
	private boolean modeFlag34 = false;
	private boolean modeFlag35 = false;
	private boolean modeFlag36 = false;
	private boolean modeFlag37 = false;
	private boolean modeFlag38 = false;
	private boolean modeFlag39 = false;
	private boolean modeFlag40 = false;
	private boolean modeFlag41 = false;
	private boolean modeFlag42 = false;
	private boolean modeFlag43 = false;
	private boolean modeFlag44 = false;
	private boolean modeFlag45 = false;
	private boolean modeFlag46 = false;
	private boolean modeFlag47 = false;
	private boolean modeFlag48 = false;
	private boolean modeFlag49 = false;
	private boolean modeFlag50 = false;
	// Filter results, one per category
	private String[] categoryResults0 = new String[0];
	private String[] categoryResults1 = new String[0];
	private String[] categoryResults2 = new String[0];
	private String[] categoryResults3 = new String[0];
	private String[] categoryResults4 = new String[0];
	private String[] categoryResults5 = new String[0];
	private String[] categoryResults6 = new String[0];
	private String[] categoryResults7 = new String[0];
	private String[] categoryResults8 = new String[0];
	private String[] categoryResults9 = new String[0];
	private String[] categoryResults10 = new String[0];
	private String[] categoryResults11 = new String[0];
	private String[] categoryResults12 = new String[0];
	private String[] categoryResults13 = new String[0];
	private String[] categoryResults14 = new String[0];
	private String[] categoryResults15 = new String[0];
	private String[] categoryResults16 = new String[0];
	private String[] categoryResults17 = new String[0];
	private String[] categoryResults18 = new String[0];
	private String[] categoryResults19 = new String[0];
	private String[] categoryResults20 = new String[0];
	private String[] categoryResults21 = new String[0];
	private String[] categoryResults22 = new String[0];
	private String[] categoryResults23 = new String[0];
	private String[] categoryResults24 = new String[0];
	private String[] categoryResults25 = new String[0];
	private String[] categoryResults26 = new String[0];
	private String[] categoryResults27 = new String[0];
	private String[] categoryResults28 = new String[0];
	private String[] categoryResults29 = new String[0];
	private String[] categoryResults30 = new String[0];
	private String[] categoryResults31 = new String[0];
	private String[] categoryResults32 = new String[0];
	private String[] categoryResults33 = new String[0];
	private String[] categoryResults34 = new String[0];
	private String[] categoryResults35 = new String[0];
	private String[] categoryResults36 = new String[0];
	private String[] categoryResults37 = new String[0];
	private String[] categoryResults38 = new String[0];
	private String[] categoryResults39 = new String[0];
	private String[] categoryResults40 = new String[0];
	private String[] categoryResults41 = new String[0];
	private String[] categoryResults42 = new String[0];
	private String[] categoryResults43 = new String[0];
	private String[] categoryResults44 = new String[0];
	private String[] categoryResults45 = new String[0];
	private String[] categoryResults46 = new String[0];
	private String[] categoryResults47 = new String[0];
	private String[] categoryResults48 = new String[0];
	private String[] categoryResults49 = new String[0];

	/**
	 * Moves to another page and loads the selected category's stickers when the loaded list cannot
	 * fill that page. back is 1 for next, -1 for previous and 0 to return to the first page; any
	 * other value keeps pageIndex and just redraws. Only the first true modeFlag, checked from 1
	 * to 50, takes effect. With none set, nothing is loaded and no page count is stored.
	 */
	public void changePage(int back) {
		// Every exception, including an index out of range or one thrown by a helper, is passed to
		// Debug.PrintException and not rethrown, so the caller always sees a normal return.
		try {
			// Views are cleared before anything else, so an exception later in this method leaves
			// the page empty with pageIndex already moved.
			clearStickerViews();

			// No bound is applied to pageIndex here in either direction.
			if (back == 1) {
				pageIndex += 1;
			} else if (back == -1) {
				pageIndex -= 1;
			} else if (back == 0) {
				pageIndex = 0;
			}

			// True when the loaded list covers the whole target page. With pageSize 9 and
			// pageIndex 2, the page spans entries 18 to 26, so at least 27 entries are needed.
			if (stickerPaths2.size() >= (pageIndex * pageSize) + pageSize) {
				showStickerPage(back);
			} else if (categoryIndex != 0 && categoryIndex == stickerPaths2.size()) {
				showStickerPage(back);
			} else {
				// Not enough stickers loaded yet: add those of the selected category
				if (modeFlag1) {
					// modeFlag1 reads slot 0. It loads only when both lists have an entry there;
					// otherwise stickerPaths2 is left unchanged.
					if (stickerNames2.size() > 0 && categoryTitles.size() > 0) {
						defaultCategory = stickerNames2.get(0);
						// Called with the slot number before filtering, in every branch.
						selectSticker(0);
						// The result is kept in the slot's own field as well as appended below.
						categoryResults0 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						// An empty result falls back to loadStickerLists with the same back value
						// instead of appending.
						if (categoryResults0 != null && categoryResults0.length == 0) {
							loadStickerLists(back);
						} else {
							// Appends to whatever earlier loads added; duplicates are kept.
							Collections.addAll(stickerPaths2, categoryResults0);
							// Nulls must go before sorting, since compareToIgnoreCase throws when
							// the first argument is null.
							stickerPaths2.removeAll(Collections.singleton(null));
							// The whole list is re-sorted, so entries already shown can move to
							// another page after a load. Case is ignored, so "apple" sorts before
							// "Banana".
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag2) {
					// modeFlag2 reads slot 1, loading only when both lists hold at least 2
					// entries.
					if (stickerNames2.size() > 1 && categoryTitles.size() > 1) {
						defaultCategory = stickerNames2.get(1);
						selectSticker(1);
						categoryResults1 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults1 != null && categoryResults1.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults1);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag3) {
					// modeFlag3 reads slot 2, loading only when both lists hold at least 3
					// entries.
					if (stickerNames2.size() > 2 && categoryTitles.size() > 2) {
						defaultCategory = stickerNames2.get(2);
						selectSticker(2);
						categoryResults2 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults2 != null && categoryResults2.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults2);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag4) {
					// modeFlag4 reads slot 3, loading only when both lists hold at least 4
					// entries.
					if (stickerNames2.size() > 3 && categoryTitles.size() > 3) {
						defaultCategory = stickerNames2.get(3);
						selectSticker(3);
						categoryResults3 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults3 != null && categoryResults3.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults3);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag5) {
					// modeFlag5 reads slot 4, loading only when both lists hold at least 5
					// entries.
					if (stickerNames2.size() > 4 && categoryTitles.size() > 4) {
						defaultCategory = stickerNames2.get(4);
						selectSticker(4);
						categoryResults4 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults4 != null && categoryResults4.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults4);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag6) {
					// modeFlag6 reads slot 5, loading only when both lists hold at least 6
					// entries.
					if (stickerNames2.size() > 5 && categoryTitles.size() > 5) {
						defaultCategory = stickerNames2.get(5);
						selectSticker(5);
						categoryResults5 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults5 != null && categoryResults5.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults5);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag7) {
					// modeFlag7 reads slot 6, loading only when both lists hold at least 7
					// entries.
					if (stickerNames2.size() > 6 && categoryTitles.size() > 6) {
						defaultCategory = stickerNames2.get(6);
						selectSticker(6);
						categoryResults6 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults6 != null && categoryResults6.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults6);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag8) {
					// modeFlag8 reads slot 7, loading only when both lists hold at least 8
					// entries.
					if (stickerNames2.size() > 7 && categoryTitles.size() > 7) {
						defaultCategory = stickerNames2.get(7);
						selectSticker(7);
						categoryResults7 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults7 != null && categoryResults7.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults7);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag9) {
					// modeFlag9 reads slot 8, loading only when both lists hold at least 9
					// entries.
					if (stickerNames2.size() > 8 && categoryTitles.size() > 8) {
						defaultCategory = stickerNames2.get(8);
						selectSticker(8);
						categoryResults8 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults8 != null && categoryResults8.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults8);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag10) {
					// modeFlag10 reads slot 9, loading only when both lists hold at least 10
					// entries.
					if (stickerNames2.size() > 9 && categoryTitles.size() > 9) {
						defaultCategory = stickerNames2.get(9);
						selectSticker(9);
						categoryResults9 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults9 != null && categoryResults9.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults9);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag11) {
					// modeFlag11 reads slot 10, loading only when both lists hold at least 11
					// entries.
					if (stickerNames2.size() > 10 && categoryTitles.size() > 10) {
						defaultCategory = stickerNames2.get(10);
						selectSticker(10);
						categoryResults10 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults10 != null && categoryResults10.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults10);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag12) {
					// modeFlag12 reads slot 11, loading only when both lists hold at least 12
					// entries.
					if (stickerNames2.size() > 11 && categoryTitles.size() > 11) {
						defaultCategory = stickerNames2.get(11);
						selectSticker(11);
						categoryResults11 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults11 != null && categoryResults11.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults11);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag13) {
					// modeFlag13 reads slot 12, loading only when both lists hold at least 13
					// entries.
					if (stickerNames2.size() > 12 && categoryTitles.size() > 12) {
						defaultCategory = stickerNames2.get(12);
						selectSticker(12);
						categoryResults12 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults12 != null && categoryResults12.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults12);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag14) {
					// modeFlag14 reads slot 13, loading only when both lists hold at least 14
					// entries.
					if (stickerNames2.size() > 13 && categoryTitles.size() > 13) {
						defaultCategory = stickerNames2.get(13);
						selectSticker(13);
						categoryResults13 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults13 != null && categoryResults13.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults13);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag15) {
					// modeFlag15 reads slot 14, loading only when both lists hold at least 15
					// entries.
					if (stickerNames2.size() > 14 && categoryTitles.size() > 14) {
						defaultCategory = stickerNames2.get(14);
						selectSticker(14);
						categoryResults14 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults14 != null && categoryResults14.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults14);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag16) {
					// modeFlag16 reads slot 15, loading only when both lists hold at least 16
					// entries.
					if (stickerNames2.size() > 15 && categoryTitles.size() > 15) {
						defaultCategory = stickerNames2.get(15);
						selectSticker(15);
						categoryResults15 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults15 != null && categoryResults15.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults15);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag17) {
					// modeFlag17 reads slot 16, loading only when both lists hold at least 17
					// entries.
					if (stickerNames2.size() > 16 && categoryTitles.size() > 16) {
						defaultCategory = stickerNames2.get(16);
						selectSticker(16);
						categoryResults16 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults16 != null && categoryResults16.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults16);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag18) {
					// modeFlag18 reads slot 17, loading only when both lists hold at least 18
					// entries.
					if (stickerNames2.size() > 17 && categoryTitles.size() > 17) {
						defaultCategory = stickerNames2.get(17);
						selectSticker(17);
						categoryResults17 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults17 != null && categoryResults17.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults17);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag19) {
					// modeFlag19 reads slot 18, loading only when both lists hold at least 19
					// entries.
					if (stickerNames2.size() > 18 && categoryTitles.size() > 18) {
						defaultCategory = stickerNames2.get(18);
						selectSticker(18);
						categoryResults18 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults18 != null && categoryResults18.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults18);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag20) {
					// modeFlag20 reads slot 19, loading only when both lists hold at least 20
					// entries.
					if (stickerNames2.size() > 19 && categoryTitles.size() > 19) {
						defaultCategory = stickerNames2.get(19);
						selectSticker(19);
						categoryResults19 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults19 != null && categoryResults19.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults19);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag21) {
					// modeFlag21 reads slot 20, loading only when both lists hold at least 21
					// entries.
					if (stickerNames2.size() > 20 && categoryTitles.size() > 20) {
						defaultCategory = stickerNames2.get(20);
						selectSticker(20);
						categoryResults20 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults20 != null && categoryResults20.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults20);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag22) {
					// modeFlag22 reads slot 21, loading only when both lists hold at least 22
					// entries.
					if (stickerNames2.size() > 21 && categoryTitles.size() > 21) {
						defaultCategory = stickerNames2.get(21);
						selectSticker(21);
						categoryResults21 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults21 != null && categoryResults21.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults21);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag23) {
					// modeFlag23 reads slot 22, loading only when both lists hold at least 23
					// entries.
					if (stickerNames2.size() > 22 && categoryTitles.size() > 22) {
						defaultCategory = stickerNames2.get(22);
						selectSticker(22);
						categoryResults22 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults22 != null && categoryResults22.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults22);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag24) {
					// modeFlag24 reads slot 23, loading only when both lists hold at least 24
					// entries.
					if (stickerNames2.size() > 23 && categoryTitles.size() > 23) {
						defaultCategory = stickerNames2.get(23);
						selectSticker(23);
						categoryResults23 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults23 != null && categoryResults23.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults23);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag25) {
					// modeFlag25 reads slot 24, loading only when both lists hold at least 25
					// entries.
					if (stickerNames2.size() > 24 && categoryTitles.size() > 24) {
						defaultCategory = stickerNames2.get(24);
						selectSticker(24);
						categoryResults24 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults24 != null && categoryResults24.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults24);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag26) {
					// modeFlag26 reads slot 25, loading only when both lists hold at least 26
					// entries.
					if (stickerNames2.size() > 25 && categoryTitles.size() > 25) {
						defaultCategory = stickerNames2.get(25);
						selectSticker(25);
						categoryResults25 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults25 != null && categoryResults25.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults25);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag27) {
					// modeFlag27 reads slot 26, loading only when both lists hold at least 27
					// entries.
					if (stickerNames2.size() > 26 && categoryTitles.size() > 26) {
						defaultCategory = stickerNames2.get(26);
						selectSticker(26);
						categoryResults26 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults26 != null && categoryResults26.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults26);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag28) {
					// modeFlag28 reads slot 27, loading only when both lists hold at least 28
					// entries.
					if (stickerNames2.size() > 27 && categoryTitles.size() > 27) {
						defaultCategory = stickerNames2.get(27);
						selectSticker(27);
						categoryResults27 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults27 != null && categoryResults27.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults27);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag29) {
					// modeFlag29 reads slot 28, loading only when both lists hold at least 29
					// entries.
					if (stickerNames2.size() > 28 && categoryTitles.size() > 28) {
						defaultCategory = stickerNames2.get(28);
						selectSticker(28);
						categoryResults28 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults28 != null && categoryResults28.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults28);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag30) {
					// modeFlag30 reads slot 29, loading only when both lists hold at least 30
					// entries.
					if (stickerNames2.size() > 29 && categoryTitles.size() > 29) {
						defaultCategory = stickerNames2.get(29);
						selectSticker(29);
						categoryResults29 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults29 != null && categoryResults29.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults29);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag31) {
					// modeFlag31 reads slot 30, loading only when both lists hold at least 31
					// entries.
					if (stickerNames2.size() > 30 && categoryTitles.size() > 30) {
						defaultCategory = stickerNames2.get(30);
						selectSticker(30);
						categoryResults30 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults30 != null && categoryResults30.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults30);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag32) {
					// modeFlag32 reads slot 31, loading only when both lists hold at least 32
					// entries.
					if (stickerNames2.size() > 31 && categoryTitles.size() > 31) {
						defaultCategory = stickerNames2.get(31);
						selectSticker(31);
						categoryResults31 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults31 != null && categoryResults31.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults31);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag33) {
					// modeFlag33 reads slot 32, loading only when both lists hold at least 33
					// entries.
					if (stickerNames2.size() > 32 && categoryTitles.size() > 32) {
						defaultCategory = stickerNames2.get(32);
						selectSticker(32);
						categoryResults32 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults32 != null && categoryResults32.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults32);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag34) {
					// modeFlag34 reads slot 33, loading only when both lists hold at least 34
					// entries.
					if (stickerNames2.size() > 33 && categoryTitles.size() > 33) {
						defaultCategory = stickerNames2.get(33);
						selectSticker(33);
						categoryResults33 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults33 != null && categoryResults33.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults33);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag35) {
					// modeFlag35 reads slot 34, loading only when both lists hold at least 35
					// entries.
					if (stickerNames2.size() > 34 && categoryTitles.size() > 34) {
						defaultCategory = stickerNames2.get(34);
						selectSticker(34);
						categoryResults34 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults34 != null && categoryResults34.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults34);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag36) {
					// modeFlag36 reads slot 35, loading only when both lists hold at least 36
					// entries.
					if (stickerNames2.size() > 35 && categoryTitles.size() > 35) {
						defaultCategory = stickerNames2.get(35);
						selectSticker(35);
						categoryResults35 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults35 != null && categoryResults35.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults35);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag37) {
					// modeFlag37 reads slot 36, loading only when both lists hold at least 37
					// entries.
					if (stickerNames2.size() > 36 && categoryTitles.size() > 36) {
						defaultCategory = stickerNames2.get(36);
						selectSticker(36);
						categoryResults36 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults36 != null && categoryResults36.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults36);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag38) {
					// modeFlag38 reads slot 37, loading only when both lists hold at least 38
					// entries.
					if (stickerNames2.size() > 37 && categoryTitles.size() > 37) {
						defaultCategory = stickerNames2.get(37);
						selectSticker(37);
						categoryResults37 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults37 != null && categoryResults37.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults37);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag39) {
					// modeFlag39 reads slot 38, loading only when both lists hold at least 39
					// entries.
					if (stickerNames2.size() > 38 && categoryTitles.size() > 38) {
						defaultCategory = stickerNames2.get(38);
						selectSticker(38);
						categoryResults38 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults38 != null && categoryResults38.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults38);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag40) {
					// modeFlag40 reads slot 39, loading only when both lists hold at least 40
					// entries.
					if (stickerNames2.size() > 39 && categoryTitles.size() > 39) {
						defaultCategory = stickerNames2.get(39);
						selectSticker(39);
						categoryResults39 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults39 != null && categoryResults39.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults39);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag41) {
					// modeFlag41 reads slot 40, loading only when both lists hold at least 41
					// entries.
					if (stickerNames2.size() > 40 && categoryTitles.size() > 40) {
						defaultCategory = stickerNames2.get(40);
						selectSticker(40);
						categoryResults40 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults40 != null && categoryResults40.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults40);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag42) {
					// modeFlag42 reads slot 41, loading only when both lists hold at least 42
					// entries.
					if (stickerNames2.size() > 41 && categoryTitles.size() > 41) {
						defaultCategory = stickerNames2.get(41);
						selectSticker(41);
						categoryResults41 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults41 != null && categoryResults41.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults41);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag43) {
					// modeFlag43 reads slot 42, loading only when both lists hold at least 43
					// entries.
					if (stickerNames2.size() > 42 && categoryTitles.size() > 42) {
						defaultCategory = stickerNames2.get(42);
						selectSticker(42);
						categoryResults42 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults42 != null && categoryResults42.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults42);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag44) {
					// modeFlag44 reads slot 43, loading only when both lists hold at least 44
					// entries.
					if (stickerNames2.size() > 43 && categoryTitles.size() > 43) {
						defaultCategory = stickerNames2.get(43);
						selectSticker(43);
						categoryResults43 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults43 != null && categoryResults43.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults43);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag45) {
					// modeFlag45 reads slot 44, loading only when both lists hold at least 45
					// entries.
					if (stickerNames2.size() > 44 && categoryTitles.size() > 44) {
						defaultCategory = stickerNames2.get(44);
						selectSticker(44);
						categoryResults44 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults44 != null && categoryResults44.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults44);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag46) {
					// modeFlag46 reads slot 45, loading only when both lists hold at least 46
					// entries.
					if (stickerNames2.size() > 45 && categoryTitles.size() > 45) {
						defaultCategory = stickerNames2.get(45);
						selectSticker(45);
						categoryResults45 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults45 != null && categoryResults45.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults45);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag47) {
					// modeFlag47 reads slot 46, loading only when both lists hold at least 47
					// entries.
					if (stickerNames2.size() > 46 && categoryTitles.size() > 46) {
						defaultCategory = stickerNames2.get(46);
						selectSticker(46);
						categoryResults46 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults46 != null && categoryResults46.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults46);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag48) {
					// modeFlag48 reads slot 47, loading only when both lists hold at least 48
					// entries.
					if (stickerNames2.size() > 47 && categoryTitles.size() > 47) {
						defaultCategory = stickerNames2.get(47);
						selectSticker(47);
						categoryResults47 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults47 != null && categoryResults47.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults47);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag49) {
					// modeFlag49 reads slot 48, loading only when both lists hold at least 49
					// entries.
					if (stickerNames2.size() > 48 && categoryTitles.size() > 48) {
						defaultCategory = stickerNames2.get(48);
						selectSticker(48);
						categoryResults48 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults48 != null && categoryResults48.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults48);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag50) {
					// modeFlag50 reads slot 49, loading only when both lists hold at least 50
					// entries.
					if (stickerNames2.size() > 49 && categoryTitles.size() > 49) {
						defaultCategory = stickerNames2.get(49);
						selectSticker(49);
						categoryResults49 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults49 != null && categoryResults49.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults49);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				}

				// Recorded after the load so the second check at the top can skip reloading on the
				// next call. It is also taken after loadStickerLists, so it reflects any change
				// that call makes to stickerPaths2.
				categoryIndex = stickerPaths2.size();
				// categoryIndex was just set to this size, so this only tests that the list is
				// non-empty. An empty list shows no page.
				if (categoryIndex != 0 && categoryIndex == stickerPaths2.size()) {
					showStickerPage(back);
				}

				// Store and show the page count of the selected category
				if (modeFlag1) {
					// Whole pages loaded, by integer division. With pageSize 9, 20 stickers give 2
					// and showSlotsUpTo receives 3; 0 stickers give 0 and showSlotsUpTo receives
					// 1.
					categoryPage0 = categoryIndex / pageSize;
					// This chain also runs when the slot guard in the load chain failed, so the
					// count then reflects whatever stickerPaths2 already held.
					showSlotsUpTo(categoryPage0 + 1);
				} else if (modeFlag2) {
					// Same slot mapping as the load chain: modeFlag2 stores into categoryPage1,
					// and so on through modeFlag50 and categoryPage49.
					categoryPage1 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage1 + 1);
				} else if (modeFlag3) {
					categoryPage2 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage2 + 1);
				} else if (modeFlag4) {
					categoryPage3 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage3 + 1);
				} else if (modeFlag5) {
					categoryPage4 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage4 + 1);
				} else if (modeFlag6) {
					categoryPage5 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage5 + 1);
				} else if (modeFlag7) {
					categoryPage6 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage6 + 1);
				} else if (modeFlag8) {
					categoryPage7 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage7 + 1);
				} else if (modeFlag9) {
					categoryPage8 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage8 + 1);
				} else if (modeFlag10) {
					categoryPage9 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage9 + 1);
				} else if (modeFlag11) {
					categoryPage10 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage10 + 1);
				} else if (modeFlag12) {
					categoryPage11 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage11 + 1);
				} else if (modeFlag13) {
					categoryPage12 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage12 + 1);
				} else if (modeFlag14) {
					categoryPage13 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage13 + 1);
				} else if (modeFlag15) {
					categoryPage14 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage14 + 1);
				} else if (modeFlag16) {
					categoryPage15 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage15 + 1);
				} else if (modeFlag17) {
					categoryPage16 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage16 + 1);
				} else if (modeFlag18) {
					categoryPage17 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage17 + 1);
				} else if (modeFlag19) {
					categoryPage18 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage18 + 1);
				} else if (modeFlag20) {
					categoryPage19 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage19 + 1);
				} else if (modeFlag21) {
					categoryPage20 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage20 + 1);
				} else if (modeFlag22) {
					categoryPage21 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage21 + 1);
				} else if (modeFlag23) {
					categoryPage22 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage22 + 1);
				} else if (modeFlag24) {
					categoryPage23 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage23 + 1);
				} else if (modeFlag25) {
					categoryPage24 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage24 + 1);
				} else if (modeFlag26) {
					categoryPage25 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage25 + 1);
				} else if (modeFlag27) {
					categoryPage26 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage26 + 1);
				} else if (modeFlag28) {
					categoryPage27 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage27 + 1);
				} else if (modeFlag29) {
					categoryPage28 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage28 + 1);
				} else if (modeFlag30) {
					categoryPage29 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage29 + 1);
				} else if (modeFlag31) {
					categoryPage30 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage30 + 1);
				} else if (modeFlag32) {
					categoryPage31 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage31 + 1);
				} else if (modeFlag33) {
					categoryPage32 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage32 + 1);
				} else if (modeFlag34) {
					categoryPage33 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage33 + 1);
				} else if (modeFlag35) {
					categoryPage34 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage34 + 1);
				} else if (modeFlag36) {
					categoryPage35 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage35 + 1);
				} else if (modeFlag37) {
					categoryPage36 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage36 + 1);
				} else if (modeFlag38) {
					categoryPage37 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage37 + 1);
				} else if (modeFlag39) {
					categoryPage38 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage38 + 1);
				} else if (modeFlag40) {
					categoryPage39 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage39 + 1);
				} else if (modeFlag41) {
					categoryPage40 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage40 + 1);
				} else if (modeFlag42) {
					categoryPage41 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage41 + 1);
				} else if (modeFlag43) {
					categoryPage42 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage42 + 1);
				} else if (modeFlag44) {
					categoryPage43 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage43 + 1);
				} else if (modeFlag45) {
					categoryPage44 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage44 + 1);
				} else if (modeFlag46) {
					categoryPage45 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage45 + 1);
				} else if (modeFlag47) {
					categoryPage46 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage46 + 1);
				} else if (modeFlag48) {
					categoryPage47 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage47 + 1);
				} else if (modeFlag49) {
					categoryPage48 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage48 + 1);
				} else if (modeFlag50) {
					categoryPage49 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage49 + 1);
				}
			}
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

}
