package com.ixrovik.astroswami.tryme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import astroservice.AstroServiceStandIn;

import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.ui.screens.NavigationScreen;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSConstants;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, with WSConstants.wsUrl pointed at the web service
 * stand-in, and gives the tests a way to follow the screens that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected AstroServiceStandIn service;
	protected NavigationScreen home;

	@Before
	public void startApp() throws Exception {
		service = new AstroServiceStandIn(0);
		WSConstants.wsUrl = service.url();
		DataUtil.selectedProfile = null;
		home = Robolectric.buildActivity(NavigationScreen.class).setup().get();
	}

	@After
	public void stopService() {
		service.stop();
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that the app asked for last, after checking that it is that one. */
	protected static <T extends Activity> T next(Class<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** Runs the main looper until the worker threads' answers make the condition true. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** Waits until the screen's answer has come: its handler removes its progress dialog. */
	protected static void waitForAnswer(Activity screen, int progressDialogId)
			throws InterruptedException {
		waitUntil(() -> shadowOf(screen).getDialogById(progressDialogId) == null);
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	protected static Profile profile(String name, String city, String sign) {
		Profile profile = new Profile();
		profile.setName(name);
		profile.setGender("Female");
		profile.setMartialStatus("Single");
		profile.setBirth_date("15/08/1990");
		profile.setBirth_time("06:30:00");
		profile.setBirthCity(city);
		profile.setBirth_country("India");
		profile.setBirthZodiacSign(sign);
		profile.setIsYourProfile("No");
		profile.setEmail(name.toLowerCase() + "@mail.example");
		return profile;
	}
}
