package com.pelvavex.photosuit;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;

public class StickerActivity extends AdBaseActivity {



    /**
     * Category keywords. The position of an entry decides which categoryResults field its result
     * goes into, so reordering this list moves results between fields.
     */
    ArrayList<String> stickerNames2  = new ArrayList<>();
    /**
     * Names that every category filter runs over. Each call to loadStickerLists takes a fresh
     * array of the whole list per category.
     */
    private ArrayList<String> stickerNames=new ArrayList<>();

    /**
     * The nine stateR to stateZ flags plus modeFlag10 to modeFlag50 make 50 flags. Each setMode
     * method writes every one of them, leaving exactly one true.
     */
    private boolean stateR=false;
    private boolean stateS=false;
    private boolean stateT=false;
    private boolean stateU=false;
    private boolean stateV=false;
    private boolean stateW=false;
    private boolean stateX=false;
    private boolean stateY=false;
    private boolean stateZ=false;

    private boolean modeFlag10=false;
    private boolean modeFlag11=false;
    private boolean modeFlag12=false;
    private boolean modeFlag13=false;
    private boolean modeFlag14=false;
    private boolean modeFlag15=false;
    private boolean modeFlag16=false;
    private boolean modeFlag17=false;
    private boolean modeFlag18=false;
    private boolean modeFlag19=false;
    private boolean modeFlag20=false;
    private boolean modeFlag21=false;
    private boolean modeFlag22=false;
    private boolean modeFlag23=false;
    private boolean modeFlag24=false;
    private boolean modeFlag25=false;
    private boolean modeFlag26=false;
    private boolean modeFlag27=false;
    private boolean modeFlag28=false;
    private boolean modeFlag29=false;
    private boolean modeFlag30=false;
    private boolean modeFlag31=false;
    private boolean modeFlag32=false;
    private boolean modeFlag33=false;
    private boolean modeFlag34=false;
    private boolean modeFlag35=false;
    private boolean modeFlag36=false;
    private boolean modeFlag37=false;
    private boolean modeFlag38=false;
    private boolean modeFlag39=false;
    private boolean modeFlag40=false;
    private boolean modeFlag41=false;
    private boolean modeFlag42=false;
    private boolean modeFlag43=false;
    private boolean modeFlag44=false;
    private boolean modeFlag45=false;
    private boolean modeFlag46=false;
    private boolean modeFlag47=false;
    private boolean modeFlag48=false;
    private boolean modeFlag49=false;
    private boolean modeFlag50=false;

    /**
     * One result array per category: categoryResultsk receives the result computed for
     * stickerNames2.get(k). They start as empty arrays rather than null, so reads before any load
     * see length 0.
     */
    private String[] categoryResults0  = new String[0];
    private String[] categoryResults1  = new String[0];
    private String[] categoryResults2  = new String[0];
    private String[] categoryResults3  = new String[0];
    private String[] categoryResults4  = new String[0];
    private String[] categoryResults5  = new String[0];
    private String[] categoryResults6  = new String[0];
    private String[] categoryResults7  = new String[0];
    private String[] categoryResults8  = new String[0];
    private String[] categoryResults9  = new String[0];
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

    private int categoryPage26;
    private int categoryPage27;

    private TextView statusText2;

    private int categoryPage28;

    private ImageView prevPageIcon;

    /**
     * Sets modeFlag18 as the single true flag and clears the other 49, then applies the page.
     */
    private void setModeI(int page) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=false;
        modeFlag18=true;
        modeFlag19=false;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;

