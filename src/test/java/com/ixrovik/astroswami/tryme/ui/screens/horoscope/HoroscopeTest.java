package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.RealTabShadows;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = { RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class,
		RealTabShadows.RealParentActivity.class, RealTabShadows.RealActivityGroup.class,
		RealTabShadows.RealTabActivity.class, RealTabShadows.NoSdkSandboxActivities.class })
public class HoroscopeTest extends AppTestCase {

	private static Intent with(Personalized personalized) {
		return new Intent().putExtra("Personalized", personalized);
	}

	@Test
	public void withoutASelectedProfileNothingIsAskedAndBackCloses() {
		HoroscopeScreen horoscope = start(HoroscopeScreen.class, new Intent());
		assertEquals("Please select profile", ShadowToast.getTextOfLatestToast());
		assertNull(service.lastRequest("Personalized"));
		horoscope.findViewById(R.id.btnLeft).performClick();
		assertTrue(horoscope.isFinishing());
	}

	@Test
	public void aRequestThatFailsStillLeavesAstroMeToOpen() throws Exception {
		DataUtil.selectedProfile = profile("Asha", "Chennai", "Leo");
		DataUtil.selectedProfile.setBirth_time("06:30");
		HoroscopeScreen horoscope = start(HoroscopeScreen.class, new Intent());
		waitForAnswer(horoscope, 0);
		assertEquals(AppConstants.CONNECT_FAILURE, ShadowToast.getTextOfLatestToast());
		horoscope.findViewById(R.id.astro_me_btn).performClick();
		assertEquals("", text(next(AstroMeScreen.class), R.id.textTab1));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void astroMeShowsTheProfilesTextsAndBirthChart() throws Exception {
		DataUtil.selectedProfile = profile("Asha", "Chennai", "Leo");
		HoroscopeScreen horoscope = start(HoroscopeScreen.class, new Intent());
		waitForAnswer(horoscope, 0);
		assertEquals("Chennai", service.lastRequest("Personalized").get("City"));
		assertNull(ShadowToast.getTextOfLatestToast());

		horoscope.findViewById(R.id.astro_me_btn).performClick();
		AstroMeScreen astroMe = next(AstroMeScreen.class);
		assertTrue(text(astroMe, R.id.textTab1).contains("Born on 15/08/1990 at 06:30:00 in Chennai"));
		assertTrue(text(astroMe, R.id.textTab3).contains("Birth number : 6"));

		astroMe.getTabHost().setCurrentTab(1);
		BirthChartScreen chart = (BirthChartScreen) astroMe.getLocalActivityManager()
				.getActivity("tab2");
		waitForAnswer(chart, 0);
		TableLayout table = (TableLayout) chart.findViewById(R.id.birthChartTable);
		assertEquals("15", service.lastRequest("PlanetaryPosition").get("date"));
		assertEquals(9, table.getChildCount());
		TableRow sun = (TableRow) table.getChildAt(0);
		assertEquals(9, sun.getChildCount());
		assertEquals("Sun", ((TextView) sun.getChildAt(0)).getText().toString());
		assertTrue(((TextView) sun.getChildAt(2)).getText().toString().matches("\\d+°\\d+'"));
		// 15 dip at density 2
		assertEquals(30f, ((TextView) sun.getChildAt(2)).getTextSize(), 0.01f);
	}

	@Test
	public void aCityTheServiceRefusesShowsItsSorryMessage() throws Exception {
		DataUtil.selectedProfile = profile("Asha", "600001", "Leo");
		waitForAnswer(start(HoroscopeScreen.class, new Intent()), 0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, the city 600001"));
	}

	@Test
	public void aboutMaxOpensTheMarket() {
		AboutMaxScreen max = start(AboutMaxScreen.class, new Intent());
		assertTrue(text(max, R.id.contentText).contains("Lifetime Predictions"));
		max.findViewById(R.id.get_max_now).performClick();
		Intent market = shadowOf(max).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.ixrovik.astroswami.max", market.getDataString());
	}

	@Test
	public void lifetimeAndYearlyScreensShowTheirSections() throws Exception {
		DataUtil.selectedProfile = profile("Asha", "Chennai", "Virgo");
		Personalized p = WSSender.sendPersonalisedRequestXML(DataUtil.selectedProfile);

		Activity lifetime = start(LifetimePredictionScreen.class, with(p));
		assertEquals(p.getPlanetaryInfluenc(), text(lifetime, R.id.textTab1));
		assertEquals(p.getPeriodAnalysis(), text(lifetime, R.id.textTab2));
		assertEquals(p.getSadeSattiDetails(), text(lifetime, R.id.textTab3));

		Activity remedies = start(LifetimeRemediesScreen.class, with(p));
		assertEquals(p.getSadeSattiRemedies(), text(remedies, R.id.textTab1));
		assertEquals(p.getGemRemedies(), text(remedies, R.id.textTab2));
		waitForAnswer(remedies, 0);
		assertEquals("6\nFor Virgo: worship Mercury and wear Emerald.\n",
				text(remedies, R.id.textTab3));

		Activity yearly = start(YearlyPredAndRemediesScreen.class, with(p));
		assertEquals(p.getTMunta(), text(yearly, R.id.textTab1));
		assertEquals(p.getPVarsphal(), text(yearly, R.id.textTab2));
		assertEquals(p.getRLalKitab(), text(yearly, R.id.textTab3));
		assertTrue(p.getTMunta().contains("Muntha"));
	}
}
