/*
 * Tests WSSender and WSResponseParser against the service object of the test base. Each call is
 * checked through the fields the service last received for a method name and through the model
 * objects built from its answers. The sample profile of WSSender.getProfile feeds the personalized
 * tests, and the parser is also fed a hand-written document. To get failure results, one test
 * changes the city and another points the service URL at an unserved path.
 */
package com.ixrovik.astroswami.tryme.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import astroservice.AstroServiceStandIn;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.model.Panchang;
import com.ixrovik.astroswami.tryme.model.PanchangResult;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.model.ZodiacAndLovePrediction;
import com.ixrovik.astroswami.tryme.util.AppConstants;

import java.util.Map;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;

public class WSSenderTest extends AppTestCase {

	@Test
	public void mainSendsThePersonalizedRequestOfTheSampleProfile() {
		// The expected fields show the sample birth date and time sent as separate day, month,
		// year, hour, minute and second values.
		WSSender.main(new String[0]);
		assertEquals("{sex=Male, date=15, month=06, year=1983, hour=12, min=34, sec=23,"
				+ " City=coimbatore, Country=India, email=test.user@mail.example}",
				service.lastRequest("Personalized").toString());
	}

	@Test
	public void callsThatNoScreenUsesReachTheService() {
		// Fortune, tarot and a hand-built special remedy request go through the same send path;
		// only what the service records is checked.
		WSSender.sendFortuneRequest("15/06/2024");
		assertEquals("{date=15/06/2024}", service.lastRequest("Fortune").toString());
		WSSender.sendTarotRequest("Asha");
		assertEquals("{Name=Asha}", service.lastRequest("Tarot").toString());
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_SPECIAL_REMEDY);
		request.addProperty("sign", "Virgo");
		// Built from the WSConstants names and sent through the instance call method directly.
		new WSSender().call(request, WSConstants.SOAP_ACTION_SPECIAL_REMEDY);
		assertEquals("{sign=Virgo}", service.lastRequest("SpecialRemedy").toString());
	}

	@Test
	public void personalizedAnswerFillsEverySection() {
		Personalized p = WSSender.sendPersonalisedRequestXML(WSSender.getProfile());
		assertTrue(p.isSuccess());
		// Each section text starts with a newline, because the parser wraps every section's
		// content in line breaks.
		assertTrue(p.getAboutMe(), p.getAboutMe().startsWith(
				"\nBorn on 15/06/1983 at 12:34:23 in coimbatore, India.\n\nSun sign Gemini"));
		assertTrue(p.getNumerology(), p.getNumerology().startsWith("\nBirth number : 6\n\n"));
		assertTrue(p.getPlanetaryInfluenc().contains("Sun in Gemini"));
		assertTrue(p.getPeriodAnalysis().contains("period from 1983 to 1990"));
		assertTrue(p.getGemRemedies().contains("Your gem is Emerald."));
		assertTrue(p.getRLalKitab().contains("Lal Kitab remedy"));
		// the details end where the remedies heading begins
		assertTrue(p.getSadeSattiDetails().contains("Second Sade Sati"));
		assertFalse(p.getSadeSattiDetails().contains("Remedies"));
		assertTrue(p.getSadeSattiRemedies().startsWith("\nRemedies for SadeSati\n\nLight a lamp"));
		// the first three VarshPhal blocks are the Munta
		assertEquals(3, p.getTMunta().split("Muntha").length - 1);
		// Splitting on a word counts its occurrences: text with two Varshphal parts splits into
		// three pieces, so length minus one is 2; this holds only while the word is not at the
		// very end, since split drops trailing empty pieces.
		assertEquals(2, p.getPVarsphal().split("Varshphal").length - 1);
		assertFalse(p.getPVarsphal().contains("Muntha"));
	}

	@Test
	public void sorryAnswerIsAFailureWithItsMessage() {
		Profile profile = WSSender.getProfile();
		// With this city the service answers with a sorry text instead of data, giving a failure
		// whose sections stay empty.
		profile.setBirthCity("641001");
		Personalized p = WSSender.sendPersonalisedRequestXML(profile);
		assertFalse(p.isSuccess());
		assertTrue(p.getErrorMessage(), p.getErrorMessage().startsWith("Sorry, the city 641001"));
		assertEquals("", p.getAboutMe());
	}

	@Test
	public void anAnswerThatIsNotOkIsAFailureNotTheAnswerBeforeIt() {
		assertTrue(WSSender.sendPersonalisedRequestXML(WSSender.getProfile()).getAboutMe()
				.contains("coimbatore"));
		// After a good answer, a request to the unserved /missing path must give a new failure
		// with CONNECT_FAILURE, not the earlier answer's sections.
		WSConstants.wsUrl = WSConstants.wsUrl.replace(AstroServiceStandIn.PATH, "/missing");
		Personalized refused = WSSender.sendPersonalisedRequestXML(WSSender.getProfile());
		assertFalse(refused.getAboutMe().contains("coimbatore"));
		assertFalse(refused.isSuccess());
		assertEquals(AppConstants.CONNECT_FAILURE, refused.getErrorMessage());
	}

	@Test
	public void personalizedAnswerMayHaveWhitespaceBetweenTagsAndAnEmptyContent() {
		// Whitespace text between tags and both empty forms, <Content></Content> and <Content/>,
		// must parse. An empty section gives a lone newline, and a filled one gives newline, text,
		// two newlines.
		Personalized p = WSResponseParser.parsePersonalizedResponseXML("<NewDataSet>\n"
				+ "  <Personalized><Content></Content></Personalized>\n"
				+ "  <BasicDetails>\n    <Content>Born on 15/06/1983</Content>\n  </BasicDetails>\n"
				+ "  <Numerology><Content/></Numerology>\n"
				+ "  <Gem>\n    <Content>Your gem is Emerald.</Content>\n  </Gem>\n</NewDataSet>");
		assertTrue(p.isSuccess());
		assertEquals("\nBorn on 15/06/1983\n\n", p.getAboutMe());
		assertEquals("\n", p.getNumerology());
		assertEquals("\nYour gem is Emerald.\n\n", p.getGemRemedies());
	}

	@Test
	public void panchangGivesARowPerAnswerRowWithEmptyValuesAsEmptyText() {
		// The dd/MM/yyyy string reaches the service as separate date, month and year fields.
		PanchangResult result = WSSender.sendPanchangRequest("15/08/2024", "Pune", "India");
		assertEquals("{date=15, month=08, year=2024, Country=India, City=Pune}",
				service.lastRequest("Panchang").toString());
		assertEquals("Panchang for Pune, India on 15/08/2024", result.getDesc());
		assertEquals(4, result.getList().size());
		Panchang weekday = result.getList().get(0);
		// Empty answer values come back as empty strings, so joining the four cells with spaces
		// leaves the weekday row ending in two spaces.
		assertEquals("Weekday THURSDAY  ", weekday.getA1() + " " + weekday.getA2() + " "
				+ weekday.getA3() + " " + weekday.getA4());
		assertEquals("Sunset", result.getList().get(2).getA3());
		Panchang moon = result.getList().get(3);
		// Entities such as &nbsp; are kept as text, not decoded.
		assertEquals("Moon age&nbsp;(days)", moon.getA1());
		assertEquals("", moon.getA3());
	}

	@Test
	public void frequencyCodesFillTheirPredictions() {
		// Sign 5 gives Leo, and the daily, weekly, monthly and love texts are each filled from the
		// answer.
		ZodiacAndLovePrediction leo = WSSender.sendZodiacAndLovePredictionsRequest(5);
		assertEquals("Leo", leo.getSignName());
		assertTrue(leo.getDailyPrediction().startsWith("Today, Leo"));
		assertTrue(leo.getWeeklyPrediction().startsWith("This week, Leo"));
		assertTrue(leo.getMonthlyPrediction().startsWith("This month, Leo"));
		assertTrue(leo.getLovePrediction().startsWith("In love, Leo"));
	}

	@Test
	public void serviceFaultGivesNoRemedy() {
		assertEquals("5\nFor Leo: worship Sun and wear Ruby.\n",
				WSSender.sendSpecialRemedyRequest("Leo"));
		// A sign the service faults on gives an empty string rather than an exception, and the
		// request is still recorded with that sign.
		assertEquals("", WSSender.sendSpecialRemedyRequest("Ophiuchus"));
		Map<String, String> asked = service.lastRequest("SpecialRemedy");
		assertEquals("Ophiuchus", asked.get("sign"));
	}
}
