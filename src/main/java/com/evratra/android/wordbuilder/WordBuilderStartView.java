/*
 * Runs an intro screen that shows five word tiles in a single row, each sized from the screen
 * width, loads two short sounds into a SoundPool and shows a banner. As the finger moves across
 * the row, dispatchTouchEvent highlights each tile it crosses and plays the first sound; lifting
 * the finger posts ModeSelectRunnable 100 ms later. Each played stream id is stored in
 * playingStreams, and a StopSoundRunnable is posted three seconds later. onCreate loads the
 * sounds, then builds the layout, and only then the banner, whose size depends on screenWidth from
 * setupLayout.
 */
package com.evratra.android.wordbuilder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Vector;

public class WordBuilderStartView extends Activity {

	InterstitialAd interstitialAd;
	/**
	 * Filled in setupLayout; index i is the tile that the i-th band of the hit test in
	 * dispatchTouchEvent checks.
	 */
	TextView wordViews[] = null;
	TextView dummyView1 = null;
	TextView dummyView2 = null;
	LinearLayout wordsLayout = null;
	LinearLayout adLayout = null;
	AdView adView = null;
	Typeface typeface = null;
	Bitmap bitmap1 = null;
	Bitmap bitmap2 = null;
	float widthRatio = 0;
	float scale = 0f;
	int wordHeight = 0;
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * The order here fixes which view becomes tile 0 through 4, left to right.
	 */
	private int textViewIds[] = new int[]{R.id.textView1, R.id.textView2, 
			R.id.textView3, R.id.textView4, R.id.textView5};
	boolean wordSelected[] = new boolean[]{true, true, true, true, true};
	SoundPool soundPool = null;
	/**
	 * Maps a sound key (0 or 1) to the sample id that SoundPool.load returned.
	 */
	private HashMap soundIds = null;
	private AudioManager audioManager = null;
	private Context context = null;
	/**
	 * Keys whose load has been requested; playSound ignores any key not in this list.
	 */
	private Vector loadedSoundIds = new Vector();
	Vector playingStreams = new Vector();
    private Handler handler = new Handler();
    /**
     * Index 0 is the sound played on tile selection and index 1 is the second sample; loadSounds
     * uses the index as the key.
     */
    int[] soundRes = new int[]{R.raw.select, R.raw.success};
    float textSize = 0;
	
