/*
 * Robolectric tests of the pro check at startup. An app that is not marked pro is expected to
 * broadcast a com.pro.provider request and pull one ad. One that got com.pro.provider.result is
 * expected to do neither. Ad pulls are counted as log lines under the AdHelper tag.
 */
package com.lanbetra.voicesetting_plug_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProCheckTest {

	private final Application application = RuntimeEnvironment.getApplication();

	private boolean askedForPro() {
		for (Intent sent : shadowOf(application).getBroadcastIntents()) {
			if ("com.pro.provider".equals(sent.getAction())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Nothing may be pulled in the first 1000 ms, and pulls are counted after 200 ms more, so the
	 * ad request is expected between 1000 and 1200 ms after setup.
	 */
	private int adsPulledAfterStart() {
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(0, ShadowLog.getLogsForTag("AdHelper").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return ShadowLog.getLogsForTag("AdHelper").size();
	}

	@Test
	public void unpaidAppAsksForProAndPullsAnAd() {
		// An unrelated action handed straight to ProReceiver must leave the pro flag false.
		new ProReceiver().onReceive(application, new Intent("com.pro.provider.other"));
		assertFalse(PreferenceHelper.isPro(application));

		assertEquals(1, adsPulledAfterStart());
		assertTrue(askedForPro());
	}

	@Test
	public void resultBroadcastMakesItProWithoutAskOrAd() {
		// Delivered only when the main looper idles, after which the pro flag is expected to be
		// true.
		application.sendBroadcast(new Intent("com.pro.provider.result"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PreferenceHelper.isPro(application));
		// Dropping the broadcasts recorded so far leaves only what the activity sends, so
		// askedForPro sees just a startup request, if there is one.
		shadowOf(application).clearBroadcastIntents();

		assertEquals(0, adsPulledAfterStart());
		assertFalse(askedForPro());
	}
}
