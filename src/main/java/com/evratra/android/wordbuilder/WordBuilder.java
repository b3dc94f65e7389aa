/*
 * Runs one round of a word game on an eight-tile letter board: the letters come from a random
 * eight-letter dictionary word, scrambled and shuffled, and tapping tiles spells a word into a row
 * of eight word tiles. onCreate builds the screen with bindViews, bindLetterViews, resizeViews and
 * bindListeners, then loads sounds and ads, resets the static score counters, opens the dictionary
 * and starts the game and its timer. newGame fills the board and hands the search to
 * WordSearchTask. A configuration change rebuilds every view and uses selectedTileIndices to
 * restore the tiles already picked. Score and word counts live in static fields, so listener and
 * task classes given this activity share them.
 */
package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evratra.android.facebook.FacebookHelper;
import com.evratra.android.facebook.FacebookSession;
import com.evratra.android.facebook.FacebookSessionEvents;
import com.evratra.android.facebook.FacebookSessionStore;
import com.evratra.android.facebook.LoginButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * Board tiles send their touches to onTouch. Word tiles and the buttons use the listener objects
 * that the constructor builds around this activity.
 */
public class WordBuilder extends Activity implements View.OnTouchListener, WordBuilderCallback {
    /**
     * Set by playRankingMusic, and kept static.
     */
    static MediaPlayer music;
    /**
     * The eight board letters, one single-character string each, in board order, so index i is the
     * letter on boardTiles[i]. newGame replaces the list.
     */
    static List currentLetters = null;
    /**
     * Passed to WordGridAdapter each time refreshWordList rebuilds the found-word list.
     */
    static List foundWords = null;
    static List shuffledLetters = null;
    /**
     * The score and the word counts by length are static and are zeroed only in onCreate.
     */
    static int score = 0;
    static int threeLetterCount = 0;
    static int fourLetterCount = 0;
    static int fiveLetterCount = 0;
    static int sixLetterCount = 0;
    static int sevenLetterCount = 0;
    static int longWordCount = 0;
    /**
     * Set true in onCreate and false in onPause.
     */
    static boolean running = true;
    /**
     * Shared scratch value. bindViews, bindLetterViews, resizeViews and showLetters each overwrite
     * it before they use it.
     */
    float textSize;
    InterstitialAd interstitialAd;
    ImageButton reshuffleButton = null;
    ImageButton pauseButton = null;
    ImageButton submitButton = null;
    ImageButton cancelButton = null;
    /**
     * Filled by bindLetterViews from boardTileIds, in the same order.
     */
    TextView[] boardTiles = null;
    TextView scoreText = null;
    TextView timerText = null;
    TextView[] currentWordTiles = null;
    /**
     * Read in onConfigurationChanged for the total shown in the words-found label.
     */
    WordFinder wordFinder = null;
    public TextView wordFoundText = null;
    List selectedWords = new ArrayList();
    ViewGroup.LayoutParams[] boardTileParams = null;
    ViewGroup.LayoutParams[] wordTileParams = null;
    ViewGroup.LayoutParams submitParams = null;
    ViewGroup.LayoutParams cancelParams = null;
    Random rng = null;
    private ListView foundWordList = null;
    Random pickRandom = null;
    Thread timerThread = null;
    LinearLayout scoreBar = null;
    LinearLayout wordBar = null;
    LinearLayout hiddenOnPause = null;
    LinearLayout backImage = null;
    SQLiteDatabase wordDb = null;
    SQLiteDatabase backupDb = null;
    AlertDialog pauseDialog = null;
    AlertDialog.Builder dialogBuilder = null;
    Typeface titleFont = null;
    AdView adView = null;
    /**
     * Created by startTimer, which schedules its first tick at once.
     */
    GameTimerHandler timer = null;
    /**
     * The timer starts from the full game duration until onPause stores the time left.
     */
    long pausedTime = WordBuilderInit.timerDuration;
    /**
     * The reference point for elapsed time. startTimer sets it, and onResume sets it again after a
     * pause.
     */
    long startTime = 0L;
    int lastIndex = 0;
    int touchCount = 0;
    int spareCounter = 0;
    int spareIndex = 0;
    String[] twoRowWords = null;
    /**
     * Filled by the constructor with one random pick from each row of letterChoices.
     */
    String answerLetters[] = new String[8];
    List selectedLetters = new ArrayList();
    String typedWord = "";
    int boardWidth = 0;
    int tileCount = 8;
    int spareCount = 0;
    /**
     * View ids of the eight board tiles. Position i here matches position i in boardTiles and
     * currentLetters.
     */
    int boardTileIds[] = {
        R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6, R.id.number7,
        R.id.number8
    };
    /**
     * Candidate letters for answerLetters: one of the first six in each of the eight rows.
     */
    String letterChoices[][] = {
        {"a", "e", "i", "o", "u", "e"}, {"s", "t", "r", "n", "l", "d"}, {"e", "a", "o", "i", "u", "a"},
        {"r", "s", "t", "m", "p", "c"}, {"i", "e", "a", "o", "u", "i"}, {"n", "l", "d", "g", "b", "h"},
        {"o", "a", "e", "i", "u", "o"}, {"t", "s", "r", "k", "y", "w"}
    };
    /**
     * View ids of the eight word tiles, which show the letters selected so far, left to right.
     */
    int wordTileIds[] = {
        R.id.number9, R.id.number10, R.id.number11, R.id.number12, R.id.number13, R.id.number14, R.id.number15,
        R.id.number16
    };
    /**
     * Board indices in the order they were tapped, each index at most once. restoreSelection
     * replays them after the views are rebuilt.
     */
    ArrayList selectedTileIndices = new ArrayList();
    int screenWidth = 0;
    int screenHeight = 0;
    private int padding = 0;
    private int spacing = 0;
    private int smallTextSize = 20;
    private int largeTextSize = 50;
    boolean tileEnabled[] = {
        true, true, true, true, true, true, true, true
    };
    boolean wordTileEnabled[] = {
        true, true, true, true, true, true, true, true
    };
    boolean timerEnabled = true;
    boolean active = true;
    boolean resumed = true;
    boolean finished = true;
    boolean interactive = true;
    /**
     * onPause copies it into pausedTime.
     */
    long timeLeft = 0L;
    LoginButton facebookButton = null;
    FacebookSession facebookSession = null;
    FacebookHelper facebookHelper = null;
    SQLiteDatabase scoreDb = null;
    /**
     * Holds the highest nonzero score read by loadBestScore. It stays 0 when the score table has
     * no such row.
     */
    private long bestScore = 0L;
    /**
     * The shorter screen side in pixels divided by 240, as set in bindViews. A 480 x 800 screen
     * gives 2.0.
     */
    float density = 0.0F;
    Typeface cooperFont = null;
    Typeface harringtonFont = null;
    SoundPool soundPool = null;
    /**
     * Maps a sound index (0 to 5) to the sample id that SoundPool.load returned.
     */
    private HashMap soundMap = null;
    private AudioManager audioManager = null;
    private Context appContext = null;
    /**
     * Sound indices whose load was requested. playSound ignores any index not listed here.
     */
    private Vector loadedSounds = new Vector();
    /**
     * The stream id of every sound played.
     */
    Vector<Integer> streamIds = new Vector<Integer>();
    /**
     * Posts a SoundStopTask three seconds after each sound starts.
     */
    private Handler handler = new Handler();
    /**
     * The position in this array is the sound index used by playSound. Index 0 is the select sound
     * that onTouch plays.
     */
    int soundResIds[] = {
        R.raw.select, R.raw.success, R.raw.repeat, R.raw.lost, R.raw.scroll, R.raw.points
    };
    LinearLayout wordPaneLayout = null;
    LinearLayout topPanel = null;
    LinearLayout part2Layout = null;
    LinearLayout adContainer = null;
    LinearLayout extraLayout = null;
    LinearLayout phoneAddLayout = null;
    boolean gameInProgress = true;
    /**
     * Only rows 0 and 1 are written, by newGame, four letters each. Rows 2 and 3 stay null.
     */
    public String letterGrid[][] = new String[4][4];
    public WordSearchTask wordsTask;
    /**
     * refreshWordList uses it as the list position to scroll to, and the words-found label shows
     * it.
     */
    int foundCount;
    int spareA;
    int spareB;
    String lastWord;
    /**
     * pickRandomLetters reads only the first ten characters, a to j.
     */
    String alphabet;
    /**
     * Maps a selection position (0, 1, 2 …) to the board tile picked at that position. onTouch
     * fills it and restoreSelection rebuilds it.
     */
    Map<Integer, TextView> selectedViews;
    int densityDpi;
    int lastTenSecondsShown;
    int lastFirstVisibleItem;
    int boardPadding;
    int extraPadding;
    /**
     * The constructor builds these listeners, each holding this activity. bindListeners attaches
     * them again after every rebuild of the views.
     */
    public View.OnClickListener shuffleListener;
    public View.OnClickListener pauseListener;
    public View.OnClickListener submitListener;
    public View.OnClickListener cancelListener;
    public AbsListView.OnScrollListener scrollListener;
    public View.OnTouchListener tileTouchListener;

