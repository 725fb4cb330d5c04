package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.util.DataUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class FunAndFactsTest extends AppTestCase {

	@Test
	public void hubOpensEachFeature() {
		FunAndFactsScreen hub = start(FunAndFactsScreen.class, new Intent());
		hub.findViewById(R.id.zodiac_signfinder_btn).performClick();
		next(ZodiacSignFinderScreen.class);
		hub.findViewById(R.id.name_harmonizer_btn).performClick();
		next(NameHarmonizerScreen.class);
		hub.findViewById(R.id.btnRight).performClick();
		next(InfoAndMoreScreen.class);
		assertTrue(hub.isFinishing());
	}

	private static ZodiacSignFinderResultScreen findSign(String date) throws Exception {
		ZodiacSignFinderScreen finder = start(ZodiacSignFinderScreen.class, new Intent());
		type(finder, R.id.txtBithDate, date);
		finder.findViewById(R.id.zodiac_sign_finder_btn).performClick();
		waitForAnswer(finder, 2);
		return next(ZodiacSignFinderResultScreen.class);
	}

	@Test
	public void signFinderShowsTheSignOfTheDateWithItsImage() throws Exception {
		ZodiacSignFinderResultScreen leo = findSign("15/08/1990");
		assertEquals("Zodiac Sign : Leo", text(leo, R.id.signTextView));
		assertEquals(R.drawable.leo_1,
				shadowOf(leo.findViewById(R.id.signImageView).getBackground()).getCreatedFromResId());
		// every answer row but the last
		String details = text(leo, R.id.detailsTextView);
		assertTrue(details, details.startsWith("Zodiac Sign : Leo\n\nElement : Fire\n\n"));
		assertFalse(details.contains("Born on"));

		ZodiacSignFinderResultScreen capricorn = findSign("10/01/2000");
		assertEquals("Zodiac Sign : Capricorn", text(capricorn, R.id.signTextView));
		assertEquals(R.drawable.capri_1, shadowOf(capricorn.findViewById(R.id.signImageView)
				.getBackground()).getCreatedFromResId());
	}

	@Test
	public void nameHarmonizerNeedsANameAndShowsTheAnswerForIt() throws Exception {
		NameHarmonizerScreen harmonizer = start(NameHarmonizerScreen.class, new Intent());
		harmonizer.findViewById(R.id.submit_button).performClick();
		assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());

		type(harmonizer, R.id.nameText, "Asha");
		type(harmonizer, R.id.txtBithDate, "15/08/1990");
		harmonizer.findViewById(R.id.submit_button).performClick();
		waitForAnswer(harmonizer, 2);
		NameHarmonizerResultScreen result = next(NameHarmonizerResultScreen.class);
		assertEquals("{Name=Asha, Date=15, Month=08, Year=1990}",
				service.lastRequest("NameHarmonizer").toString());
		assertTrue(text(result, R.id.descTextView).startsWith("Name number of Asha : 2\n\n"
				+ "Destiny number of 15/08/1990 : 6\n\nThe name Asha is not in harmony"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void panchangNeedsACityAndShowsEveryValueOfEveryRow() throws Exception {
		PanchangScreen panchang = start(PanchangScreen.class, new Intent());
		panchang.findViewById(R.id.submit_button).performClick();
		assertEquals("Please select city.", ShadowToast.getTextOfLatestToast());

		type(panchang, R.id.cityText, "Pune");
		type(panchang, R.id.txtDate, "15/08/2024");
		((Spinner) panchang.findViewById(R.id.spinnerCountry))
				.setSelection(Arrays.asList(DataUtil.COUNTRIES).indexOf("India"));
		panchang.findViewById(R.id.submit_button).performClick();
		waitForAnswer(panchang, 2);
		PanchangResultScreen result = next(PanchangResultScreen.class);
		assertEquals("Panchang for Pune, India on 15/08/2024", text(result, R.id.descTextView));
		TableLayout table = (TableLayout) result.findViewById(R.id.panchangTable);
		assertEquals(4, table.getChildCount());
		String[][] cells = { { "Weekday", "THURSDAY", "", "" }, { "Tithi" },
				{ "Sunrise", null, "Sunset" }, { "Moon age(days)", null, "", "" } };
		for (int r = 0; r < cells.length; r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			assertEquals(4, row.getChildCount());
			for (int c = 0; c < cells[r].length; c++) {
				if (cells[r][c] != null) {
					assertEquals(cells[r][c], ((TextView) row.getChildAt(c)).getText().toString());
				}
				// 15 dip at density 2
				assertEquals(30f, ((TextView) row.getChildAt(c)).getTextSize(), 0.01f);
			}
		}
	}

	@Test
	public void loveQuotesShowTheServicesQuoteAndLoadAgain() throws Exception {
		LoveQuotesScreen quotes = start(LoveQuotesScreen.class, new Intent());
		waitForAnswer(quotes, 0);
		String first = text(quotes, R.id.loveQuoteText);
		assertTrue(first, first.startsWith("Love"));
		quotes.findViewById(R.id.btn).performClick();
		waitForAnswer(quotes, 0);
		String second = text(quotes, R.id.loveQuoteText);
		assertFalse(second.equals(first));
		assertTrue(second, second.startsWith("Where there is love"));
	}
}
