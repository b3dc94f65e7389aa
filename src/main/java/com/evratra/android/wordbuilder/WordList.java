/*
 * Runs the end-of-round screen. It shows the eight letter tiles from WordBuilder.currentLetters,
 * the count of possible words from the launching intent, the count of found words, and the best
 * score read from scoredb.db, along with sounds, banner and interstitial ads, and a count-up
 * handler. onCreate and onConfigurationChanged run the same setup sequence: sounds, views, best
 * score, ads, listeners, then the first tick. initViews fills tileViews, which highlightWord and
 * setTileBackgrounds then recolour. playSound adds stream ids to playingStreams and schedules a
 * WordListStopSoundTask.
 */
package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class WordList extends Activity
{
	static String[] wordArray = null;

	InterstitialAd interstitialAd;

	ViewGroup.LayoutParams leftListParams = null;
	ViewGroup.LayoutParams row1Params = null;
	ViewGroup.LayoutParams row2Params = null;
	ViewGroup.LayoutParams newGameParams = null;
	ViewGroup.LayoutParams extraParams = null;
	ViewGroup.LayoutParams adParams = null;
	ViewGroup.LayoutParams[] boardParams = null;
	ViewGroup.LayoutParams rowTileParams = null;

	Typeface eightLetterFont = null;

	Bitmap backgroundBitmap = null;
	Bitmap scaledBitmap = null;

	ImageView gameOverImage = null;

	Typeface harringtonFont = null;
	Typeface cooperFont = null;

	TextView possibleWordsView = null;
	TextView userWordsView = null;
	TextView wordsCountView = null;
	TextView yourWordsCountView = null;
	TextView yourWordsCountLabel = null;
	TextView wordsCountLabel = null;
	TextView infoView = null;

	TextView[] tileViews = null;
	TextView bestScoreLabel = null;
	TextView yourScoreValue = null;
	TextView myScoreView = null;
	TextView bestScoreValue = null;

	/**
	 * Entry i is bound to tileViews[i] and shows WordBuilder.currentLetters.get(i).
	 */
	int[] tileImageIds = { R.id.imageView1, R.id.imageView2, R.id.imageView3,
			R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7,
			R.id.imageView8 };
	int screenWidth = 0;
	int screenHeight = 0;
	int pendingCount = 0;

	/* Sound Related Constants and Variables */

	int[] soundResIds = { R.raw.select, R.raw.success, R.raw.repeat,
			R.raw.lost, R.raw.scroll, R.raw.points };

	private int soundDecrement = 0;

	int spareIndex = 0;
	int spareCount = 0;
	int spareSize = 0;
	int rowWidth = 0;
	int tileSize = 0;

	LinearLayout row1Layout = null;
	LinearLayout row2Layout = null;

	LinearLayout spareLayout = null;

	LinearLayout rowOneTiles = null;
	LinearLayout rowTwoTiles = null;
	LinearLayout spareRowLayout = null;
	LinearLayout extraRowLayout = null;
	LinearLayout adViewLayout = null;

	SQLiteDatabase scoreDb = null;
	SQLiteDatabase openScoreDb = null;

	List spareList = null;

	ListView leftListView = null;
	ListView rightListView = null;

	float scale = 0;

	Button newGameButton = null;

	private List wordsList = null;

	LinearLayout sideBarLayout = null;
	LinearLayout gameOverAdLayout = null;

	AdView spareAdView = null;

	Typeface cooperTypeface = null;

	// Sound variables
	SoundPool soundPool = null;
	private HashMap soundIds = null;
	private AudioManager audioManager = null;
	private Context context = null;

	/**
	 * Holds the small keys passed to loadSound, such as 0 to 5, not SoundPool sample ids.
	 * playSound plays only keys that appear here.
	 */
	private Vector loadedSoundIds = new Vector();

	/**
	 * Every playSound call appends the stream id returned by SoundPool.play.
	 */
	Vector playingStreams = new Vector();

	// Count-up, list scroll and highlight state
	int tickCount = 0;
	boolean running = true;
	int lastScrollIndex = 0;
	int lastHighlightIndex = 0;
	int firstVisiblePosition = 0;

	/**
	 * Makes a fresh pool, then registers key i for soundResIds[i]. For example, playSound(1) plays
	 * R.raw.success. The bound 6 matches the six resource ids.
	 */
	public void playAllSounds() {
		initSound(this);
		for (int i = 0; i < 6; i++) {
			loadSound(i, soundResIds[i]);
		}
	}

	// Handler used to stop a playing sound after a short delay
	private Handler handler = new Handler();

	/**
	 * A key never passed to loadSound is ignored. The volume share is the current music volume
	 * over its maximum; for example, 9 of 15 gives 0.6 on both channels.
	 */
	public void playSound(int id) {
		if (loadedSoundIds.contains(id)) {
			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (id == 0) {
				volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
			// SoundPool takes the volume as a share of the stream maximum, from 0 to 1.
			float share = (float) volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// The arguments are priority 1, loop 0 (play once) and rate 1 (normal speed).
			int streamId = soundPool.play((Integer) soundIds
					.get(id), share, share, 1, 0, 1);
			playingStreams.add(streamId);
			// A WordListStopSoundTask is posted on this activity's handler to run 5 ms later.
			handler.postDelayed(new WordListStopSoundTask(this), 5);
		}
	}

	/**
	 * The key is recorded before the load, and SoundPool loads in the background. So the check in
	 * playSound shows that a load was requested, not that it has finished.
	 */
	public void loadSound(int name, int resId) {
		loadedSoundIds.add(name);
		soundIds.put(name, soundPool.load(context, resId, 1));
	}

	/**
	 * This must run before loadSound or playSound, because it creates the pool, the key-to-sample
	 * map and the audio manager they use.
	 */
	public void initSound(Context context) {
		this.context = context;
		// A rotation makes a new pool, so the one it replaces is released.
		if (soundPool != null)
			soundPool.release();
		// The pool can play up to 20 streams at once on the music stream.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Each call builds a new InterstitialAd and replaces the field. The WordListAdListener is
	 * attached after the load has started.
	 */
	protected void loadInterstitialAd(String adUnitId) {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);
		AdRequest adRequest = new AdRequest.Builder()
				.a();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new WordListAdListener(this));
	}

	// Utility method to display the different tiles depending on
	// whether the letter is q or not
	public void setTileBackgrounds(TextView[] tileViews) {
		for (int i = 0; i < tileViews.length; i++) {
			// The test reads each view's text, not currentLetters. It relies on initViews having
			// set a Q tile's text to "Q".
			if (tileViews[i].getText().toString().equalsIgnoreCase("Q"))
				tileViews[i]
						.setBackgroundResource(R.drawable.alphabetbase_qu);
			else
				tileViews[i]
						.setBackgroundResource(R.drawable.alphabetbase);
		}
	}

	/**
	 * Sets the layout, then derives sizes from the screen and binds and styles every view. It also
	 * resets the timer and count-up state and fills the tiles from WordBuilder.currentLetters.
	 * Because it calls setContentView, views bound by earlier calls are replaced.
	 */
	public void initViews() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wordlist);

		// Set the screen dimensions
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// densityDpi must be set before any of the text sizes below are computed.
		densityDpi = metrics.densityDpi;
		// Set Screen height,width and scale based on those values
		screenWidth = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();
		// scale maps a 240-unit short side to the screen. For example, on 480 × 800 it is 480 /
		// 240 = 2.0.
		scale = Math.min(screenWidth, screenHeight) / 240f;

		// With scale 2.0 and 240 dpi this is 7 × 2 × 160 / 240 ≈ 9.33, so the Math.max(10, …)
		// calls below use 10.
		smallTextSize = (7*scale*160)/(densityDpi);
		
		// Set the width of the tile rows and the size of a tile from the screen dimensions

		rowWidth = Math.min((screenWidth - 20) / 3 - 10,
				(screenHeight) / 3 - 20);
		// Integer maths: on 480 x 800, min(460/3 - 10, 800/3 - 20) = min(143, 246) = 143, so
		// tileSize, the side of each letter tile, is 35.
		tileSize = rowWidth / 4;

		gameOverAdLayout = (LinearLayout) findViewById(R.id.gameoveradviewlay);

		sideBarLayout = (LinearLayout) findViewById(R.id.sidebarlayout);
		wordsCountView = (TextView) findViewById(R.id.wordscount);
		yourWordsCountView = (TextView) findViewById(R.id.yourwordscount);
		yourWordsCountLabel = (TextView) findViewById(R.id.yourwordscount_txt);
		wordsCountLabel = (TextView) findViewById(R.id.wordscount_txt);
		newGameButton = (Button) findViewById(R.id.newgame);
		gameOverImage = (ImageView) findViewById(R.id.game_over_theme);
		harringtonFont = Typeface.createFromAsset(this.getAssets(), "harrington.ttf");
		cooperFont = Typeface.createFromAsset(this.getAssets(), "cooperplatelight.ttf");
		eightLetterFont = Typeface.createFromAsset(this.getAssets(), "FacetBlack Regular.ttf");
		adViewLayout = (LinearLayout) findViewById(R.id.adviewLayout);

		bestScoreLabel = (TextView) findViewById(R.id.bestscoretext);
		yourScoreValue = (TextView) findViewById(R.id.yourscorevalue);
		myScoreView = (TextView) findViewById(R.id.myscore);
		bestScoreValue = (TextView) findViewById(R.id.bestscorevalue);

		row1Layout = (LinearLayout) findViewById(R.id.linearLayout1);
		row2Layout = (LinearLayout) findViewById(R.id.linearLayout2);
		leftListView = (ListView) findViewById(R.id.listView1);
		rightListView = (ListView) findViewById(R.id.listView2);
		possibleWordsView = (TextView) findViewById(R.id.possiblewords);
		userWordsView = (TextView) findViewById(R.id.userwords);
		rowOneTiles = (LinearLayout) findViewById(R.id.row1);
		rowTwoTiles = (LinearLayout) findViewById(R.id.row2);
		eightLetterWordView = (TextView) findViewById(R.id.eightletterword);

		// These params objects are changed further down and set back on their views.
		newGameParams = newGameButton.getLayoutParams();
		leftListParams = leftListView.getLayoutParams();
		row1Params = row1Layout.getLayoutParams();
		row2Params = row2Layout.getLayoutParams();

		wordsList = new ArrayList();
		// The eight slots stay null unless currentLetters is non-empty; the loop at the end fills
		// them.
		tileViews = new TextView[8];

		// The old count-up handler is replaced here, so scheduleTick must be called after
		// initViews, and the count-up starts again from 0.
		countUpHandler = new WordListCountUpHandler(this);
		tickCount = 0;
		boardParams = new ViewGroup.LayoutParams[tileViews.length];

		cooperTypeface = Typeface.createFromAsset(getAssets(),
				"cooperplatelight.ttf");

		// The launching intent must carry list_data, since its size is shown in wordsCountView
		// further down.
		listData = getIntent().getStringArrayListExtra("list_data");
		listPositions = getIntent().getStringArrayListExtra("list_positions");

		// timeLimit is 100000 per point of WordBuilder.score; for example, a score of 3 gives
		// 300000. loadTime marks when the screen was built.
		timeLimit = WordBuilder.score * 100000;
		loadTime = System.currentTimeMillis();

		// Any orientation other than portrait or landscape leaves the background unchanged.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			gameOverImage.setBackgroundResource(R.drawable.lastpage);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			gameOverImage.setBackgroundResource(R.drawable.lastpageland);
		}

		// The button is 70 × 24 units at scale; at scale 2.0 that is 140 × 48 pixels.
		newGameParams.width = (int) (70 * scale);
		newGameParams.height = (int) (24 * scale);
		newGameButton.setLayoutParams(newGameParams);

		possibleWordsView.setTextColor(Color.parseColor("#000000"));
		possibleWordsView.setTypeface(harringtonFont);
		possibleWordsView.setTextSize((float) Math.max(10, smallTextSize));

		userWordsView.setTypeface(harringtonFont);
		userWordsView.setTextSize((float) Math.max(10, smallTextSize));

		bestScoreLabel.setTypeface(harringtonFont);
		bestScoreLabel.setTextColor(Color.parseColor("#000000"));
		// Labels use 7 units with a floor of 10, and values use 12 units with a floor of 14. At
		// scale 2.0 and 160 dpi that gives 14 and 24.
		bestScoreLabel.setTextSize(Math.max(10, (7 * scale * 160)
				/ densityDpi));

		wordsCountLabel.setTextSize(Math.max(10, (7 * scale * 160)
				/ densityDpi));
		wordsCountLabel.setTypeface(harringtonFont);

		myScoreView.setTypeface(harringtonFont);
		myScoreView.setTextSize(Math.max(10, (7 * scale * 160)
				/ densityDpi));

		yourWordsCountLabel.setTextSize(Math.max(10, (7 * scale * 160)
				/ densityDpi));
		yourWordsCountLabel.setTypeface(harringtonFont);

		bestScoreValue.setTypeface(harringtonFont);
		bestScoreValue.setTextSize(Math.max(14, (12 * scale * 160)
				/ densityDpi));
		bestScoreValue.setText("0");

		yourScoreValue.setTypeface(harringtonFont);
		yourScoreValue.setTextSize(Math.max(14, (12 * scale * 160)
				/ densityDpi));
		yourScoreValue.setText("0");

		wordsCountView.setTextSize(Math.max(14, (12 * scale * 160)
				/ densityDpi));
		wordsCountView.setTypeface(harringtonFont);
		wordsCountView.setText(listData.size() + "");

		yourWordsCountView.setTextSize(Math.max(14, (12 * scale * 160)
				/ densityDpi));
		yourWordsCountView.setTypeface(harringtonFont);
		yourWordsCountView.setText("" + WordBuilder.foundWords.size());

		leftListView.setCacheColorHint(Color.TRANSPARENT);
		rightListView.setCacheColorHint(Color.TRANSPARENT);

		eightLetterWordView.setTypeface(eightLetterFont);
		eightLetterWordView.setTextSize(Math.max(14, (20 * scale * 160)
				/ densityDpi));
		LinearLayout.LayoutParams es = (LinearLayout.LayoutParams) eightLetterWordView
				.getLayoutParams();
		// The cast requires this view's parent to be a LinearLayout. The height is a quarter of
		// the screen, 200 px on an 800 px height.
		es.height = screenHeight / 4;
		eightLetterWordView.setLayoutParams(es);

		// Rows take a third of the height in portrait (266 px of 800) and half in landscape.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			row1Params.height = screenHeight / 3;
			row2Params.height = screenHeight / 3;
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			row1Params.height = screenHeight / 2;
			row2Params.height = screenHeight / 2;
		}

		// rowTileParams is reused; it holds each row's own params object in turn.
		rowTileParams = rowOneTiles.getLayoutParams();
		rowTileParams.width = rowWidth;
		rowTileParams.height = tileSize;
		rowOneTiles.setLayoutParams(rowTileParams);

		rowTileParams = rowTwoTiles.getLayoutParams();
		rowTileParams.width = rowWidth;
		rowTileParams.height = tileSize;
		rowTwoTiles.setLayoutParams(rowTileParams);

		// When non-empty, currentLetters needs at least eight entries, because the loop reads
		// indexes 0 to 7.
		if (WordBuilder.currentLetters.size() > 0) {
			for (int i = 0; i < tileViews.length; i++) {

				tileViews[i] = (TextView) findViewById(tileImageIds[i]);

				boardParams[i] = tileViews[i].getLayoutParams();
				boardParams[i].width = tileSize;
				boardParams[i].height = tileSize;
				tileViews[i].setLayoutParams(boardParams[i]);

				tileViews[i].setTypeface(cooperFont);
				tileViews[i].setTextSize(Math.max(12, (12 * scale * 160)
						/ densityDpi));
				// A Q tile keeps the text "Q", which setTileBackgrounds and highlightWord test,
				// but is drawn transparent over the alphabetbase_qu background.
				if (WordBuilder.currentLetters.get(i).toString()
						.equalsIgnoreCase("Q")) {

					tileViews[i].setText("Q");
					tileViews[i]
							.setBackgroundResource(R.drawable.alphabetbase_qu);
					tileViews[i].setTextColor(Color.TRANSPARENT);
				} else {

					tileViews[i]
							.setBackgroundResource(R.drawable.alphabetbase);

					tileViews[i].setText(""
							+ WordBuilder.currentLetters.get(i).toString());
					tileViews[i].setTextColor(Color.parseColor("#000000"));

				}
			}
		} else
			return;
	}

	/**
	 * Lights one tile for each letter of the word, using the first tile with that letter (ignoring
	 * case) that is still free. Repeated letters therefore land on different tiles. For example,
	 * with letters E, N, T, E, the word "tee" lights tiles 2, 0 and 3. Letters with no free tile
	 * are skipped, and earlier highlights are not cleared here.
	 */
	public void highlightWord(String word) {
		// A Q tile stands for "qu".
		word = word.replaceAll("qu", "q");

		// Holds the tile positions already used for this word.
		HashSet index = new HashSet();

		for (int i = 0; i < word.length(); i++) {

			for (int j = 0; j < WordBuilder.currentLetters.size(); j++) {

				if (!index.contains(j))
					if (String.valueOf(word.charAt(i)).equalsIgnoreCase(
									WordBuilder.currentLetters
											.get(j) + ""))

					{
						if (tileViews[j].getText().toString()
								.equalsIgnoreCase("Q"))
							tileViews[j]
									.setBackgroundResource(R.drawable.success_qu);
						else
							tileViews[j]
									.setBackgroundResource(R.drawable.success_icon);

						index.add(j);
						break;
					}
			}
		}
	}

	/**
	 * The right list gets the first scroll and click listeners and the left list gets the second.
	 * All of them are created when the fields are initialised.
	 */
	public void setListeners() {
		rightListView.setOnScrollListener(firstScrollListener);
		rightListView.setOnItemClickListener(firstItemClickListener);
		leftListView.setOnScrollListener(secondScrollListener);
		leftListView.setOnItemClickListener(secondItemClickListener);
		newGameButton.setOnClickListener(newGameClickListener);
	}

	/**
	 * Opens scoredb.db on each call; the score table must exist for rawQuery to succeed. Zero
	 * scores are excluded and rows are sorted by score descending, so the first row holds the
	 * highest. Column 1 of SELECT * is read as that score. With no rows, the label keeps the "0"
	 * set in initViews.
	 */
	public void loadBestScore() {
		openScoreDb = openOrCreateDatabase("scoredb.db",
				Context.MODE_PRIVATE, null);
		Cursor cursor = openScoreDb
				.rawQuery(
						"SELECT * FROM score"+" WHERE score NOT IN(0) ORDER BY score DESC",
						null);

		// Display the best scores from the databases
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			bestScore = cursor.getLong(1);
			bestScoreValue.setText("" + bestScore);
		}
		cursor.close();
		openScoreDb.close();
	}

	LinearLayout adLayout = null;
	AdView bannerAd = null;

	public void setupBannerAd()
	{
		// A rotation makes a new banner, so the one it replaces is destroyed.
		if (bannerAd != null)
			bannerAd.a();

		// The width in dp is screenWidth × 160 / densityDpi; for example, 480 px at 240 dpi gives
		// 320. Below 800 the banner uses AdSize.f. Otherwise orientation picks AdSize.c or
		// AdSize.d. Both branches hide gameOverAdLayout and add the banner to adviewLayout.
		if (screenWidth * 160f / densityDpi < 800) {

			adLayout = (LinearLayout) findViewById(R.id.adviewLayout);
			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.f);
			bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder()
					.a();

			gameOverAdLayout.setVisibility(View.GONE);
			bannerAd.loadAd(adRequest);
			adLayout.addView(bannerAd);

		} else {
			adLayout = (LinearLayout) findViewById(R.id.adviewLayout);
			bannerAd = new AdView(this);
			bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				bannerAd.setAdSize(AdSize.c);
			else
				bannerAd.setAdSize(AdSize.d);
			AdRequest adRequest = new AdRequest.Builder()
					.a();
			gameOverAdLayout.setVisibility(View.GONE);
			bannerAd.loadAd(adRequest);
			adLayout.addView(bannerAd);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		if (bannerAd != null)
			bannerAd.a();
		
		// A new interstitial is requested just before the activity finishes.
		loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
		finish();
	}

	/**
	 * Repeats the whole onCreate setup. Because setContentView in initViews inflates the layout
	 * for the new orientation, views, sizes, ads and listeners are rebuilt, and loadTime and
	 * tickCount start over. The two orientation branches do nothing.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

		}
		// After changing setViews, continue with the game and timer
		playAllSounds();
		initViews();
		loadBestScore();
		setupBannerAd();
		loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
		setListeners();
		countUpHandler.scheduleTick(1000);
	}

	/**
	 * Created during field initialisation with this activity, before onCreate runs.
	 */
	View.OnClickListener newGameClickListener = new PlayAgainClickListener(this);

	/* Timer Related Data */
	long timeLimit = 3000;
	/**
	 * Set in initViews to the time the screen was built.
	 */
	long loadTime = 0;
	long lastTime = 0;

	WordListCountUpHandler countUpHandler = null;

	WordListSortHandler sortHandler = null;
	WordListUpdateHandler updateHandler = null;

	// Best score from the score database
	long bestScore = 0;

	boolean firstLaunch = true;

	TextView eightLetterWordView = null;
	ArrayList listData = null;
	ArrayList listPositions = null;

	int mode;

	double smallTextSize = 0;

	int densityDpi = 0;
	
	/**
	 * requestWindowFeature has to come before setContentView, which initViews calls. The calls
	 * that follow must keep this order: initViews creates countUpHandler and binds the views that
	 * the later steps use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		playAllSounds();
		initViews();
		loadBestScore();
		setupBannerAd();
		loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
		setListeners();
		countUpHandler.scheduleTick(1000);
	}

	@Override
	protected void onPause()
	{
		// The music player is shared through WordBuilderInit. It is paused here and restarted in
		// onResume only if musicOn is set.
		WordBuilderInit.player.pause();

		if (bannerAd != null)
			bannerAd.b();

		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Releases the pool that the latest initSound call created.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		if (WordBuilderInit.musicOn) {
			WordBuilderInit.player.start();
			// Looping is set every time playback resumes.
			WordBuilderInit.player.setLooping(true);
		}

		if (bannerAd != null)
			bannerAd.c();

		super.onResume();
	}

	/**
	 * These are built at field initialisation, so setListeners can attach them straight away.
	 */
	AdapterView.OnItemClickListener secondItemClickListener = new WordListWordClickListener(
			this);
	AbsListView.OnScrollListener secondScrollListener = new WordListHighlightScrollListener(
			this);
	AdapterView.OnItemClickListener firstItemClickListener = new WordListItemClickListener(
			this);
	AbsListView.OnScrollListener firstScrollListener = new WordListAutoScrollListener(
			this);
}
