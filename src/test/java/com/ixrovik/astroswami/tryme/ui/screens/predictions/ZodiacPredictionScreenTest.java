/*
 * Tests the zodiac prediction screen under Robolectric with the RealTabShadows shadows listed in
 * @Config. The screen is a tab host whose tabs are child activities. One test taps a sign in the
 * first tab's grid and follows the started screen through its service request to the texts it
 * shows. The other starts the screen with different extras and checks which tab is current and
 * which title it shows.
 */
package com.ixrovik.astroswami.tryme.ui.screens.predictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.RealTabShadows;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(shadows = { RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class,
		RealTabShadows.RealParentActivity.class, RealTabShadows.RealActivityGroup.class,
		RealTabShadows.RealTabActivity.class, RealTabShadows.NoSdkSandboxActivities.class })
public class ZodiacPredictionScreenTest extends AppTestCase {

	@Test
	public void aTappedSignShowsItsDailyAndLovePredictions() throws Exception {
		ZodiacPredictionScreen signs = start(ZodiacPredictionScreen.class, new Intent());
		// The sign grid is the child activity registered under tab1, reached through the local
		// activity manager rather than a view lookup.
		SignDisplayScreen grid = (SignDisplayScreen) signs.getLocalActivityManager()
				.getActivity("tab1");
		grid.findViewById(R.id.ibtn_leo).performClick();
		// Tapping Leo starts another screen of the same class carrying action showPrediction and
		// sign 5, the number the service then receives for Leo.
		ZodiacPredictionScreen leo = next(ZodiacPredictionScreen.class);
		assertEquals("showPrediction", leo.getIntent().getStringExtra("action"));
		assertEquals("5", leo.getIntent().getStringExtra("sign"));
		waitForAnswer(leo, 0);

		assertEquals("5", service.lastRequest("DailyPredictions").get("Sign"));
		// The daily text carries yesterday's date in dd/MM/yyyy form, so it is computed from
		// today's; a run on the first of a month expects the last day of the month before.
		String yesterday = LocalDate.now().minusDays(1)
				.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		String daily = text(leo, R.id.textDailyPrediction);
		assertTrue(daily, daily.startsWith(" Date : " + yesterday + " \n\n Leo: "));
		String love = text(leo, R.id.textLovePrediction);
		assertTrue(love, love.startsWith("In love, Leo can expect"));
	}

	@Test
	public void theLoveTabOpensByItsExtraAndIsKeptWhenChosen() throws Exception {
		ZodiacPredictionScreen love = start(ZodiacPredictionScreen.class,
				new Intent().putExtra("prediction", "love"));
		// Index 1 is the love tab, chosen here by the prediction extra alone.
		assertEquals(1, love.getTabHost().getCurrentTab());
		assertEquals("Love Predictions", text(love, R.id.titleText));

		ZodiacPredictionScreen signs = start(ZodiacPredictionScreen.class,
				new Intent().putExtra("action", "showSign"));
		// Choosing tab 1 by hand must update the title just as starting with the extra does.
		signs.getTabHost().setCurrentTab(1);
		assertEquals("Love Predictions", text(signs, R.id.titleText));

		ZodiacPredictionScreen pisces = start(ZodiacPredictionScreen.class, new Intent()
				.putExtra("action", "showPrediction").putExtra("sign", "12"));
		assertEquals(1, pisces.getTabHost().getCurrentTab());
		assertEquals("Love Predictions", text(pisces, R.id.titleText));
		// The wait comes after the tab checks, so the love tab is already current before any
		// answer arrives.
		waitForAnswer(pisces, 0);
	}
}
