/*
 * Runs the start screen of the word game. onCreate starts the looping background music, builds a
 * full-screen layout sized from the display, adds a banner, makes sure the score table exists,
 * checks for the dictionary database and then wires touch handling onto the four image buttons. A
 * touch on the play, settings, volume or music button opens the game, the timer dialog, the volume
 * screen or the music dialog. Each dialog is built once in onCreateDialog and refilled from
 * timerChoices and musicOn in onPrepareDialog every time it is shown. initLayout must run before
 * loadAdBanner, checkDictionary and setTouchListeners, because they use the views, screen size,
 * density and loading dialog it sets. Public static fields such as player, musicOn, timerEnabled
 * and volumeButton are class-wide, so they outlive any single instance of the activity.
 */
package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;

/**
 * WordBuilderInit - Start screen of WordBuilder.
 */
public class WordBuilderInit extends Activity implements OnClickListener,
		OnTouchListener {

	/**
	 * Dialog ids passed to showDialog; onCreateDialog and onPrepareDialog switch on these same
	 * values, so any new dialog needs a case in both.
	 */
	static final int DIALOG_TIMER = 1;
	static final int DIALOG_MUSIC = 5;
	/**
	 * Static, so it keeps pointing at the button of the latest layout; onResume resets its image
	 * when the volume screen closes.
	 */
	public static ImageView volumeButton = null;
	public static ImageView settingsButton = null;
	// Timer duration in milliseconds
	static long timerDuration = 120000;
	// Enabling timer - default
	public static boolean timerEnabled = true;
	// Sound enabled
	static boolean soundEnabled = true;
	/**
	 * Not read anywhere in this class.
	 */
	static boolean debugMode = false;
	/**
	 * Together with dictColumnsSql this forms "CREATE TABLE IF NOT EXISTS dict (word TEXT)".
	 */
	public static String dictTableSql = "CREATE TABLE IF NOT EXISTS dict";
	public static String dictColumnsSql = " (word TEXT)";
	static WordBuilderInit instance = null;
	/**
	 * Shared player, created in startMusic and restarted in onResume while musicOn is true.
	 */
	static MediaPlayer player;
	public static boolean musicOn = true;
	/**
	 * onBackPressed sets the music stream to this level before finishing; it starts at 0.
	 */
	public static int volume = 0;
	InterstitialAd interstitialAd;
	ImageView themeView = null;
	RelativeLayout mainLayout = null;
	Bitmap backgroundBitmap = null;
	Bitmap scaledBitmap = null;
	ProgressDialog initDialog = null;
	AlertDialog alertDialog = null;
	Bitmap sourceBitmap = null;
	SQLiteDatabase scoreDb = null;
	Dialog timerDialog = null;
	Dialog musicDialog = null;
	CheckBox oneMinCheck = null;
	CheckBox twoMinCheck = null;
	CheckBox threeMinCheck = null;
	CheckBox fourMinCheck = null;
	CheckBox fifteenMinCheck = null;
	CheckBox thirtyMinCheck = null;
	CheckBox musicOnCheck = null;
	CheckBox musicOffCheck = null;
	boolean dictionaryExists = false;
	/**
	 * The default selects only the second entry, which matches the 120000 ms (two minute) default
	 * of timerDuration.
	 */
	boolean timerChoices[] = { false, true, false, false, false, false };
	public int screenWidth = 0;
	public int screenHeight = 0;
	private ImageView slideKeyView = null;
	ImageView musicButton = null;
	LinearLayout adLayout = null;
	AdView adView = null;
	/**
	 * Set only by onBackPressed and cleared by onResume, so onPause frees the background bitmap
	 * only when the screen is left with back.
	 */
	boolean paused = false;
	ProgressDialog loadingDialog = null;
	SQLiteDatabase dictionaryDb = null;
	String[] alphabet = { "a", "b", "c", "d", "e", "f", "g", "h", "i",
			"j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
			"w", "x", "y", "z" };
	InputStream inputStream = null;
	BufferedReader reader = null;
	String text = "";
	StringBuffer buffer = null;
	TextView volumeText = null;
	TextView playText = null;
	TextView settingsText = null;
	TextView musicText = null;
	/**
	 * Layout unit: the shorter screen side divided by 240, e.g. 2.0 on a 480 x 800 display; sizes
	 * below are given in multiples of it.
	 */
	float scale = 0f;
	Typeface typeface = null;
	LinearLayout controlButtons = null;
	int densityDpi = 0;
	/**
	 * Makes onStart load the start interstitial once per instance, although onStart runs each time
	 * the activity comes back to the foreground.
	 */
	boolean started = false;
	/**
	 * One shared listener for both music check boxes, handed this activity so it can reach musicOn
	 * and the player.
	 */
	public OnClickListener clickListener = new MusicToggleListener(this);

	/**
	 * setTouchListeners - Method to set touch listeners on UI elements.
	 */
	public void setTouchListeners() {

		// Needs the views found by initLayout; called again after each rotation because initLayout
		// looks up new views.
		volumeButton.setOnTouchListener(this);
		settingsButton.setOnTouchListener(this);
		slideKeyView.setOnTouchListener(this);
		musicButton.setOnTouchListener(this);

	}

	/**
	 * 
	 * loadInterstitialAd - Method for loading an interstitial ad.
	 * 
	 * @param adUnitId
	 *            - Ad unit identifier for the ad to be loaded.
	 */
	@SuppressWarnings("deprecation")
	protected void loadInterstitialAd(String adUnitId) {
		// Each call builds a new ad object and a fresh request, dropping the reference to the
		// previous ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);
		AdRequest addRequest = new AdRequest.Builder().a();
		interstitialAd.loadAd(addRequest);
		interstitialAd
				.a(new InitAdClosedListener(this));
	}

	/**
	 * checkDictionary - Method to check whether the dictionary database
	 * exists, else start the task that creates it.
	 */
	public void checkDictionary() {
		// Checks the database file directly under the app's data directory rather than opening it,
		// so the check creates nothing.
		File f = new File(Environment.getDataDirectory()
				+ "/data/com.evratra.android.wordbuilder/databases/"
				+ "dictionaryv2.db");

		// When the file is missing, the progress dialog is prepared with a 0 to 100 range and
		// DictionaryUnzipTask takes over; dictionaryExists stays false in that case.
		if (!f.exists()) {
			initDialog = new ProgressDialog(this);
			initDialog.setMessage("Initializing settings...");
			initDialog.setCancelable(false);
			initDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			initDialog.setMax(100);

			new DictionaryUnzipTask(this).execute(null, null, null);
		} else
			dictionaryExists = true;

		// Runs in both branches and closes the dialog initLayout showed, so calling this before
		// initLayout throws a NullPointerException.
		loadingDialog.dismiss();
	}

	/**
	 * createScoreDb - Creates the score table.
	 */
	public void createScoreDb() {
		// IF NOT EXISTS lets this run on every launch without touching existing scores; the
		// database is closed again straight away.
		scoreDb = openOrCreateDatabase("scoredb.db", MODE_PRIVATE, null);
		scoreDb.execSQL("CREATE TABLE IF NOT EXISTS score(id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"score LONG)");
		scoreDb.close();
	}

	/**
	 * startMusic - Method to start playing music when application launches
	 */
	public void startMusic() {
		// Assigns the shared static player, which onResume restarts while musicOn is true and
		// back, here or on WordBuilderStartView, releases. With the music off it is stopped, as
		// "Music off" leaves it.
		player = MediaPlayer.create(WordBuilderInit.this, R.raw.musicbox);
		if (musicOn) {
			player.start();
			player.setLooping(true);
		} else
			player.stop();
	}

	/*
	 * @see android.app.Activity#dispatchTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Passes every event on unchanged; the button logic is in onTouch.
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * loadAdBanner - Method to load AdMob banner Ads.
	 */
	public void loadAdBanner() {
		// A rotation makes a new banner, so the one it replaces is destroyed.
		if (adView != null)
			adView.a();
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// Converts the pixel width to density-independent units, e.g. 1600 px at 320 dpi gives 800
		// and the first size, while 720 px at 320 dpi gives 360 and the second.
		float adViewDeviceIndependentWidth = (screenWidth * 160.0f) / densityDpi;
		if (adViewDeviceIndependentWidth >= 800)
			adView.setAdSize(AdSize.c);
		else
			adView.setAdSize(AdSize.f);
		AdRequest addRequest = new AdRequest.Builder().a();
		adView.loadAd(addRequest);
		adLayout.addView(adView);
	}

	/**
	 * initLayout - Method which initializes the layout of the start screen.
	 */
	public void initLayout() {

		// The density is read first because the text sizing below and loadAdBanner divide by it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		densityDpi = metrics.densityDpi;
		// Shown here and dismissed at the end of checkDictionary, so it stays up while the layout
		// and banner are built.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading...");
		loadingDialog.show();

		// The fullscreen flag is set before setContentView, so the measured display covers the
		// whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.boggle_start);
		adLayout = (LinearLayout) this.findViewById(R.id.adviewLayout);
		screenWidth = this.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = this.getWindow().getWindowManager()
				.getDefaultDisplay().getHeight();
		// The shorter side keeps the scale the same in both orientations, e.g. 480 x 800 and 800 x
		// 480 both give 2.0.
		scale = Math.min(screenWidth, screenHeight) / 240f;
		typeface = Typeface.createFromAsset(getAssets(), "harrington.ttf");
		controlButtons = (LinearLayout) findViewById(R.id.controlbuttons);
		volumeText = (TextView) findViewById(R.id.gamevolumetext);
		settingsText = (TextView) findViewById(R.id.settings_text);
		playText = (TextView) findViewById(R.id.play_text);
		musicText = (TextView) findViewById(R.id.music_text);

		volumeText.setTypeface(typeface);
		settingsText.setTypeface(typeface);
		playText.setTypeface(typeface);
		musicText.setTypeface(typeface);
		double textSize = 10.0f * scale;
		// Ten scale units converted from pixels to sp by 160 / dpi, with a floor of 10: scale 2.0
		// at 240 dpi gives 20 * 160 / 240, about 13.3, and scale 2.0 at 320 dpi gives exactly 10.
		float adjustedTextSize = (float) Math.max(10, (textSize * 160) / densityDpi);
		volumeText.setTextColor(Color.parseColor("#000000"));
		volumeText.setTextSize(adjustedTextSize);

		settingsText.setTextColor(Color.parseColor("#000000"));
		settingsText.setTextSize(adjustedTextSize);
		playText.setTextColor(Color.parseColor("#000000"));
		playText.setTextSize(adjustedTextSize);
		musicText.setTextColor(Color.parseColor("#000000"));
		musicText.setTextSize(adjustedTextSize);

		themeView = (ImageView) findViewById(R.id.themeview);
		volumeButton = (ImageView) findViewById(R.id.gamevolume);
		settingsButton = (ImageView) findViewById(R.id.settingsbutton);
		mainLayout = (RelativeLayout) findViewById(R.id.main_lay);
		slideKeyView = (ImageView) findViewById(R.id.slidekeyview);
		musicButton = (ImageView) findViewById(R.id.musicbutton);
		// The control strip takes a quarter of the screen height in portrait (200 px of 800) and a
		// quarter of the width in landscape; any other orientation leaves its size as laid out.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			ViewGroup.LayoutParams params = controlButtons.getLayoutParams();
			params.height = screenHeight / 4;
			controlButtons.setLayoutParams(params);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			ViewGroup.LayoutParams params = controlButtons.getLayoutParams();
			params.width = screenWidth / 4;
			controlButtons.setLayoutParams(params);
		}
		ViewGroup.LayoutParams params = volumeText.getLayoutParams();
		// Labels and buttons share a 38 by 30 unit cell, e.g. 76 by 60 px at scale 2.0, so each
		// label lines up with its button.
		params.width = (int) (scale * 38);
		volumeText.setLayoutParams(params);
		ViewGroup.LayoutParams params1 = playText.getLayoutParams();
		params1.width = (int) (scale * 38);
		playText.setLayoutParams(params1);
		ViewGroup.LayoutParams params2 = settingsText.getLayoutParams();
		params2.width = (int) (scale * 38);
		settingsText.setLayoutParams(params2);
		ViewGroup.LayoutParams params3 = musicText.getLayoutParams();
		params3.width = (int) (scale * 38);
		musicText.setLayoutParams(params3);

		ViewGroup.LayoutParams paramsVolume = volumeButton
				.getLayoutParams();
		paramsVolume.width = (int) (scale * 38);
		paramsVolume.height = (int) (scale * 30);
		volumeButton
				.setLayoutParams(paramsVolume);

		ViewGroup.LayoutParams settingsParams = settingsButton
				.getLayoutParams();
		settingsParams.width = (int) (38 * scale);
		settingsParams.height = (int) (30 * scale);
		settingsButton
				.setLayoutParams(settingsParams);

		ViewGroup.LayoutParams slideKeyParams = slideKeyView.getLayoutParams();
		slideKeyParams.width = (int) (38 * scale);
		slideKeyParams.height = (int) (30 * scale);
		slideKeyView.setLayoutParams(slideKeyParams);

		ViewGroup.LayoutParams musicParams = musicButton.getLayoutParams();
		musicParams.width = (int) (38 * scale);
		musicParams.height = (int) (30 * scale);
		musicButton.setLayoutParams(musicParams);
		// The portrait and landscape backgrounds are separate images, and each is stretched to the
		// full screen below.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			sourceBitmap = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.firstpage);

		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			sourceBitmap = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.firstpageland);

		// Uses the bitmap decoded in one of the two branches above. The source is recycled at once
		// because only the scaled copy is displayed; a rotation recycles the copy it replaces.
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();
		backgroundBitmap = Bitmap.createScaledBitmap(sourceBitmap, screenWidth,
				screenHeight, true);
		sourceBitmap.recycle();
		sourceBitmap = null;

		themeView.setImageBitmap(backgroundBitmap);

	}

	/**
	 * onBackPressed - Releases the music player and the banner, loads the exit
	 * interstitial, restores the music volume and finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		// Set before finish so the onPause that follows frees the background bitmap.
		paused = true;
		// Releases the shared static player, which startMusic creates again when the activity is
		// started anew.
		player.release();
		if (adView != null)
			adView.a();
		loadInterstitialAd("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Resets the music stream to the stored level without showing the system volume UI (flags
		// 0).
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		finish();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.
	 * Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

		}

		else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

		}
		// Rebuilds the whole screen for the new orientation in the same order as onCreate: layout
		// before banner and dictionary check, since those need adLayout, the screen size and
		// loadingDialog. The score table is not recreated here, and the music player made in
		// onCreate goes on as it is, playing only while the music is on.
		initLayout();
		loadAdBanner();
		checkDictionary();
		setTouchListeners();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, which runs in initLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Music starts before the layout, so it begins even while the loading dialog is up.
		startMusic();
		initLayout();
		loadAdBanner();
		// Runs only here, not on rotation, because the table needs creating only once per launch.
		createScoreDb();
		checkDictionary();
		setTouchListeners();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Runs only the first time an id is shown; later showDialog calls reuse the stored dialog
		// and go straight to onPrepareDialog.
		super.onCreateDialog(id);
		Dialog dialog = null;

		switch (id) {
		case DIALOG_TIMER:
			timerDialog = new Dialog(this);
			timerDialog.setContentView(R.layout.customdialog);
			timerDialog.setTitle("Timer");
			timerDialog.setCanceledOnTouchOutside(true);
			// Setting cancel listener
			timerDialog.setOnCancelListener(cancelListener);
			timerDialog.show();
			dialog = timerDialog;
			break;

		case DIALOG_MUSIC:
			musicDialog = new Dialog(this);
			musicDialog.setContentView(R.layout.musicon);
			musicDialog.setTitle("Music");
			musicDialog.setCanceledOnTouchOutside(true);
			musicDialog.setOnCancelListener(cancelListener);
			musicDialog.show();
			dialog = musicDialog;
			break;

		default:
			break;

		}
		// An unknown id falls through and returns null.
		return dialog;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// The background is kept across normal pauses, because onResume does not rebuild it.
		if (paused) {

			if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
				backgroundBitmap.recycle();

		}
		if (adView != null)
			adView.b();

		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// The cancel listener is attached again on every show, covering dialogs created before it
		// was set.
		dialog.setOnCancelListener(this.cancelListener);
		switch (id) {

		case DIALOG_TIMER:
			// Boxes are looked up in the stored timerDialog, not the dialog parameter, so this
			// depends on onCreateDialog having stored it first.
			oneMinCheck = (CheckBox) timerDialog.findViewById(R.id.chkTwo);
			twoMinCheck = (CheckBox) timerDialog.findViewById(R.id.chkThree);
			threeMinCheck = (CheckBox) timerDialog.findViewById(R.id.chkFour);
			fourMinCheck = (CheckBox) timerDialog.findViewById(R.id.chkFive);
			fifteenMinCheck = (CheckBox) timerDialog
					.findViewById(R.id.chkFifteen);
			thirtyMinCheck = (CheckBox) timerDialog.findViewById(R.id.chkThirty);
			// timerChoices indexes map in order to the 1, 2, 3, 4, 15 and 30 minute boxes.
			oneMinCheck.setChecked(timerChoices[0]);
			twoMinCheck.setChecked(timerChoices[1]);
			threeMinCheck.setChecked(timerChoices[2]);
			fourMinCheck.setChecked(timerChoices[3]);
			fifteenMinCheck.setChecked(timerChoices[4]);
			thirtyMinCheck.setChecked(timerChoices[5]);

			// New listeners are attached on every show, replacing the ones from the previous show.
			oneMinCheck.setOnClickListener(new OneMinuteOptionListener(this));
			twoMinCheck.setOnClickListener(new TwoMinuteOptionListener(this));
			threeMinCheck
					.setOnClickListener(new ThreeMinuteOptionListener(this));
			fourMinCheck.setOnClickListener(new FourMinuteOptionListener(this));
			fifteenMinCheck
					.setOnClickListener(new FifteenMinuteOptionListener(this));
			thirtyMinCheck
					.setOnClickListener(new ThirtyMinuteOptionListener(this));

			break;

		case DIALOG_MUSIC:
			musicOnCheck = (CheckBox) musicDialog.findViewById(R.id.musicon);
			musicOffCheck = (CheckBox) musicDialog.findViewById(R.id.musicoff);
			// The two boxes mirror musicOn, so exactly one of them is checked when the dialog
			// opens.
			musicOnCheck.setChecked(musicOn);
			musicOffCheck.setChecked(!musicOn);
			musicOnCheck.setOnClickListener(clickListener);
			musicOffCheck.setOnClickListener(clickListener);

			break;

		}

	}

	Handler handler = new InitHandler(this);
	
	/**
	 * cancelListener - Cancellation listener for the settings menu.
	 */
	public DialogInterface.OnCancelListener cancelListener = new SettingsCancelListener(this);

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		paused = false;
		// Restores the normal image after onTouch set the pressed image on the way to the volume
		// screen.
		volumeButton
				.setBackgroundResource(R.drawable.button_volume);

		if (musicOn) {
			player.start();
			player.setLooping(true);
		}
		if (adView != null)
			adView.c();
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Without the flag, every return from another screen would load another start
		// interstitial.
		if (!started) {
			System.out.println("In onStart()");
			loadInterstitialAd("YOUR_START_INTERSTITIAL_AD_UNIT_ID");
			started = true;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so a button fires at the moment it is pressed; returning false
		// leaves the rest of the event to the view's own handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {

			case R.id.slidekeyview:
				slideKeyView
						.setBackgroundResource(R.drawable.button_play_on);
				// Disabling the play button keeps a second touch from starting the game twice
				// before finish takes effect.
				slideKeyView.setEnabled(false);
				Intent intent = new Intent(
						WordBuilderInit.this, WordBuilder.class);
				startActivity(intent);
				if (adView != null)
					adView.a();
				finish();
				break;

			case R.id.settingsbutton:
				// The pressed image stays on until the timer dialog sets the state again;
				// showDialog then goes through onCreateDialog and onPrepareDialog.
				settingsButton
						.setBackgroundResource(R.drawable.button_settings_on);
				showDialog(DIALOG_TIMER);

				break;

			case R.id.gamevolume:
				Intent volumeIntent = new Intent(
						WordBuilderInit.this, SeekBarVolume.class);
				volumeButton
						.setBackgroundResource(R.drawable.button_volume_on);
				startActivity(volumeIntent);
				break;
				
			case R.id.musicbutton:
				musicButton.setBackgroundResource(R.drawable.button_music_on);
				showDialog(DIALOG_MUSIC);
				break;
			}
		}
		return false;
	}
}
