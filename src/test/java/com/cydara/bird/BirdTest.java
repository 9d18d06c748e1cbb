/*
 * Robolectric tests that launch the bird activity, press its two buttons and check that the shown
 * name, the picture and the playing call all agree. Each check goes through assertShows, which
 * looks up the drawable and raw resources under one name and compares them with the image view and
 * the player. The player is read from the activity's private field mp. The controller field keeps
 * the launched activity so that a test can recreate it.
 */
package com.cydara.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as a user opens it, from the manifest's launcher entry, and checks each job. */
@RunWith(RobolectricTestRunner.class)
public class BirdTest {
	private ActivityController<bird> controller;

	@Before
	public void setUp() {
		// The field is static, so without this reset the value 22 set by an earlier test would
		// carry into the next one.
		bird.index = 0;
		// Robolectric's player plays any sound, as a device would; raw sounds are told apart by offset.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Each raw sound becomes the data source "raw@<offset>", so two sounds differ only by
		// where they start in the package; assertShows builds the same key.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
	}

	private bird start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cydara.bird");
		// setup() takes the activity through create, start and resume, so the views and the player
		// are ready when this returns.
		controller = Robolectric.buildActivity(bird.class, launch).setup();
		return controller.get();
	}

	/**
	 * Reflection ties these tests to the field name mp; renaming it in the activity breaks every
	 * assertShows call.
	 */
	private static MediaPlayer player(bird activity) throws Exception {
		Field field = bird.class.getDeclaredField("mp");
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}

	private static void assertShows(bird activity, String name, String resource) throws Exception {
		assertEquals(name, ((TextView) activity.findViewById(R.id.TextView01)).getText().toString());
		ImageView image = (ImageView) activity.findViewById(R.id.ImageView01);
		int drawable = activity.getResources().getIdentifier(resource, "drawable", "com.cydara.bird");
		assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
		int raw = activity.getResources().getIdentifier(resource, "raw", "com.cydara.bird");
		// The descriptor is opened only to read its start offset, then closed.
		AssetFileDescriptor call = activity.getResources().openRawResourceFd(raw);
		long offset = call.getStartOffset();
		call.close();
		MediaPlayer player = player(activity);
		assertEquals(DataSource.toDataSource("raw@" + offset), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	@Test
	public void startShowsBlueJayAndPlaysItsCall() throws Exception {
		assertShows(start(), "Blue Jay", "bluejay");
	}

	@Test
	public void nextStepsForwardAndWrapsToBlueJay() throws Exception {
		bird activity = start();
		activity.findViewById(R.id.Button02).performClick();
		assertShows(activity, "Bulbul", "bulbul");
		// Index 22 must be the last bird: next is expected to wrap from it back to index 0, Blue
		// Jay.
		bird.index = 22;
		activity.findViewById(R.id.Button02).performClick();
		assertShows(activity, "Blue Jay", "bluejay");
	}

	@Test
	public void previousWrapsToWoodpeckerThenStepsBack() throws Exception {
		bird activity = start();
		activity.findViewById(R.id.Button01).performClick();
		assertShows(activity, "Woodpecker", "woodpecker");
		activity.findViewById(R.id.Button01).performClick();
		assertShows(activity, "Turkey", "turkey");
	}

	@Test
	public void recreatedActivityShowsTheSameBird() throws Exception {
		bird old = start();
		old.findViewById(R.id.Button02).performClick();
		controller.recreate();
		assertShows(controller.get(), "Bulbul", "bulbul");
		// The old activity's player must have been released when it was destroyed, which leaves it
		// in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(old)).getState());
	}

	@Test
	public void adBannerReportsTheFailedRequest() {
		start();
		// The stub AdView fails every request, so this passes only if the activity's listener logs
		// that failure under this tag.
		assertTrue(ShadowLog.getLogsForTag("AdListener").stream()
				.anyMatch(log -> log.msg.equals("onFailedToReceiveAd")));
	}

	@Test
	public void everyBirdHasPictureCallAndName() {
		bird activity = start();
		assertEquals(activity.listItems.length, activity.birdNames.length);
		for (String name : activity.listItems) {
			// getIdentifier gives 0 when no resource has that name; the bird's name is the failure
			// message.
			assertNotEquals(name, 0, activity.getResources().getIdentifier(name, "drawable", "com.cydara.bird"));
			assertNotEquals(name, 0, activity.getResources().getIdentifier(name, "raw", "com.cydara.bird"));
		}
	}
}