        // All flags are settled before applyPageState runs with the page as passed in.
        applyPageState(page);
    }

    /**
     * Sets modeFlag19 as the single true flag and clears the other 49, then applies the page.
     */
    private void setModeJ(int page) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=false;
        modeFlag18=false;
        modeFlag19=true;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;


        // Called only after the flag writes above, as in the other setMode methods.
        applyPageState(page);
    }

    /**
     * Sets modeFlag17 as the single true flag and clears the other 49, then applies the page.
     */
    private void setModeH(int page) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=true;
        modeFlag18=false;
        modeFlag19=false;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;

        // Same order as the other setMode methods: flags first, then applyPageState.
        applyPageState(page);
    }

    // Filters the sticker names for each category in the background, then shows the given page.
    private void loadStickerLists(final int page) {
        // The order is onPreExecute on the main thread, then doInBackground on a worker, then
        // onPostExecute back on the main thread. page is final so this anonymous task can capture
        // it and pass it on unchanged.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // When stickerNames is null or empty, no array is reassigned. Every
                // categoryResults field keeps its earlier value, which on the first run is the
                // empty array from its initialiser. Nothing is cleared here.
                if(stickerNames!=null && stickerNames.size()>0) {
                    // Each block handles one index of stickerNames2, and its size check skips
                    // indexes the list does not reach. For example, with 3 entries only
                    // categoryResults0 to categoryResults2 are recomputed. Arrays 3 to 49 keep
                    // whatever an earlier run with a longer list left in them.
                    if(stickerNames2.size()>0) {
                        // toArray builds a fresh array in every block, so each filter call gets
                        // its own snapshot of the full name list. With 50 categories that is up to
                        // 50 copies per load.
                        categoryResults0 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(0));
                    }
                    if(stickerNames2.size()>1) {
                        categoryResults1 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(1));
                    }

                    if(stickerNames2.size()>2) {
                        categoryResults2 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(2));
                    }

                    if(stickerNames2.size()>3) {
                        categoryResults3 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(3));
                    }
                    if(stickerNames2.size()>4) {
                        categoryResults4 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(4));
                    }
                    if(stickerNames2.size()>5) {
                        categoryResults5 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(5));
                    }
                    if(stickerNames2.size()>6) {
                        categoryResults6 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(6));
                    }

                    if(stickerNames2.size()>7) {
                        categoryResults7 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(7));
                    }

                    if(stickerNames2.size()>8) {
                        categoryResults8 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(8));
                    }
                    if(stickerNames2.size()>9) {
                        categoryResults9 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(9));
                    }
                    if(stickerNames2.size()>10) {
                        categoryResults10 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(10));
                    }
                    if(stickerNames2.size()>11) {
                        categoryResults11 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(11));
                    }

                    if(stickerNames2.size()>12) {
                        categoryResults12 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(12));
                    }

                    if(stickerNames2.size()>13) {
                        categoryResults13 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(13));
                    }
                    if(stickerNames2.size()>14) {
                        categoryResults14 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(14));
                    }
                    if(stickerNames2.size()>15) {
                        categoryResults15 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(15));
                    }
                    if(stickerNames2.size()>16) {
                        categoryResults16 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(16));
                    }
                    if(stickerNames2.size()>17) {
                        categoryResults17 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(17));
                    }

                    if(stickerNames2.size()>18) {
                        categoryResults18 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(18));
                    }

                    if(stickerNames2.size()>19) {
                        categoryResults19 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(19));
                    }
                    if(stickerNames2.size()>20) {
                        categoryResults20 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(20));
                    }
                    if(stickerNames2.size()>21) {
                        categoryResults21 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(21));
                    }
                    if(stickerNames2.size()>22) {
                        categoryResults22 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(22));
                    }
                    if(stickerNames2.size()>23) {
                        categoryResults23 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(23));
                    }

                    if(stickerNames2.size()>24) {
                        categoryResults24 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(24));
                    }

                    if(stickerNames2.size()>25) {
                        categoryResults25 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(25));
                    }
                    if(stickerNames2.size()>26) {
                        categoryResults26 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(26));
                    }
                    if(stickerNames2.size()>27) {
                        categoryResults27 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(27));
                    }
                    if(stickerNames2.size()>28) {
                        categoryResults28 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(28));
                    }
                    if(stickerNames2.size()>29) {
                        categoryResults29 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(29));
                    }


                    if(stickerNames2.size()>30) {
                        categoryResults30 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(30));
                    }

                    if(stickerNames2.size()>31) {
                        categoryResults31 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(31));
                    }

                    if(stickerNames2.size()>32) {
                        categoryResults32 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(32));
                    }
                    if(stickerNames2.size()>33) {
                        categoryResults33 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(33));
                    }
                    if(stickerNames2.size()>34) {
                        categoryResults34 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(34));
                    }
                    if(stickerNames2.size()>35) {
                        categoryResults35 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(35));
                    }
                    if(stickerNames2.size()>36) {
                        categoryResults36 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(36));
                    }
                    if(stickerNames2.size()>37) {
                        categoryResults37 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(37));
                    }

                    if(stickerNames2.size()>38) {
                        categoryResults38 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(38));
                    }

                    if(stickerNames2.size()>39) {
                        categoryResults39 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(39));
                    }
                    if(stickerNames2.size()>40) {
                        categoryResults40 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(40));
                    }
                    if(stickerNames2.size()>41) {
                        categoryResults41 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(41));
                    }
                    if(stickerNames2.size()>42) {
                        categoryResults42 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(42));
                    }
                    if(stickerNames2.size()>43) {
                        categoryResults43 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(43));
                    }

                    if(stickerNames2.size()>44) {
                        categoryResults44 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(44));
                    }

                    if(stickerNames2.size()>45) {
                        categoryResults45 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(45));
                    }
                    if(stickerNames2.size()>46) {
                        categoryResults46 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(46));
                    }
                    if(stickerNames2.size()>47) {
                        categoryResults47 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(47));
                    }
                    if(stickerNames2.size()>48) {
                        categoryResults48 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(48));
                    }
                    // Index 49 is the last one handled. Entries of stickerNames2 from index 50 on
                    // are never filtered. Adding a category means a new array field, a new block
                    // here and a new flag written in every setMode method.
                    if(stickerNames2.size()>49) {
                        categoryResults49 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(49));
                    }


                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The indicator turned on in onPreExecute is turned off before the page changes.
                showProgress(false);

                // changePage runs only after all category assignments in doInBackground have
                // finished. AsyncTask makes fields set in doInBackground visible here on the main
                // thread.
                changePage(page);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress indicator is shown before any filtering starts.
                showProgress(true);
            }
        }.execute();
    }

}