    /**
     * Builds the listener objects, creates fresh static letter and word lists, which drops any
     * list left from an earlier instance, and sizes both tile arrays at eight.
     */
    public WordBuilder() {
        wordsTask = null;
        foundCount = 0;
        spareA = 0;
        spareB = 0;
        lastWord = "";
        alphabet = "abcdefghijklmnopqrstuvwxyz";
        selectedViews = new HashMap();
        densityDpi = 0;
        lastTenSecondsShown = 0;
        boardPadding = 0;
        extraPadding = 0;
        shuffleListener = new ShuffleTilesClickListener(this);
        pauseListener = new PauseClickListener(this);
        submitListener = new WordSubmitClickListener(this);
        cancelListener = new ClearSelectionClickListener(this);
        scrollListener = new ScrollTrackingListener(this);
        tileTouchListener = new LetterTileListener(this);
        currentLetters = new ArrayList();
        shuffledLetters = new ArrayList();
        rng = new Random();
        foundWords = new ArrayList();
        pickRandom = new Random();
        boardTiles = new TextView[8];
        currentWordTiles = new TextView[8];
        // nextInt(6) returns 0 to 5, so each of the six entries in a row can be picked. Row 1
        // gives one of s, t, r, n, l or d.
        for (int i = 0; i < 8; i++) {
            answerLetters[i] = letterChoices[i][pickRandom.nextInt(6)];
        }

    }