	/**
	 * setupLayout - Method to initialize various layout elements.
	 */
	protected void setupLayout() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.boggle_start_demo);
		adLayout = (LinearLayout) findViewById(R.id.adViewLayout);
		screenWidth = this.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();  
		screenHeight = this.getWindow().getWindowManager()
	.getDefaultDisplay().getHeight();
		
		
		// Scale here comes from the width alone, e.g. 480 px gives 2.0, unlike the start screen,
		// which uses the shorter side.
		scale = screenWidth/240f;
		
		typeface = Typeface.createFromAsset(getAssets(), "cooperplatelight.ttf");
		wordViews = new TextView[5];
		wordsLayout = (LinearLayout)findViewById(R.id.boggle_start_words);
		LinearLayout.LayoutParams wordsParams = (LinearLayout.LayoutParams)wordsLayout.getLayoutParams();
		// The 45-unit top margin is the same offset that the vertical bounds of the hit test use.
		wordsParams.setMargins(0, (int)(scale*45), 0, 0);
		wordsLayout.setLayoutParams(wordsParams);
		Log.i("","Ratio : " + scale);
		for (int i=0; i<wordViews.length; ++i) {
			wordViews[i] = (TextView)findViewById(textViewIds[i]);
			wordViews[i].setTypeface(typeface);
			wordViews[i].setTextColor(Color.parseColor("#54240E")); 
			// Thirty scale units converted to sp, e.g. scale 2.0 at 240 dpi gives 60 * 160 / 240 =
			// 40.
			textSize = (30.0f * scale * 160) / densityDpi;
			wordViews[i].setTextSize(textSize);
			ViewGroup.LayoutParams params = wordViews[i].getLayoutParams();
			// Each tile gets a fifth of the width left after the two 15-unit spacers, e.g. (480 -
			// 60) / 5 = 84 px.
			params.width = (screenWidth - (int)(scale*30))/5;
			wordViews[i].setLayoutParams(params);
		}
		
		dummyView1 = (TextView)findViewById(R.id.dummy1);
		dummyView2 = (TextView)findViewById(R.id.dummy2);
		ViewGroup.LayoutParams dummyParams = dummyView1.getLayoutParams();
		ViewGroup.LayoutParams dummyParams1 = dummyView2.getLayoutParams();
		dummyParams.width = (int)(scale * 15);
		dummyParams1.width = (int)(15 * scale);
		dummyView1.setLayoutParams(dummyParams);
		dummyView2.setLayoutParams(dummyParams1);
		
		widthRatio = screenWidth/240f;
		ViewGroup.LayoutParams params = wordsLayout.getLayoutParams();
		// The row is as tall as a tile is wide, so the tiles are square and share one size, which
		// the hit test reuses.
		wordHeight = (screenWidth - (int)(scale*30))/5;
		params.height = wordHeight;
		wordsLayout.setLayoutParams(params);
		
	}
	
	public void playSound(int soundNumber) {
		if (loadedSoundIds.contains(soundNumber)) {
			// SoundPool takes the volume as a share of the stream maximum, from 0 to 1.
			float volumeLevel = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Priority 1, no loop and normal playback rate; the stream id returned is kept so the
			// sound can be stopped later.
			int streamId = soundPool.play((Integer)soundIds.get(soundNumber), volumeLevel, volumeLevel, 1, 0, 1f);
			playingStreams.add(streamId); 
			// Each play posts its own stop runnable three seconds later, so overlapping sounds
			// each get one.
			handler.postDelayed(new StopSoundRunnable(this), 3000);
		}
	}
	
	public void loadSound(int keyCode, int soundId) {
		// The key is recorded before SoundPool.load, which decodes asynchronously, so a sound
		// played right away may not be ready yet.
		loadedSoundIds.add(keyCode);
		soundIds.put(keyCode, soundPool.load(context, soundId, 1));
	}
	
	public void initSoundPool(Context context) {
		this.context = context;
    	// Up to 20 streams at once on the music stream, so the music stream's volume controls
    	// these sounds too.
    	soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
	}
	
	/**
	 * 
	 * @param adUnitId - Ad unit identifier for the ad
	 */
	@SuppressWarnings("deprecation")
	protected void loadInterstitialAd(String adUnitId) {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);
		AdRequest addRequest = new AdRequest.Builder().a();
		interstitialAd.loadAd(addRequest);
		interstitialAd.a(new StartViewAdListener(
					this));
	}
	
	protected void loadSounds() {
		initSoundPool(this);
		// initSoundPool must run first, since loadSound writes into soundPool and soundIds.
		for(int i=0; i<2; i++) {
			loadSound(i, soundRes[i]);
		}
	}

	/**
	 * loadAdBanner - Method to load AdMob banner Ad.
	 */
	protected void loadAdBanner() {
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// The thresholds here are raw pixels, e.g. 1080 wide picks the first size, 480 x 854 the
		// second and 480 x 800 the third, because the height must exceed 800.
		if(screenWidth >=800)
		adView.setAdSize(AdSize.c);
		else if(screenWidth>400 && screenHeight>800)
		adView.setAdSize(AdSize.d);
		else
			adView.setAdSize(AdSize.f);
		AdRequest addRequest = new AdRequest.Builder().a();
		adView.loadAd(addRequest);
		adLayout.addView(adView);
	}
	
	/**
	 * dispatchTouchEvent - Highlights a word when the finger moves over it
	 * and plays the selection sound.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction())	{	
			case MotionEvent.ACTION_UP :
				// Posting on a tile view delays the mode selection by 100 ms after the finger
				// lifts.
				wordViews[0].postDelayed(new ModeSelectRunnable(this), 100);
				break;
							
			case MotionEvent.ACTION_MOVE :
				
				// Word i is hit where it is drawn: after the 15-unit spacer and i cells of
				// wordHeight, e.g. at 480 px word 0 spans 30 to 114. y lies between the 45-unit top
				// margin and that margin plus wordHeight, e.g. 90 to 174 at scale 2.0. A false
				// wordSelected entry means the word is already highlighted, so each word lights up
				// and sounds only once.
				if (ev.getX() > (int)(scale*15) 
						&& ev.getY() > (int)(scale*45) 
						&& ev.getX() < (int)(scale*15) + wordHeight 
						&& ev.getY() < (wordHeight + (int)(scale*45)) 
						&& wordSelected[0] == true) {
					wordViews[0].setBackgroundResource(R.drawable.selection_icon);
					wordSelected[0] = false;
					playSound(0);
				} 
				if (ev.getX() > (int)(scale*15) + wordHeight 
						&& ev.getY() > (int)(scale*45) 
						&& ev.getX() < (int)(scale*15) + wordHeight*2 
						&& ev.getY() < (wordHeight + (int)(scale*45)) 
						&& wordSelected[1] == true) {
					wordViews[1].setBackgroundResource(R.drawable.selection_icon);
					wordSelected[1] = false;
					playSound(0);
				} 
				if (ev.getX() > (int)(scale*15) + wordHeight*2 
						&& ev.getY() > (int)(scale*45) 
						&& ev.getX() < (int)(scale*15) + wordHeight*3 
						&& ev.getY() < (wordHeight + (int)(scale*45)) 
						&& wordSelected[2] == true) {
					wordViews[2].setBackgroundResource(R.drawable.selection_icon);
					wordSelected[2] = false;
					playSound(0);
				} 
				if (ev.getX() > (int)(scale*15) + wordHeight*3 
						&& ev.getY() > (int)(scale*45) 
						&& ev.getX() < (int)(scale*15) + wordHeight*4 
						&& ev.getY() < (wordHeight + (int)(scale*45)) 
						&& wordSelected[3] == true) {
					wordViews[3].setBackgroundResource(R.drawable.selection_icon);
					wordSelected[3] = false;
					playSound(0);
				} 
				if (ev.getX() > (int)(scale*15) + wordHeight*4 
						&& ev.getY() > (int)(scale*45) 
						&& ev.getX() < (int)(scale*15) + wordHeight*5 
						&& ev.getY() < (wordHeight + (int)(scale*45)) 
						&& wordSelected[4]==true) {
					wordViews[4].setBackgroundResource(R.drawable.selection_icon);
					wordSelected[4] = false;
					playSound(0);
				} 
				
				

			break;
			
			default :
				break;
			
		}
		// Every event still goes on to the views after the tile check.
		return super.dispatchTouchEvent(ev);
	}
	
	/** 
	 * onBackPressed - Releases the music player and the banner, loads the
	 * exit interstitial and finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		// Releases the player created on the start screen, stopping the background music before
		// this screen closes.
		WordBuilderInit.player.release();
		if(adView!=null)
			adView.a();
		loadInterstitialAd("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
		finish();
	}  
	
	/**
	 * 
	 * onCreate - Loads the sounds, sets up the layout and the banner ad.
	 */ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setupLayout's setContentView, as a window feature has to be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadSounds();
		setupLayout();
		loadAdBanner();		
	}
	
	/** 
	 * onDestroy - Called before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		Log.i("Dt", "WordBuilderStartView.java -> onDestroy");
		// Frees the loaded samples; the pool exists from onCreate on, since loadSounds runs first.
		soundPool.release();
		super.onDestroy();
	}
	
	/** 
	 * onResume - Resumes the banner ad.
	 */
	@Override
	protected void onResume() {
		if(adView!=null)
			adView.c();
		super.onResume();
	}
}
