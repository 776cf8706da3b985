/*
 * Robolectric tests that drive MainActivity through its views and the shadowed AudioManager, then
 * check what it shows and sets. Each test opens a fresh activity and changes volumes, the ringer
 * mode or the saved isplay_sound flag. It then reads bar progress, the "volume/max" texts and the
 * drawable each image was created from. Mode checks go through assertMode, which also expects the
 * ringer, notification and system bars to be enabled only in normal mode.
 */
package com.lanbetra.voicesetting_plug_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Index i in STREAMS, BARS and TEXTS names the same row, so reordering one array without the
	 * others breaks every loop that walks them together.
	 */
	private static final int[] STREAMS = { AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION,
			AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM };
	private static final int[] BARS = { R.id.ringer_bar, R.id.notification_bar, R.id.media_bar, R.id.alarm_bar,
			R.id.voice_bar, R.id.system_bar };
	private static final int[] TEXTS = { R.id.ringer_txt, R.id.notification_txt, R.id.media_txt, R.id.alarm_txt,
			R.id.voice_txt, R.id.system_txt };
	/**
	 * Normal, vibrate and silent images, in the order in which assertMode takes its expected
	 * drawables.
	 */
	private static final int[] MODE_IMAGES = { R.id.image_nomoal_voice, R.id.image_vabar_voice, R.id.image_slent_voice };

	/**
	 * Both come from the same application, so volumes set through audio are the ones the activity
	 * reads, unless a test swaps in a FlagRecorder.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

	/** Records the flags that the screen passes with each volume it sets. */
	static class FlagRecorder extends AudioManager {
		/**
		 * Indexed by stream type; every stream constant used here is below 10. An entry stays 0
		 * until a volume is set for that stream, and 0 is also what a call without FLAG_PLAY_SOUND
		 * records.
		 */
		final int[] flags = new int[10];

		FlagRecorder(Context context) {
			super(context);
		}

		@Override
		public void setStreamVolume(int streamType, int index, int flags) {
			// Stores the flags before delegating, so the volume still changes and getStreamVolume
			// on the recorder reflects the new index.
			this.flags[streamType] = flags;
			super.setStreamVolume(streamType, index, flags);
		}
	}

	private MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the drawable resource id that the Robolectric shadow recorded for the image, so the
	 * tests compare ids rather than Drawable objects.
	 */
	private static int drawn(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * drawables lists the expected resources in MODE_IMAGES order; mode only decides whether the
	 * three bars must be enabled, so VIBRATE or SILENT expects all three disabled.
	 */
	private static void assertMode(Activity activity, int mode, int... drawables) {
		for (int i = 0; i < MODE_IMAGES.length; i++) {
			assertEquals(drawables[i], drawn(activity, MODE_IMAGES[i]));
		}
		boolean normal = mode == AudioManager.RINGER_MODE_NORMAL;
		for (int id : new int[] { R.id.ringer_bar, R.id.notification_bar, R.id.system_bar }) {
			assertEquals(normal, activity.findViewById(id).isEnabled());
		}
	}

	@Test
	public void launcherIntentOpensTheScreenWithEachVolumeAndTheRingerMode() throws Exception {
		// Media and voice call are left at 0 and alarm at 4, so the checks below expect the media
		// and voice-call state images visible and the alarm one invisible.
		int[] volumes = { 5, 3, 0, 4, 0, 6 };
		for (int i = 0; i < STREAMS.length; i++) {
			audio.setStreamVolume(STREAMS[i], volumes[i], 0);
		}
		// Starting from the launcher intent also checks that the manifest routes the launcher to
		// MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		for (int i = 0; i < STREAMS.length; i++) {
			SeekBar bar = activity.findViewById(BARS[i]);
			assertEquals(volumes[i], bar.getProgress());
			assertEquals(volumes[i] + "/" + audio.getStreamMaxVolume(STREAMS[i]), text(activity, TEXTS[i]));
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.media_state_image).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.alarm_state_image).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.voicecall_state_image).getVisibility());
		assertMode(activity, AudioManager.RINGER_MODE_NORMAL,
				R.drawable.voice_nomoal_blue, R.drawable.voice_vabar_gry, R.drawable.voice_slent_gry);
	}

	@Test
	public void movingABarSetsItsVolumeWithTheSavedSoundSetting() {
		MainActivity activity = open();
		FlagRecorder recorder = new FlagRecorder(activity);
		// The field is replaced after setup, so onCreate reads through the real manager while
		// every later volume write goes through the recorder.
		activity.mAudioManager = recorder;
		// Written straight to the file PreferenceHelper uses, after the activity is open, so the
		// activity is expected to read the setting on each change rather than only at startup.
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean("isplay_sound", true).commit();

		for (int i = 0; i < STREAMS.length; i++) {
			SeekBar bar = activity.findViewById(BARS[i]);
			// setProgress fires the change listener, which is expected to update the count text at
			// once.
			bar.setProgress(i + 1);
			assertEquals((i + 1) + "/" + recorder.getStreamMaxVolume(STREAMS[i]), text(activity, TEXTS[i]));
			// The system stream is expected to be written while the bar is still moving; the other
			// streams only get their volume when tracking stops.
			if (STREAMS[i] != AudioManager.STREAM_SYSTEM) {
				assertEquals("set only when let go", 0, recorder.getStreamVolume(STREAMS[i]));
				shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
			}
			assertEquals(i + 1, recorder.getStreamVolume(STREAMS[i]));
			// With isplay_sound true, exactly FLAG_PLAY_SOUND is expected and no other flag bits.
			assertEquals(AudioManager.FLAG_PLAY_SOUND, recorder.flags[STREAMS[i]]);
		}
		// Every stream now has a volume of at least 1, so each of the three state images is
		// expected hidden.
		for (int id : new int[] { R.id.media_state_image, R.id.alarm_state_image, R.id.voicecall_state_image }) {
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}

		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean("isplay_sound", false).commit();
		SeekBar media = activity.findViewById(R.id.media_bar);
		// Dropping media to 0 with the setting off is expected to pass flags 0 and show the media
		// state image again.
		media.setProgress(0);
		shadowOf(media).getOnSeekBarChangeListener().onStopTrackingTouch(media);
		assertEquals(0, recorder.flags[AudioManager.STREAM_MUSIC]);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.media_state_image).getVisibility());
	}

	@Test
	public void modeImagesSetTheRingerModeAndRedraw() {
		MainActivity activity = open();

		// Each click is expected to set the ringer mode on the shared manager and redraw the three
		// images and bars; vibrate also switches the ring state image to verbar_on.
		activity.findViewById(R.id.image_vabar_voice).performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertMode(activity, AudioManager.RINGER_MODE_VIBRATE,
				R.drawable.voice_nomoal_gry, R.drawable.voice_vabar_blue, R.drawable.voice_slent_gry);
		assertEquals(R.drawable.verbar_on, drawn(activity, R.id.ring_state_image));

		activity.findViewById(R.id.image_slent_voice).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertMode(activity, AudioManager.RINGER_MODE_SILENT,
				R.drawable.voice_nomoal_gry, R.drawable.voice_vabar_gry, R.drawable.voice_slent_blue);

		activity.findViewById(R.id.image_nomoal_voice).performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertMode(activity, AudioManager.RINGER_MODE_NORMAL,
				R.drawable.voice_nomoal_blue, R.drawable.voice_vabar_gry, R.drawable.voice_slent_gry);
	}

	@Test
	public void volumeKeysRedrawAndBackCloses() {
		MainActivity activity = open();
		// The mode changes without the activity being told, so the redraw checked below must come
		// from the key handling.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

		// the system applies a volume key after onKeyDown returns
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
		// The volume is set before idling, so a refresh that onKeyDown posts to the main looper
		// must see 6 and not the old value.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("6/" + audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), text(activity, R.id.alarm_txt));
		assertMode(activity, AudioManager.RINGER_MODE_SILENT,
				R.drawable.voice_nomoal_gry, R.drawable.voice_vabar_gry, R.drawable.voice_slent_blue);

		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((SeekBar) activity.findViewById(R.id.alarm_bar)).getProgress());
		assertFalse(activity.isFinishing());

		// Back goes through onKeyDown as well and is expected to finish the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ringerModeChangedElsewhereRedraws() {
		MainActivity activity = open();
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);

		// The broadcast is only delivered when the looper idles. After it, both the mode images
		// and the ring text are expected to reflect the values set above.
		context.sendBroadcast(new Intent("android.media.RINGER_MODE_CHANGED"));
		shadowOf(Looper.getMainLooper()).idle();
		assertMode(activity, AudioManager.RINGER_MODE_VIBRATE,
				R.drawable.voice_nomoal_gry, R.drawable.voice_vabar_blue, R.drawable.voice_slent_gry);
		assertEquals("4/" + audio.getStreamMaxVolume(AudioManager.STREAM_RING), text(activity, R.id.ringer_txt));
	}

	@Test
	public void settingsImageOpensVoiceSettingAndTitleCloses() {
		MainActivity activity = open();

		// The settings image is expected to start VoiceSetting and keep this screen open, while
		// the title row closes it.
		activity.findViewById(R.id.main_title_setting).performClick();
		assertEquals(VoiceSetting.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.linear_main_title).performClick();
		assertTrue(activity.isFinishing());
	}
}