    /**
     * Keeps every character but moves it: with about equal chance each one is appended, inserted
     * at the middle (index length / 2) or put at the front. For "ab", 'a' goes into the empty
     * builder; if 'b' then draws r = 0.8 it goes to the front, giving "ba". The output is always
     * as long as the input.
     */
    public static String scrambleLetters(String s) {
        StringBuilder res = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            double r = Math.random();
            if (r < 0.34D)
                res.append(ch);
            else
            if (r < 0.67D)
                res.insert(res.length() / 2, ch);
            else
                res.insert(0, ch);
        }

        return res.toString();
    }

    /**
     * Sizes the board, the word tiles and the buttons from the display width, then places the ads.
     * It reads the layout params of views that bindViews and bindLetterViews look up, so it must
     * run after both.
     */
    private void resizeViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpiClassification = metrics.densityDpi;
        LinearLayout.LayoutParams wordLp = (LinearLayout.LayoutParams)wordPaneLayout.getLayoutParams();
        boardPadding = 10;
        extraPadding = 0;
        ViewGroup.LayoutParams topPanelParams = topPanel.getLayoutParams();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        boardTileParams = new ViewGroup.LayoutParams[boardTiles.length];
        wordTileParams = new ViewGroup.LayoutParams[currentWordTiles.length];
        int screenHeight = displaymetrics.heightPixels;
        boardWidth = displaymetrics.widthPixels;
        // In landscape (height less than width) the board gets half the width.
        if (screenHeight < boardWidth)
            boardWidth /= 2;
        for (int i = 0; i < boardTiles.length; i++) {
            boardTileParams[i] = boardTiles[i].getLayoutParams();
            // Each side of a square tile is a quarter of the board width less 10 px of padding on
            // each side. Example: 720 px wide gives (720 − 20) / 4 = 175.
            boardTileParams[i].width = (boardWidth - boardPadding * 2) / 4;
            boardTileParams[i].height = (boardWidth - boardPadding * 2) / 4;
            boardTiles[i].setLayoutParams(boardTileParams[i]);
        }

        for (int i = 0; i < currentWordTiles.length; i++) {
            wordTileParams[i] = currentWordTiles[i].getLayoutParams();
            // Word tiles are a bit under half a board tile. For a 175 px tile that is 175 / 2 − 4
            // = 83 px square.
            wordTileParams[i].width = boardTileParams[0].width / 2 - 4;
            wordTileParams[i].height = wordTileParams[i].width;
            currentWordTiles[i].setLayoutParams(wordTileParams[i]);
        }

        submitParams = submitButton.getLayoutParams();
        // The submit button spans three tiles and is a fifth as tall as it is wide: 525 x 105 for
        // 175 px tiles. The cancel button takes the fourth tile's width less 5, which is 170.
        submitParams.width = boardTileParams[0].width * 3;
        submitParams.height = submitParams.width / 5;
        submitButton.setLayoutParams(submitParams);
        cancelParams = cancelButton.getLayoutParams();
        cancelParams.width = boardTileParams[0].width - 5;
        cancelParams.height = submitParams.height;
        cancelButton.setLayoutParams(cancelParams);
        ViewGroup.LayoutParams mylp = wordBar.getLayoutParams();
        // This uses the screenWidth field from bindViews, not the halved boardWidth. With 720 px
        // and no extra padding it is 700.
        mylp.height = screenWidth - boardPadding * 2 + extraPadding * 2;
        wordBar.setLayoutParams(mylp);
        // Takes 60 % of the top panel height in pixels and turns it into text units with 160 /
        // dpi. A 100 px panel at 320 dpi gives 100 × 0.6 × 160 / 320 = 30.
        textSize = (int)(topPanelParams.height * 0.6D * 160D / dpiClassification);
        timerText.setTextSize(textSize);
        scoreText.setTextSize(textSize);
        System.out.println("dpiClassification = " + dpiClassification);
        layoutAds();

    }

    /**
     * initSoundPool has to run first, because loadSound writes into the pool and the map it
     * creates.
     */
    public void loadSounds() {
        initSoundPool(this);
        for (int i = 0; i < 6; i++)
            loadSound(i, soundResIds[i]);

    }

    /**
     * Plays one of the loaded sounds and asks SoundStopTask to run three seconds later. Apart from
     * the select sound, the volume follows the device's music stream. Example: volume 7 of 15
     * gives a share of about 0.47 for both channels.
     */
    public void playSound(int index) {
        if (loadedSounds.contains(index)) {
            // Only index 0, the select sound, plays at the stream maximum.
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (index == 0)
                volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // SoundPool takes the volume as a share of the stream maximum, from 0 to 1.
            float share = (float)volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Priority 1, loop 0 so the sound plays once, and normal playback rate 1.0.
            int sid = soundPool.play(((Integer)soundMap.get(index)).intValue(), share, share, 1, 0, 1.0F);
            streamIds.add(sid);
            handler.postDelayed(new SoundStopTask(this), 3000L);
        }
    }

    /**
     * The index counts as loaded as soon as the load is requested, before SoundPool has finished
     * decoding the sample.
     */
    public void loadSound(int index, int resource) {
        loadedSounds.add(index);
        soundMap.put(index, soundPool.load(appContext, resource, 1));
    }

    public void initSoundPool(Context context) {
        appContext = context;
        // Up to 20 streams at once on the music stream.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap();
        audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startGame() {
        newGame();
    }

    /**
     * Builds a new interstitial and starts loading it. AdClosedListener receives the ad events.
     */
    protected void loadInterstitial(String id) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdClosedListener(this));
    }

    /**
     * setContentView replaces the whole view tree, so every view reference is fetched again here.
     * onCreate and onConfigurationChanged both call this, and the later binding and sizing steps
     * depend on it.
     */
    public void bindViews() {
        System.gc();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.boggle);
        part2Layout = (LinearLayout)findViewById(R.id.part2);
        wordPaneLayout = (LinearLayout)findViewById(R.id.word_pane_layout);
        topPanel = (LinearLayout)findViewById(R.id.top_panel);
        scoreBar = (LinearLayout)findViewById(R.id.boggle_scorebar);
        wordBar = (LinearLayout)findViewById(R.id.boggle_word_bar);
        hiddenOnPause = (LinearLayout)findViewById(R.id.hiddenonpause);
        phoneAddLayout = (LinearLayout)findViewById(R.id.phone_add_layout);
        timerText = (TextView)findViewById(R.id.timertext);
        scoreText = (TextView)findViewById(R.id.score);
        reshuffleButton = (ImageButton)findViewById(R.id.reshuffle);
        wordFoundText = (TextView)findViewById(R.id.wordfoundtxt);
        backImage = (LinearLayout)findViewById(R.id.backimage);
        pauseButton = (ImageButton)findViewById(R.id.pausebutton);
        submitButton = (ImageButton)findViewById(R.id.submitbutton);
        cancelButton = (ImageButton)findViewById(R.id.cancelbutton);
        foundWordList = (ListView)findViewById(R.id.found_word_list);
        facebookButton = (LoginButton)findViewById(R.id.facebookicon);
        backImage.setBackgroundResource(R.drawable.secondpage);
        screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // 240 px on the shorter side is the reference, so 720 px gives a density of 3.0.
        density = Math.min(screenWidth, screenHeight) / 240F;
        smallTextSize = 13;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
        harringtonFont = Typeface.createFromAsset(getAssets(), "harrington.ttf");
        cooperFont = Typeface.createFromAsset(getAssets(), "cooperplatelight.ttf");
        titleFont = Typeface.createFromAsset(getAssets(), "cooperplatelight.ttf");
        foundWordList.setCacheColorHint(Color.TRANSPARENT);
        // The same pixel-to-unit conversion as resizeViews, but at 40 % of the top panel height.
        textSize = (int)(topPanel.getLayoutParams().height * 0.4D * 160D / densityDpi);
        wordFoundText.setTextSize(textSize);
        wordFoundText.setTypeface(harringtonFont);
        timerText.setTypeface(harringtonFont);
        scoreText.setTypeface(harringtonFont);
    }

    public void startTimer() {
        timerThread = null;
        timer = new GameTimerHandler(this);
        startTime = System.currentTimeMillis();
        timer.scheduleTick(0L);
    }

    /**
     * Looks up the word tiles and board tiles by id and styles them. Word tiles are cleared and
     * use the shared tileTouchListener. Board tiles report to onTouch, and showLetters sets their
     * text size later when it places the letters.
     */
    public void bindLetterViews() {
        // With density 2 at 320 dpi the word tiles get 2 × 12 × 160 / 320 = 12.
        textSize = density * 12F * 160F / densityDpi;
        for (int i = 0; i < wordTileIds.length; i++) {
            currentWordTiles[i] = (TextView)findViewById(wordTileIds[i]);
            currentWordTiles[i].setOnTouchListener(tileTouchListener);
            currentWordTiles[i].setTextSize(textSize);
            currentWordTiles[i].setTypeface(cooperFont);
            currentWordTiles[i].setTextColor(Color.parseColor("#000000"));
            currentWordTiles[i].setText("");
        }

        textSize = density * 30F * 160F / densityDpi;
        for (int i = 0; i < boardTileIds.length; i++) {
            boardTiles[i] = (TextView)findViewById(boardTileIds[i]);
            boardTiles[i].setOnTouchListener(this);
            boardTiles[i].setTypeface(cooperFont);
            boardTiles[i].setTextColor(Color.parseColor("#000000"));
        }

    }

    /**
     * Opens the score database, reads the highest nonzero score from column index 1 of the first
     * row in descending order, and closes the cursor and the database in both branches.
     */
    public void loadBestScore() {
        scoreDb = openOrCreateDatabase("scoredb.db", MODE_PRIVATE, null);
        Cursor c = scoreDb.rawQuery("SELECT * FROM score WHERE score NOT IN(0) ORDER BY score DESC", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            bestScore = c.getLong(1);
            c.close();
            scoreDb.close();
        } else
        if (c != null) {
            c.close();
            scoreDb.close();
        }
    }

    public void bindListeners() {
        pauseButton.setOnClickListener(pauseListener);
        reshuffleButton.setOnClickListener(shuffleListener);
        submitButton.setOnClickListener(submitListener);
        cancelButton.setOnClickListener(cancelListener);
        foundWordList.setOnScrollListener(scrollListener);
        facebookSession = new FacebookSession("YOUR_FACEBOOK_APP_ID");
        facebookHelper = new FacebookHelper(facebookSession);
        FacebookSessionStore.restore(facebookSession, this);
        FacebookSessionEvents.addListener(new FacebookPageLauncher(this));
        FacebookSessionEvents.addListener(new EmptyCallbackListener(this));
        facebookButton.init(this, facebookSession);
    }

    /**
     * Builds a new adapter over foundWords each time and scrolls to the entry at foundCount − 1,
     * the most recent word.
     */
    public void refreshWordList() {
        foundWordList.setAdapter(new WordGridAdapter(this, foundWords, density, densityDpi));
        foundWordList.setSelection(foundCount - 1);
    }

    /**
     * Picks one eight-letter word of quality 1 from the table dict<letter> and returns its
     * letters, scrambled, as eight single-character strings. If the table has no match, the list
     * comes back empty.
     */
    public List pickRandomLetters() {
        List tempWords = new ArrayList();
        String eightLetterWord = "";
        // 10 × random lies in 0 to just under 10, so the letter is one of a to j. For example 3.7
        // gives index 3, 'd', and the table dictd.
        double temp = 10D * Math.random();
        char c = alphabet.charAt((int)temp);
        // onPause closes the dictionary, so it is opened again here if needed.
        if (!wordDb.isOpen())
            wordDb = openOrCreateDatabase("dictionarywithwordquality.db", MODE_PRIVATE, null);
        Cursor wordSearchCursor = wordDb.rawQuery("SELECT word FROM dict" + c + " WHERE LENGTH(word) = 8 AND wordquality = 1", null);
        int wordSearchCount = wordSearchCursor.getCount();
        if (wordSearchCount > 0) {
            // Pick a random row in the range 0 .. count - 1
            wordSearchCursor.moveToPosition((int)(Math.random() * (double)wordSearchCount));
            eightLetterWord = wordSearchCursor.getString(0);
            System.out.println("8 Letter Word = " + eightLetterWord);
            eightLetterWord = scrambleLetters(eightLetterWord);
            int len = eightLetterWord.length();
            for (int i = 0; i < len; i++)
                tempWords.add(String.valueOf(eightLetterWord.charAt(i)));


        }
        wordSearchCursor.close();
        return tempWords;
    }

    /**
     * Puts a banner either next to the board or in the phone ad bar, then sizes the found-word
     * list around it. Width in dp is pixels × 160 / dpi.
     */
    protected void layoutAds() {
        ViewGroup.LayoutParams topPanelParams = topPanel.getLayoutParams();
        // Each call makes a new banner, so the one it replaces is destroyed.
        if (adView != null)
            adView.destroy();
        // Screens at least 800dp wide show the ad next to the board instead of the phone ad bar
        if (screenWidth * (160F / densityDpi) > 800F || screenWidth * (160F / densityDpi) == 800F && screenWidth < screenHeight) {
            adContainer = (LinearLayout)findViewById(R.id.boggle_board_ads);
            adContainer.removeAllViews();
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.d);
            AdRequest adRequest = new AdRequest.Builder().build();
            if (adView != null) {
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            }
            phoneAddLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams postParams = foundWordList.getLayoutParams();
            if (screenWidth > screenHeight) {
                System.out.println(" screen_width = " + screenWidth);
                // A landscape tablet gets a list one sixth of the width wide and 9/16 of the
                // height tall.
                postParams.width = screenWidth / 6;
                postParams.height = screenHeight * 9 / 16;
            } else {
                // A portrait tablet gets a list one third of the width plus 100 px wide, and 9/16
                // of the width tall.
                postParams.width = screenWidth / 3 + 100;
                postParams.height = screenWidth * 9 / 16;
            }
        } else {
            System.out.println("in else condition ads()");
            adContainer = (LinearLayout)findViewById(R.id.phone_add_layout);
            adContainer.removeAllViews();
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.f);
            AdRequest adRq = new AdRequest.Builder().build();
            adView.loadAd(adRq);
            adContainer.addView(adView);
            wordFoundText.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams postParams = foundWordList.getLayoutParams();
            if (screenWidth > screenHeight) {
                postParams.width = screenWidth / 2;
                postParams.height = screenHeight / 2;
            } else {
                // On a portrait phone the list is full width and takes the height left over after
                // the top panel, the board, the ad bar and the words-found label.
                postParams.width = screenWidth;
                // The board takes three quarters of the width plus any extra padding: 540 px on a
                // 720 px screen.
                int boardHeight = screenWidth * 3 / 4 + extraPadding * 2;
                // The ad bar counts as at least 140 px, which covers a layout whose height is
                // still 0. Example: 1280 − (100 + 540 + 140 + 10 + 40) = 450.
                int listHeight = screenHeight - (topPanelParams.height + boardHeight + Math.max(140, phoneAddLayout.getHeight()) + 10 + wordFoundText.getHeight());
                // The list is never shorter than two lines of 12-unit text. With density 2 at 320
                // dpi that is 2 × 24 × 160 / 320 = 24.
                int minHeight = (int)(2.0F * (density * 12F) * 160F / densityDpi);
                postParams.height = Math.max(listHeight, minHeight);
            }
        }
    }

    /**
     * Gets fresh letters, shuffles them, writes the two rows into twoRowWords and letterGrid,
     * shows the letters and starts WordSearchTask. wordDb must already be open.
     */
    public void newGame() {
        currentLetters = pickRandomLetters();
        List unshuffledLetters = currentLetters;
        List shuffledLetters = new ArrayList();
        Random rng = new Random();
        // Each pass takes a random entry from those left and removes it. nEntries starts at 8 and
        // drops by one per pass, so it equals the list size when there are eight letters. The
        // removal empties the list that currentLetters points to.
        for (int nEntries = 8; !unshuffledLetters.isEmpty(); nEntries--) {
            int index = rng.nextInt(nEntries);
            shuffledLetters.add(unshuffledLetters.get(index));
            unshuffledLetters.remove(index);
        }

        // The shuffled list replaces currentLetters only when it holds all eight letters.
        if (shuffledLetters.size() == 8) {
            currentLetters = shuffledLetters;
        }
        twoRowWords = new String[2];
        // Row 0 is board letters 0 to 3 and row 1 is letters 4 to 7, joined into four-letter
        // strings.
        twoRowWords[0] = (String)currentLetters.get(0) + currentLetters.get(1) + currentLetters.get(2) + currentLetters.get(3);
        twoRowWords[1] = (String)currentLetters.get(4) + currentLetters.get(5) + currentLetters.get(6) + currentLetters.get(7);
        int currentIndex = 0;
        // Copies the same eight letters into the first two rows of letterGrid, four per row.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 4 && currentIndex < 8;) {
                letterGrid[i][j] = (String)currentLetters.get(currentIndex);
                j++;
                currentIndex++;
            }

        }

        showLetters();
        wordsTask = new WordSearchTask(this);
        wordsTask.execute(new Void[0]);
    }

    /**
     * Writes each current letter onto its board tile, with a text size computed from the width
     * left for the four tiles.
     */
    public void showLetters() {
        int tempWidth = screenWidth;
        if (screenWidth > screenHeight)
            tempWidth = screenWidth / 2;
        // Takes off 10·density of padding on each side and 20·density for each of four tiles, then
        // divides by four and converts to text units. Example: 720 px, density 3, 480 dpi gives
        // (720 − 60 − 240) / 4 × 160 / 480 = 35.
        textSize = ((float)tempWidth - density * 10F * 2F - density * 20F * 4F) / 4F * 160F / densityDpi;
        for (int i = 0; i < currentLetters.size(); i++)
            if (((String)currentLetters.get(i)).equalsIgnoreCase("Q")) {
                boardTiles[i].setBackgroundResource(R.drawable.alphabetbase_qu);
                boardTiles[i].setTextSize(textSize);
                boardTiles[i].setText("Q");
                boardTiles[i].setTextColor(Color.TRANSPARENT);
            } else {
                boardTiles[i].setTextSize(textSize);
                boardTiles[i].setText((CharSequence)currentLetters.get(i));
            }

    }

    /**
     * After the views are rebuilt, maps the stored board indices back onto the new tile views in
     * tap order, marks them as selected, and fills the word tiles with their letters from position
     * 0 onward.
     */
    protected void restoreSelection() {
        selectedViews.clear();
        System.out.println("Saved index:" + selectedTileIndices.size());
        for (int j = 0; j < selectedTileIndices.size(); j++) {
            selectedViews.put(j, boardTiles[((Integer)selectedTileIndices.get(j)).intValue()]);
            if (boardTiles[((Integer)selectedTileIndices.get(j)).intValue()].getText().toString().equalsIgnoreCase("Q"))
                boardTiles[((Integer)selectedTileIndices.get(j)).intValue()].setBackgroundResource(R.drawable.success_qu);
            else
                boardTiles[((Integer)selectedTileIndices.get(j)).intValue()].setBackgroundResource(R.drawable.success_icon);
        }

        for (int j = 0; j < selectedViews.size(); j++) {
            System.out.println("j = " + j);
            String letter = "" + selectedViews.get(j).getText();
            currentWordTiles[j].setText(letter);
            if (selectedViews.get(j).getText().toString().equalsIgnoreCase("Q")) {
                currentWordTiles[j].setBackgroundResource(R.drawable.currentalphabet_qu);
                currentWordTiles[j].setTextColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Plays the ranking track once.
     */
    public void playRankingMusic() {
        music = MediaPlayer.create(this, R.raw.ranking);
        music.start();
        music.setLooping(false);
    }

    /**
     * Stops the round: it marks the game inactive, cancels the search task with interruption,
     * destroys the banner, requests an interstitial and finishes the activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        gameInProgress = false;
        active = false;
        wordsTask.cancel(true);
        wordsTask = null;
        if (adView != null)
            adView.destroy();
        loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
        finish();
    }

    /**
     * Rebuilds the screen in the same order as onCreate and shows the existing letters, word list,
     * score and selection again. It neither loads new letters nor reloads sounds, so the round
     * carries on.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindViews();
        bindLetterViews();
        resizeViews();
        bindListeners();
        System.out.println("In onConfigurationChanged()");
        layoutAds();
        showLetters();
        refreshWordList();
        if (scoreText != null)
            scoreText.setText("" + score);
        // The words-found label is rewritten only when the finder has at least one word to show.
        if (wordFinder.getDisplayWords().size() > 0)
            wordFoundText.setText("Words Found: (" + foundCount + " / " + wordFinder.getDisplayWords().size() + ")");
        restoreSelection();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, which bindViews calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        bindViews();
        bindLetterViews();
        resizeViews();
        bindListeners();
        loadSounds();
        System.out.println("In onCreate()");
        layoutAds();
        running = true;
        interactive = true;
        foundCount = 0;
        // The static score and letter counters are reset once, when the round starts; a resume
        // carries them on.
        score = 0;
        threeLetterCount = 0;
        fourLetterCount = 0;
        fiveLetterCount = 0;
        sixLetterCount = 0;
        sevenLetterCount = 0;
        longWordCount = 0;
        // The dictionary has to be open before startGame, because pickRandomLetters queries it.
        wordDb = openOrCreateDatabase("dictionarywithwordquality.db", MODE_PRIVATE, null);
        startGame();
        loadBestScore();
        // The timer starts last, once the letters are on the board.
        startTimer();

    }

    /**
     * Id 0 builds the pause dialog, whose button hands control to StartTimerDialogListener, and
     * shows it here. The method returns the superclass result.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case 0:

            resumed = false;
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.app_name);
            dialogBuilder.setMessage(R.string.gamepaused);
            dialogBuilder.setPositiveButton(R.string.gameresumed, new StartTimerDialogListener(this));
            pauseDialog = dialogBuilder.create();
            pauseDialog.show();
            break;
        }
        return super.onCreateDialog(id);
    }

    protected void onDestroy() {
        // Frees every sample and stream this activity loaded.
        soundPool.release();
        super.onDestroy();
    }

    protected void onPause() {
        // Closed on every pause; pickRandomLetters opens it again when a new game needs it.
        wordDb.close();
        running = false;
        resumed = false;
        // Keeps the time left so the timer can continue from it.
        pausedTime = timeLeft;
        // The background music player is shared through WordBuilderInit, so it is paused here and
        // restarted in onResume.
        WordBuilderInit.player.pause();
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    /**
     * Restarts the shared music only when music is switched on, and resets startTime so the time
     * spent paused is not counted.
     */
    protected void onResume() {
        timerEnabled = true;
        if (WordBuilderInit.musicOn) {
            WordBuilderInit.player.start();
            WordBuilderInit.player.setLooping(true);
        }
        resumed = true;
        startTime = System.currentTimeMillis();
        if (adView != null)
            adView.resume();
        super.onResume();
    }

    /**
     * Adds the touched board tile to the selection unless it is already there, marks it, and
     * copies the selection into the word tiles. This runs for every touch event delivered, with no
     * check of the action, and plays the select sound each time. It returns false, so the event is
     * not consumed.
     */
    public boolean onTouch(View view, MotionEvent event) {
        TextView v = (TextView)view;
        int i = 0;
        boolean ret = false;
        // i becomes the key position of v if it is already selected, otherwise the number selected
        // so far, which is the next free position. Example: two tiles picked and a third touched
        // gives i = 2.
        for (Iterator iterator = selectedViews.keySet().iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            if (selectedViews.get(obj) == v) {
                ret = true;
                break;
            }
            i++;
        }

        playSound(0);
        // A new tile goes in at position i, and at most eight tiles can be held.
        if (i < 8 && ret == false)
            selectedViews.put(i, v);
        if (v.getText().toString().equalsIgnoreCase("Q"))
            v.setBackgroundResource(R.drawable.success_qu);
        else
            v.setBackgroundResource(R.drawable.success_icon);
        // Refreshes word tiles 0 to i. A tile touched again (ret true) refreshes only up to its
        // own position.
        for (int k = 0; k <= i && k < 8; k++) {
            currentWordTiles[k].setText(selectedViews.get(Integer.valueOf(k)).getText());
            if (selectedViews.get(k).getText().toString().equalsIgnoreCase("Q")) {
                currentWordTiles[k].setBackgroundResource(R.drawable.currentalphabet_qu);
                currentWordTiles[k].setTextColor(Color.TRANSPARENT);
            }
        }

        // Records the board index of the touched tile once, keeping the order in which tiles were
        // first picked.
        for (int k = 0; k < 8; k++)
            if (v == boardTiles[k] && !selectedTileIndices.contains(k))
                selectedTileIndices.add(k);

        return false;
    }

}
