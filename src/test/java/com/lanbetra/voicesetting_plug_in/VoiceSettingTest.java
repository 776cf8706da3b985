/*
 * Robolectric test of the VoiceSetting screen's sound toggle against the isplay_sound flag, kept
 * in the same package-named preferences file that PreferenceHelper uses. The flag is seeded to
 * true before the activity is built, so the toggle's first image must reflect the stored value.
 * Each click is then expected to flip both the image and the saved boolean.
 */
package com.lanbetra.voicesetting_plug_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

	/**
	 * Compares the resource id that the shadow recorded, which tells button_on and button_off
	 * apart without inspecting bitmaps.
	 */
	private static int drawn(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void toggleShowsFlipsAndSavesThePlaySoundSettingAndTitleCloses() {
		preferences.edit().putBoolean("isplay_sound", true).commit();
		VoiceSetting activity = Robolectric.buildActivity(VoiceSetting.class).setup().get();
		ImageView toggle = activity.findViewById(R.id.ad_voice_iv);
		assertEquals(R.drawable.button_on, drawn(toggle));

		toggle.performClick();
		assertEquals(R.drawable.button_off, drawn(toggle));
		// The default is the opposite of the expected value, so a key that was never saved fails
		// the assertion.
		assertFalse(preferences.getBoolean("isplay_sound", true));

		toggle.performClick();
		assertEquals(R.drawable.button_on, drawn(toggle));
		assertTrue(preferences.getBoolean("isplay_sound", false));

		// Clicking the title row is expected to finish the activity.
		activity.findViewById(R.id.linear_setting_title).performClick();
		assertTrue(activity.isFinishing());
	}
}
