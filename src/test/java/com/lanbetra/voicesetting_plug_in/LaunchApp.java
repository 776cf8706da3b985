/*
 * Robolectric run that builds whichever activity the launcher intent names and prints its title,
 * then each volume row's label with its count text, then each ringer-mode button's label, marked
 * when that button's image is a blue variant.
 */
package com.lanbetra.voicesetting_plug_in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens the app from its launcher intent and prints what the main screen shows. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launcher intent's component rather than a fixed class, so the
		// run follows what the manifest launches; asSubclass throws if that component is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println(activity.getTitle());
		int[] counts = { R.id.ringer_txt, R.id.notification_txt, R.id.media_txt, R.id.alarm_txt, R.id.voice_txt, R.id.system_txt };
		for (int id : counts) {
			// Each count TextView is expected to sit in a row whose first child is the label, so
			// the output depends on that layout order.
			ViewGroup row = (ViewGroup) activity.findViewById(id).getParent();
			System.out.println(((TextView) row.getChildAt(0)).getText() + ": " + ((TextView) activity.findViewById(id)).getText());
		}
		int[] modes = { R.id.image_nomoal_voice, R.id.image_vabar_voice, R.id.image_slent_voice };
		for (int id : modes) {
			ImageView image = activity.findViewById(id);
			ViewGroup button = (ViewGroup) image.getParent();
			// The shadow records the resource each image was created from, and an entry name
			// ending in _blue is read as selected; the button's label is taken as its second
			// child.
			String drawn = activity.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
			System.out.println(((TextView) button.getChildAt(1)).getText() + (drawn.endsWith("_blue") ? ": selected" : ""));
		}
	}
}
