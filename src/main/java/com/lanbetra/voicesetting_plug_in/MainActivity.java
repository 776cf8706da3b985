/*
 * Shows and edits six Android audio stream volumes and the phone's ringer mode on one screen.
 * onCreate reads each stream's maximum and current volume through AudioManager into the size*
 * fields, then sizes and fills the seek bars from them and attaches listeners. It also registers a
 * receiver for ringer-mode changes, which onDestroy unregisters. Dragging a bar writes that
 * stream's volume. The ringer-mode buttons, the volume keys and the receiver re-read every volume
 * and redraw through getVolume and SettingModeImage. A stored isplay_sound flag decides whether
 * volume writes play a sound, and the settings icon opens VoiceSetting, where that flag is
 * toggled.
 */
package com.lanbetra.voicesetting_plug_in;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

public class MainActivity extends Activity {

	private ImageView ringer_state_img;
	private TextView ringer_txt;
	private ImageView notification_state_img;
	private TextView notification_txt;
	private ImageView media_state_img;
	private TextView media_txt;
	private SeekBar media_bar;
	private SeekBar system_bar;
	private SeekBar alarm_bar;
	private TextView system_txt;
	private ImageView system_state_img;
	private TextView alarm_txt;
	private ImageView alarm_state_img;
	private SeekBar ringer_bar;
	private SeekBar notification_bar;
	ImageView image_nomal, image_selent, image_vabar, image_setting;
	LinearLayout linearLayout_maintitle;
	private TextView voice_txt;
	private ImageView voice_state_img;
	private SeekBar voice_bar;
	/**
	 * Only the length of this array is used: it sets the six passes of getVolume's loop, one per
	 * stream.
	 */
	private int[] vol_img_check = new int[6];
	public AudioManager mAudioManager;
	/**
	 * Listens for ringer-mode changes made anywhere on the device, so volumes, bars and mode icons
	 * stay current when the mode changes outside this screen.
	 */
	BroadcastReceiver br = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
				getVoice();
				getVolume();
				SettingModeImage();
			}
		}

	};
	/**
	 * Copy of the isplay_sound preference, reloaded just before each volume write so a change made
	 * in VoiceSetting applies without reopening this screen.
	 */
	private boolean isplay_sound;
	/**
	 * The same package-named private store that VoiceSetting writes the isplay_sound flag to.
	 */
	SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		sharedPreferences=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		mAudioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		// Order matters: getAllViews finds the views and also fills the size fields and bar
		// ranges, which must happen before listeners are attached and icons are drawn. The
		// receiver is registered last, once every view it touches exists.
		getAllViews();
		checkPro();
		SettingVoice();
		SettingMode();
		SettingModeImage();
		RegeisterBroadcast();
	}
	/**
	 * When not pro, sends the com.pro.provider broadcast; ProReceiver stores isPro as true when
	 * com.pro.provider.result arrives.
	 */
	public void checkPro() {
		boolean isPro = PreferenceHelper.isPro(this);
		if (!isPro) {
			this.sendBroadcast(new Intent("com.pro.provider"));
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}  
	@Override
	protected void onStart() {
		super.onStart();
		// The pro flag is checked when the task runs 1200 ms later, not when it is posted, and the
		// task is posted again on every onStart.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!PreferenceHelper.isPro(MainActivity.this)) {
					AdHelper.getInstance(MainActivity.this).pull();
				}
			}
		}, 1200);
	}

	/**
	 * Attaches the listeners for the three ringer-mode buttons; calling this again replaces the
	 * earlier listeners. Each listener sets the mode, re-reads every stream's volume and maximum,
	 * resizes and refills the bars, then redraws the icons.
	 */
	public void SettingMode() {
		image_nomal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setVoiceStat(AudioManager.RINGER_MODE_NORMAL);

				getVoice();
				setMaxProgress();
				getVolume();
				showNormalMode();
				// SettingModeImage runs last and reads the mode back from AudioManager, so the
				// icons match the mode the system actually holds even if it differs from the one
				// requested.
				SettingModeImage();
			}
		});
		image_vabar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setVoiceStat(AudioManager.RINGER_MODE_VIBRATE);

				getVoice();
				setMaxProgress();
				getVolume();
				SetVerbarImage();
				SettingModeImage();
			}
		});
		image_selent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setVoiceStat(AudioManager.RINGER_MODE_SILENT);

				getVoice();
				setMaxProgress();
				getVolume();
				showSilentMode();
				SettingModeImage();
			}
		});
	}

	/**
	 * Pairs with unregisterReceiver in onDestroy.
	 */
	public void RegeisterBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		registerReceiver(br, intentFilter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			// read the volumes once the system has applied the key
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					getVoice();
					getVolume();
					SettingMode();
					SettingModeImage();
				}
			});
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// read the volumes once the system has applied the key
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					getVoice();
					getVolume();
					SettingMode();
					SettingModeImage();
				}
			});
			break;
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		// Returning false for every key, including BACK after finish(), leaves the event to
		// default handling, so the volume keys still change the system volume.
		return false;
	}

	/**
	 * Cache of each stream's maximum and current volume. getVoice fills it; setMaxProgress,
	 * getVolume, the bar listeners and the Set*Image helpers read it.
	 */
	int sizeringmax, sizeringcurrent;
	int sizenotimax, sizenoticurrent;
	int sizemusicmax, sizemusiccurrent;
	int sizealarmmax, sizealarmcurrent;
	int sizevoicemax, sizevoicecurrent;
	int sizesystemmax, sizesystemcurrent;

	/**
	 * Reads the maximum and current volume of the ring, notification, music, alarm, voice-call and
	 * system streams. Bars and labels change only when getVolume runs afterwards.
	 */
	public void getVoice() {
		sizeringmax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		sizeringcurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

		sizenotimax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		sizenoticurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

		sizemusicmax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		sizemusiccurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		sizealarmmax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		sizealarmcurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_ALARM);

		sizevoicemax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		sizevoicecurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

		sizesystemmax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		sizesystemcurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
	}

	/**
	 * Run after getVoice so the maxima are loaded, and before setProgress, which clamps the value
	 * to the bar's current max.
	 */
	public void setMaxProgress() {
		ringer_bar.setMax(sizeringmax);
		notification_bar.setMax(sizenotimax);
		media_bar.setMax(sizemusicmax);
		alarm_bar.setMax(sizealarmmax);
		voice_bar.setMax(sizevoicemax);
		system_bar.setMax(sizesystemmax);
	}

	/**
	 * Attaches one listener per bar. The ringer, notification, media, alarm and voice-call bars
	 * write their stream only when a drag ends; their onProgressChanged only updates the value/max
	 * label.
	 */
	public void SettingVoice() {

		ringer_bar.setMax(sizeringmax);
		ringer_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar ringer_bar) {
				// The product and division are integer arithmetic done before the float
				// conversion. With max 7 and progress 4, 7 * 4 / 7 gives 4, so while the stream
				// max equals sizeringmax the bar position is written unchanged.
				float ringerVolume = (mAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_RING)
						* ringer_bar .getProgress() / sizeringmax);
				isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				// FLAG_PLAY_SOUND is passed only when isplay_sound is set; flags of 0 change the
				// volume silently.
				mAudioManager.setStreamVolume(AudioManager.STREAM_RING,
						Math.round(ringerVolume), isplay_sound? AudioManager.FLAG_PLAY_SOUND : 	0);			
			}

			@Override
			public void onStartTrackingTouch(SeekBar ringer_bar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				ringer_txt.setText(progress + "/" + sizeringmax);
			}
		});

		notification_bar.setMax(sizenotimax);
		notification_bar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar notification_bar) {
						float notificationVolume = (mAudioManager
								.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
								* notification_bar.getProgress()
								/ sizenotimax);
						isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
						mAudioManager.setStreamVolume(
								AudioManager.STREAM_NOTIFICATION,
								Math.round(notificationVolume), isplay_sound ? AudioManager.FLAG_PLAY_SOUND : 0);
						
					}

					@Override
					public void onStartTrackingTouch(SeekBar notification_bar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						notification_txt.setText(progress + "/" + sizenotimax);
					}
				});

		media_bar.setMax(sizemusicmax);
		media_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar mp3_bar) {
				float mediaVolume = (mAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
						* media_bar.getProgress() / sizemusicmax);
				isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						Math.round(mediaVolume), isplay_sound ? AudioManager.FLAG_PLAY_SOUND : 0);
				// Reads the volume back from AudioManager so the mute icon reflects what the
				// stream now holds rather than the bar position.
				sizemusiccurrent = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				SetMediaImage();
			}

			@Override
			public void onStartTrackingTouch(SeekBar mp3_bar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				media_txt.setText(progress + "/" + sizemusicmax);
			}
		});

		alarm_bar.setMax(sizealarmmax);
		alarm_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				float alarmVolume = (mAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_ALARM)
						* alarm_bar.getProgress() / sizealarmmax);
				isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM,
						Math.round(alarmVolume), isplay_sound ? AudioManager.FLAG_PLAY_SOUND : 0);
				sizealarmcurrent = mAudioManager
						.getStreamVolume(AudioManager.STREAM_ALARM);
				SetAlarmImage();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				alarm_txt.setText(progress + "/" + sizealarmmax);
			}
		});

		voice_bar.setMax(sizevoicemax);
		voice_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				float voiceVolume = (mAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
						* voice_bar.getProgress() / sizevoicemax);
				isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
						Math.round(voiceVolume), isplay_sound ? AudioManager.FLAG_PLAY_SOUND : 0);
				sizevoicecurrent = mAudioManager
						.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
				SetVoiceCallImage();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				voice_txt.setText(progress + "/" + sizevoicemax);
			}
		});

		system_bar.setMax(sizesystemmax);
		// Unlike the other bars, the system stream is written in onProgressChanged and fromUser is
		// not checked. It is therefore written throughout a drag and also whenever getVolume calls
		// setProgress on this bar.
		system_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				system_txt.setText(progress + "/" + sizesystemmax);
				float systemVolume = (mAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
						* system_bar.getProgress() / sizesystemmax);
				isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
						Math.round(systemVolume), isplay_sound ? AudioManager.FLAG_PLAY_SOUND : 0);
			}
		});
	}

	/**
	 * Looks up every view, wires the title bar to close the screen and the settings icon to open
	 * VoiceSetting, then loads volumes and fills the bars. This way the size fields are set before
	 * SettingVoice runs.
	 */
	private void getAllViews() {
		sharedPreferences=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		ringer_bar = (SeekBar) findViewById(R.id.ringer_bar);
		ringer_txt = (TextView) findViewById(R.id.ringer_txt);
		ringer_state_img = (ImageView) findViewById(R.id.ring_state_image);

		notification_bar = (SeekBar) findViewById(R.id.notification_bar);
		notification_txt = (TextView) findViewById(R.id.notification_txt);
		notification_state_img = (ImageView) findViewById(R.id.notification_state_image);

		media_bar = (SeekBar) findViewById(R.id.media_bar);
		media_txt = (TextView) findViewById(R.id.media_txt);
		media_state_img = (ImageView) findViewById(R.id.media_state_image);

		alarm_bar = (SeekBar) findViewById(R.id.alarm_bar);
		alarm_txt = (TextView) findViewById(R.id.alarm_txt);
		alarm_state_img = (ImageView) findViewById(R.id.alarm_state_image);

		voice_bar = (SeekBar) findViewById(R.id.voice_bar);
		voice_txt = (TextView) findViewById(R.id.voice_txt);
		voice_state_img = (ImageView) findViewById(R.id.voicecall_state_image);

		system_bar = (SeekBar) findViewById(R.id.system_bar);
		system_txt = (TextView) findViewById(R.id.system_txt);
		system_state_img = (ImageView) findViewById(R.id.system_state_image);

		image_nomal = (ImageView) findViewById(R.id.image_nomoal_voice);
		image_vabar = (ImageView) findViewById(R.id.image_vabar_voice);
		image_selent = (ImageView) findViewById(R.id.image_slent_voice);

		linearLayout_maintitle = (LinearLayout) findViewById(R.id.linear_main_title);
		linearLayout_maintitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		image_setting = (ImageView) findViewById(R.id.main_title_setting);
		image_setting.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(MainActivity.this, VoiceSetting.class);
				startActivity(it);
			}
		});
		getVoice();
		setMaxProgress();
		getVolume();
	}

	/**
	 * Copies the cached current volumes into the six bars and their value/max labels, and updates
	 * the mute icons for media, alarm and voice call. Call getVoice first to get fresh values.
	 */
	private void getVolume() {
		// Index i selects the stream: 0 ring, 1 notification, 2 music, 3 alarm, 4 voice call, 5
		// system.
		for (int i = 0; i < vol_img_check.length; i++) {
			switch (i) {
			case 0:
				ringer_bar.setProgress(sizeringcurrent);
				ringer_txt.setText(sizeringcurrent + "/" + sizeringmax);
				
				break;
			case 1:
				notification_bar.setProgress(sizenoticurrent);
				notification_txt.setText(sizenoticurrent + "/" + sizenotimax);
				break;
			case 2:
				media_bar.setProgress(sizemusiccurrent);
				media_txt.setText(sizemusiccurrent + "/" + sizemusicmax);
				SetMediaImage();
				break;
			case 3:
				alarm_bar.setProgress(sizealarmcurrent);
				alarm_txt.setText(sizealarmcurrent + "/" + sizealarmmax);
				SetAlarmImage();
				break;
			case 4:
				voice_bar.setProgress(sizevoicecurrent);
				voice_txt.setText(sizevoicecurrent + "/" + sizevoicemax);
				SetVoiceCallImage();
				break;
			case 5:
				system_bar.setProgress(sizesystemcurrent);
				system_txt.setText(sizesystemcurrent + "/" + sizesystemmax);
				break;
			}
		}
	}

	/**
	 * The media mute icon is visible only at volume 0; otherwise it is INVISIBLE, so its space
	 * stays in the layout. The alarm and voice-call helpers below follow the same rule.
	 */
	public void  SetMediaImage() {
		if (sizemusiccurrent == 0) {
			media_state_img.setVisibility(View.VISIBLE);
		} else {
			media_state_img.setVisibility(View.INVISIBLE);
		}
	}
	public void  SetVoiceCallImage() {
		if (sizevoicecurrent == 0) {
			voice_state_img.setVisibility(View.VISIBLE);
		} else {
			voice_state_img.setVisibility(View.INVISIBLE);
		}
	}
	public void  SetAlarmImage() {
		if (sizealarmcurrent == 0) {
			alarm_state_img.setVisibility(View.VISIBLE);
		} else {
			alarm_state_img.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Highlights the silent button and disables the ringer, notification and system bars;
	 * showSilentMode sets the ringer and notification state icons.
	 */
	public void  SetSilentImage() {
		image_selent.setImageResource(R.drawable.voice_slent_blue);
		image_nomal.setImageResource(R.drawable.voice_nomoal_gry);
		image_vabar.setImageResource(R.drawable.voice_vabar_gry);
		ringer_bar.setEnabled(false);
		notification_bar.setEnabled(false);
		system_bar.setEnabled(false);
	}
	/**
	 * Vibrate mode highlights the vibrate button, disables the same three bars and shows both the
	 * ringer and notification vibrate icons as on.
	 */
	public void  SetVerbarImage() {
		image_vabar.setImageResource(R.drawable.voice_vabar_blue);
		image_nomal.setImageResource(R.drawable.voice_nomoal_gry);
		image_selent.setImageResource(R.drawable.voice_slent_gry);
		ringer_bar.setEnabled(false);
		notification_bar.setEnabled(false);
		system_bar.setEnabled(false);
		ringer_state_img.setImageResource(R.drawable.verbar_on);
		notification_state_img.setImageResource(R.drawable.verbar_on);
	}
	/**
	 * Normal mode re-enables the three bars that silent and vibrate modes disable.
	 */
	public void  SetNomoalImage() {
		image_nomal.setImageResource(R.drawable.voice_nomoal_blue);
		image_vabar.setImageResource(R.drawable.voice_vabar_gry);
		image_selent.setImageResource(R.drawable.voice_slent_gry);
		ringer_bar.setEnabled(true);
		notification_bar.setEnabled(true);
		system_bar.setEnabled(true);
	}
	/**
	 * Draws the buttons and icons from the mode AudioManager reports; any other value leaves the
	 * screen as it was.
	 */
	public void  SettingModeImage() {
		switch (getVoiceStat()) {
		case AudioManager.RINGER_MODE_SILENT:
			showSilentMode();// 震动设置
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			SetVerbarImage();
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			showNormalMode();// 有声音设置
			break;
		}
	}

	public void setVoiceStat(int ringerMode) {
		mAudioManager.setRingerMode(ringerMode);
	}

	public int getVoiceStat() {
		return mAudioManager.getRingerMode();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver added by RegeisterBroadcast in onCreate, so it is not left
		// registered after the activity is gone.
		unregisterReceiver(br);
	}

	/**
	 * In silent mode, a stream's vibrate icon is on only when its vibrate setting is
	 * VIBRATE_SETTING_ONLY_SILENT. Every branch also applies SetSilentImage, so the buttons and
	 * bars end up the same either way.
	 */
	private void showSilentMode() {
		if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
			SetSilentImage();
			ringer_state_img.setImageResource(R.drawable.verbar_on);
		} else {
			SetSilentImage();
			ringer_state_img.setImageResource(R.drawable.verbar_off);
		}
		if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
			SetSilentImage();
			notification_state_img.setImageResource(R.drawable.verbar_on);
		} else {
			SetSilentImage();
			notification_state_img.setImageResource(R.drawable.verbar_off);
		}
	}

	/**
	 * In normal mode the vibrate icon is on only when the setting is neither OFF nor ONLY_SILENT.
	 * For example, ONLY_SILENT shows the icon off here, while showSilentMode would show it on.
	 */
	private void showNormalMode() {
		if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_OFF) {
			SetNomoalImage();
			ringer_state_img.setImageResource(R.drawable.verbar_off);
		} else if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
			SetNomoalImage();
			ringer_state_img.setImageResource(R.drawable.verbar_off);
		} else {
			SetNomoalImage();
			ringer_state_img.setImageResource(R.drawable.verbar_on);
		}
		if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_OFF) {
			SetNomoalImage();
			notification_state_img.setImageResource(R.drawable.verbar_off);
		} else if (mAudioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
			SetNomoalImage();
			notification_state_img.setImageResource(R.drawable.verbar_off);
		} else {
			SetNomoalImage();
			notification_state_img.setImageResource(R.drawable.verbar_on);
		}
	}
}
