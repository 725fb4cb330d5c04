/*
 * Turns web-service responses into the app's model objects and strings, mostly by walking ksoap2
 * SoapObject trees and reading child properties by position or by name. Most SOAP parsers unwrap
 * property 0 of the result and then iterate over that container's children, producing one model
 * object or text piece per child. One method instead streams raw XML through a kxml XmlParser and
 * sorts each Content text into a section buffer chosen by the enclosing tag name, using a helper
 * that skips whitespace events. All methods are static and keep no state between calls. Several
 * catch exceptions and return whatever was built before the failure, while the rest let a missing
 * property or a wrong cast reach the caller.
 */
package com.ixrovik.astroswami.tryme.ws;

import static com.ixrovik.astroswami.tryme.util.AppConstants.TAG;

import android.util.Log;

import com.ixrovik.astroswami.tryme.model.ConparisonChart;
import com.ixrovik.astroswami.tryme.model.OurRecommentation;
import com.ixrovik.astroswami.tryme.model.Panchang;
import com.ixrovik.astroswami.tryme.model.PanchangResult;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.model.Prediction;
import com.ixrovik.astroswami.tryme.model.ZodiacAndLovePrediction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

/**
 * No fields or constructor are declared; every parser is a static method that takes the response
 * and returns a newly built result.
 */
public class WSResponseParser {

	/**
	 * Parse Daily prediction response.
	 * 
	 * @param resultObject
	 */
	public static List<Prediction> parseDailyPredicationResponse(SoapObject resultObject) {

		// Starts empty, so a container with no children yields an empty list rather than null.
		List<Prediction> predictionList = new ArrayList<Prediction>();

		// The records sit one level down: property 0 of the result is the container, and each of
		// its children is one record with ZodiacSign, Date and Predictions. A missing container or
		// a child that is not a SoapObject throws to the caller.
		SoapObject resObject = (SoapObject) resultObject.getProperty(0);
		for (int i = 0; i < resObject.getPropertyCount(); i++) {
			Prediction prediction = new Prediction();
			// Each field is read by name from the same child, so the list keeps the server's
			// order; for example, children for two signs give a two-element list in that order.
			String zodiacSign = ((SoapObject) resObject.getProperty(i))
					.getProperty("ZodiacSign").toString();
			String date = ((SoapObject) resObject.getProperty(i))
					.getProperty("Date").toString();
			String predictions = ((SoapObject) resObject
					.getProperty(i)).getProperty("Predictions")
					.toString();
			prediction.setZodiacSign(zodiacSign);
			prediction.setDate(date);
			prediction.setPredictions(predictions);
			predictionList.add(prediction);
		}

		return predictionList;
	}

	/**
	 * WS response parsing
	 */
	public static ZodiacAndLovePrediction parseZodiacAndLovePredictionResponse(
			SoapObject resultObject) {
		Log.i(TAG,
				"# WSResponseParser # ======  parseDailyPredicationResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);
		// A single object collects every child, so its fields are filled piece by piece across the
		// loop.
		ZodiacAndLovePrediction zodiacPrediction = new ZodiacAndLovePrediction();
		SoapObject soabObj = (SoapObject) resultObject.getProperty(0);
		for (int i = 0; i < soabObj.getPropertyCount(); i++) {

			SoapObject soabObj1 = (SoapObject) soabObj.getProperty(i);

			String signName = soabObj1.getProperty("ZodiacSign").toString();
			String frequency = soabObj1.getProperty("Frequency").toString();
			String predictions = soabObj1.getProperty("Predictions").toString();
			// This is set on every pass, so if the children carry different signs, the last
			// child's sign is the one kept.
			zodiacPrediction.setSignName(signName);

			// The Frequency code picks the slot, ignoring case: D is daily, W weekly, M monthly
			// and L love. Any other code is dropped, and a repeated code overwrites the earlier
			// text; for example, two D children leave only the second child's prediction.
			if (frequency.equalsIgnoreCase("D")) {
				zodiacPrediction.setDailyPrediction(predictions);
			} else if (frequency.equalsIgnoreCase("W")) {
				zodiacPrediction.setWeeklyPrediction(predictions);
			} else if (frequency.equalsIgnoreCase("M")) {
				zodiacPrediction.setMonthlyPrediction(predictions);
			} else if (frequency.equalsIgnoreCase("L")) {
				zodiacPrediction.setLovePrediction(predictions);
			}

		}
		return zodiacPrediction;
	}

	/**
	 * WS response parsing
	 */
	public static String parseFortuneRequestResponse(SoapObject resultObject) {
		Log.i(TAG,
				"# WSResponseParser # ======  parseFortuneRequestResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);
		// Reads the first record inside the container. Description, Color and Number are only
		// written to the log, and the method returns an empty string whatever they hold.
		SoapObject soabObj = (SoapObject) resultObject.getProperty(0);
		Log.i(TAG, " Count ---- > " + soabObj.getPropertyCount());
		SoapObject soabObj1 = (SoapObject) soabObj.getProperty(0);
		Log.i(TAG,
				"# WSResponseParser # ======  Description  ====> "
						+ soabObj1.getProperty("Description"));
		Log.i(TAG,
				"# WSResponseParser # ======  Color  ====> "
						+ soabObj1.getProperty("Color"));
		Log.i(TAG,
				"# WSResponseParser # ======  Number  ====> "
						+ soabObj1.getProperty("Number"));

		return "";
	}

	/**
	 * WS response parsing
	 */
	public static String parseFortuneCookieResponse(SoapObject resultObject) {
		Log.i(TAG,
				"# WSResponseParser # ======  parseFortuneCookieResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);

		SoapObject soabObj = (SoapObject) resultObject.getProperty(0);
		// Takes the first child of the container and returns its first property as text, by
		// position, so the child's field names play no part.
		SoapObject soabObj1 = (SoapObject) soabObj.getProperty(0);
		String result = soabObj1.getProperty(0).toString();

		Log.i(TAG, "# WSResponseParser # ======  soabObj1 ====> " + result);

		return result;
	}

	/**
	 * WS response parsing
	 */
	public static String parseNameHarmonizerResponse(SoapObject resultObject) {

		Log.i(TAG, " =========== parseNameHarmonizerResponse() ============ ");
		Log.i(TAG, " resultObj --- > " + resultObject);

		StringBuffer sb = new StringBuffer();

		// Unlike most parsers here, this walks every top-level property, not just property 0. Each
		// child's Result is appended with a blank line after it; for example, results "A" and "B"
		// give "A\n\nB\n\n".
		for (int i = 0; i < resultObject.getPropertyCount(); i++) {

			Log.i(TAG, " RES --- > " + resultObject.getProperty(i));
			SoapObject object1 = (SoapObject) resultObject.getProperty(i);
			for (int j = 0; j < object1.getPropertyCount(); j++) {

				sb.append(
						((SoapObject) object1.getProperty(j)).getProperty(
								"Result").toString()
								+ "\n\n");
			}
		}

		Log.i(TAG, " Name harmonizer result --- > " + sb.toString());
		return sb.toString();

	}

	/**
	 * Builds one OurRecommentation per child of property 0, in server order. Every field is
	 * trimmed, so surrounding spaces or line breaks from the XML are dropped before storing.
	 */
	public static List<OurRecommentation> parseOurRecommendationsResponse(
			SoapObject resultObject) {

		Log.i(TAG, " =========== parseOurRecommendationsResponse() ============ ");
		Log.i(TAG, " result --- > " + resultObject);

		List<OurRecommentation> recAppList = new ArrayList<OurRecommentation>();
		Log.i(TAG, "resultObject.getPropertyCount() --- > "
				+ resultObject.getPropertyCount());
		
		SoapObject resultObj1 = (SoapObject) resultObject.getProperty(0);
		Log.i(TAG, "resultObject1.getPropertyCount() --- > "
				+ resultObj1.getPropertyCount());
		
		for (int i = 0; i < resultObj1.getPropertyCount(); i++) {
			
			String appName = ((SoapObject) resultObj1.getProperty(i))
					.getProperty("AppName").toString().trim();

			String appTitle = ((SoapObject) resultObj1.getProperty(i))
					.getProperty("AppTitle").toString().trim();

			String appCategory = ((SoapObject) resultObj1.getProperty(i))
					.getProperty("AppCategory").toString()
					.trim();

			String appIconUrl = ((SoapObject) resultObj1.getProperty(i))
					.getProperty("AppIconImagePath").toString().trim();
			String appUrl = ((SoapObject) resultObj1.getProperty(i))
					.getProperty("AppIconURL").toString().trim();

			Log.i(TAG, "############################################### ");
			Log.i(TAG, " AppName ---- > " + appName);
			Log.i(TAG, " appTitle ---- > " + appTitle);
			Log.i(TAG, " appCategory ---- > " + appCategory);
			Log.i(TAG, " appIconUrl ---- > " + appIconUrl);
			Log.i(TAG, " appUrl ---- > " + appUrl);

			OurRecommentation ourReconmmentation = new OurRecommentation();
			ourReconmmentation.setAppName(appName);
			ourReconmmentation.setAppCategory(appCategory);
			// AppTitle is stored as the description. AppIconImagePath goes to the image path and
			// AppIconURL to the URL.
			ourReconmmentation.setAppDescription(appTitle);
			ourReconmmentation.setAppIconImagePath(appIconUrl);
			ourReconmmentation.setAppIconURL(appUrl);

			recAppList.add(ourReconmmentation);

		}

		return recAppList;

	}

	/**
	 * WS response parsing
	 */
	public static PanchangResult parsePanchangResponse(SoapObject resultObject) {

		// Created before the try, so a failure part way through still returns the description and
		// the rows parsed so far.
		PanchangResult panchangResult = new PanchangResult();
		try {

			System.out.println("# WSResponseParser # ======  parsePanchangResponse() ==== ");
			System.out.println("# WSResponseParser # ======  respnse ====> "+ resultObject);
			SoapObject panchangResultObj = (SoapObject) resultObject.getProperty(0);
			int count = panchangResultObj.getPropertyCount();
			
			// Only logged; the same first property is read again below as the header record.
			String s = panchangResultObj.getProperty(0).toString();
			System.out.println("# WSResponseParser # ======  S ====> "+s);
			
			// Property 0 is not a row: its Content becomes the description, and the rows start at
			// index 1.
			SoapObject S1 = (SoapObject) panchangResultObj.getProperty(0);

			String content = S1.getProperty("Content").toString();
			panchangResult.setDesc(content);

			// Each later property becomes one Panchang, and its property count decides how many of
			// A1 to A4 are read. For example, three properties fill A1 to A3 and leave A4 unset.
			// Any count other than 2, 3 or 4 still adds an empty Panchang.
			for (int i = 1; i < count; i++) {

				Panchang panchang = new Panchang();
				SoapObject result = (SoapObject) panchangResultObj.getProperty(i);

				int proCount = result.getPropertyCount();
				if (proCount == 2) {

					String A1 = result.getProperty("A1").toString();
					String A2 = result.getProperty("A2").toString();

					System.out.println("# WSResponseParser # ======  A1====> "+ A1);
					System.out.println("# WSResponseParser # ======  A2 ====> "+ A2);
					// "anyType{}" is the text an element with no content prints as here, so it is
					// mapped to an empty string before storing. A2 to A4 get the same treatment
					// below.
					if (A1.equalsIgnoreCase("anyType{}")) {
						A1 = "";
					}
					panchang.setA1(A1);
					if (A2.equalsIgnoreCase("anyType{}")) {
						A2 = "";
					}
					panchang.setA2(A2);
					
				}
				else if (proCount == 3) {

					String A1 = result.getProperty("A1").toString();
					String A2 = result.getProperty("A2").toString();
					String A3 = result.getProperty("A3").toString();

					System.out.println("# WSResponseParser # ======  A1====> "+ A1);
					System.out.println("# WSResponseParser # ======  A2 ====> "+ A2);
					System.out.println("# WSResponseParser # ======  A3 ====> "+ A3);

					if (A1.equalsIgnoreCase("anyType{}")) {
						A1 = "";
					}
					panchang.setA1(A1);
					if (A2.equalsIgnoreCase("anyType{}")) {
						A2 = "";
					}
					panchang.setA2(A2);
					if (A3.equalsIgnoreCase("anyType{}")) {
						A3 = "";
					}
					panchang.setA3(A3);

				} else if (proCount == 4) {

					String A1 = result.getProperty("A1").toString();
					String A2 = result.getProperty("A2").toString();
					String A3 = result.getProperty("A3").toString();
					String A4 = result.getProperty("A4").toString();

					System.out.println("# WSResponseParser # ======  A1====> "+ A1);
					System.out.println("# WSResponseParser # ======  A2 ====> "+ A2);
					System.out.println("# WSResponseParser # ======  A3 ====> "+ A3);
					System.out.println("# WSResponseParser # ======  A4 ====> "+ A4);

					if (A1.equalsIgnoreCase("anyType{}")) {
						A1 = "";
					}
					panchang.setA1(A1);
					if (A2.equalsIgnoreCase("anyType{}")) {
						A2 = "";
					}
					panchang.setA2(A2);
					if (A3.equalsIgnoreCase("anyType{}")) {
						A3 = "";
					}
					panchang.setA3(A3);
					if (A4.equalsIgnoreCase("anyType{}")) {
						A4 = "";
					}
					panchang.setA4(A4);

				}

				panchangResult.getList().add(panchang);
			}

		} catch (Exception e) {
			// Any failure, such as a missing A-field or a child that is not a SoapObject, stops
			// the loop; rows already added stay in the result.
			e.printStackTrace();
		}

		return panchangResult;

	}

	/**
	 * Streams the raw XML with kxml instead of reading a SoapObject tree. Every Content text is
	 * appended to the buffer of its section tag, and all buffers are copied into one Personalized
	 * at the end.
	 */
	public static Personalized parsePersonalizedResponseXML(String responseXML) {
		
Log.i(TAG, "# WSResponseParser # ======  parsePersonalizedResponseXML() ==== ");

		Personalized personalized = new Personalized();
		InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(responseXML.getBytes()));
		
		StringBuffer aboutMeBuffer = new StringBuffer();
		StringBuffer  numeralogyBuffer= new StringBuffer();
		StringBuffer planetaryInfluenceBuffer = new StringBuffer();
		StringBuffer  periodAnalysisBuffer= new StringBuffer();
		StringBuffer  sadeSattiDetailsBuffer= new StringBuffer();
		StringBuffer  sadeSattiRemediesBuffer= new StringBuffer();
		StringBuffer gemRemediesBuffer = new StringBuffer(); 
		StringBuffer  pMuntaBuffer= new StringBuffer();
		StringBuffer   pvarshphalBuffer= new StringBuffer();
		StringBuffer  rLalKitabBuffer= new StringBuffer();
		
		// Each buffer starts with a newline, so a section that never appears still yields "\n"
		// rather than an empty string. Each piece appended later is followed by a blank line.
		aboutMeBuffer.append("\n");
		numeralogyBuffer.append("\n");
		planetaryInfluenceBuffer.append("\n");
		periodAnalysisBuffer.append("\n");
		sadeSattiDetailsBuffer.append("\n");
		sadeSattiRemediesBuffer.append("\n");
		gemRemediesBuffer.append("\n");
		pMuntaBuffer.append("\n");
		pvarshphalBuffer.append("\n");
		rLalKitabBuffer.append("\n");

		// once the remedies heading shows up, all further SadeSetti content counts as remedies
		boolean isSadeSattiRemedy=false;

		// the first three VarshPhal contents belong to the Munta section
		int count=0;
		// Any exception from the parser or the checks below ends the read loop. The catch blocks
		// only print the trace, and the sections gathered so far are still stored afterwards.
		try {
			XmlParser parser = new XmlParser(reader);
			boolean flag = false;

			while (!flag) {
				ParseEvent parseElement = parser.read();
				int type = parseElement.getType();
				switch (type) {

				// Type 8 sets flag and ends the loop. Types 16, 128 and 256 are skipped, and any
				// type other than these and 64 only prints a marker.
				case 8:flag = true;break;

				case 16: break;

				case 128: break;

				case 256: break;

				// Every section below takes the same path: the first event after the section's
				// start tag that is not whitespace must be the Content element, and the event after
				// that holds the text. If anything else sits between them, that section is skipped
				// for this occurrence. An empty Content adds nothing.
				case 64:
					// Section names match case-insensitively. The checks are independent ifs on
					// distinct names, so at most one matches a given tag.
					if (parseElement.getName().equalsIgnoreCase(
							"Personalized")) {
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content"))

						{
							ParseEvent parseInnerText = parser.read();
							Log.i(TAG, " AboutMe -- > " + parseInnerText.getText());
							// A Personalized Content starting with "sorry", in any case, aborts
							// the parse. Flag is still false here, so success is set false, the
							// text becomes the error message, and no section setter is called.
							if (parseInnerText.getText() != null
									&& parseInnerText.getText().toLowerCase().startsWith("sorry")) {

								personalized.setSuccess(flag);
								personalized.setErrorMessage(parseInnerText.getText());
								return personalized;
							}
						}
					}
					if (parseElement.getName().equalsIgnoreCase(
							"BasicDetails")) {
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content"))

						{
							ParseEvent parseInnerText = parser.read();
							Log.i(TAG, " AboutMe -- > " + parseInnerText.getText());
							if(parseInnerText.getText()!=null)
								aboutMeBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}
					if (parseElement.getName().equalsIgnoreCase("Numerology")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content"))

						{
							ParseEvent parseInnerText = parser.read();
							if(parseInnerText.getText()!=null)
								numeralogyBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}
					
					
					
					if (parseElement.getName().equalsIgnoreCase("PlanetoryAnalysis")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content"))

						{
							ParseEvent parseInnerText = parser.read();
							if(parseInnerText.getText()!=null)
								planetaryInfluenceBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}
					
					if (parseElement.getName().equalsIgnoreCase("PeriodAnalysis")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content"))

						{
							ParseEvent parseInnerText = parser.read();
							if(parseInnerText.getText()!=null)
								periodAnalysisBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}

					if (parseElement.getName().equalsIgnoreCase("SadeSetti")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase("Content")){
							
							ParseEvent parseInnerText = parser.read();
							
							if(parseInnerText.getText()!=null) {
								
								// The Content that contains the heading is itself sent to
								// remedies, and the flag is never cleared. For example, contents
								// X, then "...Remedies for SadeSati...", then Y put X in details
								// and the last two in remedies.
								int a = parseInnerText.getText().indexOf("Remedies for SadeSati");
								if(a!=-1) 
									isSadeSattiRemedy = true;
								
								if(!isSadeSattiRemedy) {
									sadeSattiDetailsBuffer.append(parseInnerText.getText()+"\n\n");
								}
								else {
									sadeSattiRemediesBuffer.append(parseInnerText.getText()+"\n\n");
								}
							}
						}
					}
					
					if (parseElement.getName().equalsIgnoreCase("Gem")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase("Content")){
							ParseEvent parseInnerText = parser.read();
							if(parseInnerText.getText()!=null)
								gemRemediesBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}
					
					if (parseElement.getName().equalsIgnoreCase("VarshPhal")) {
						
						ParseEvent status = readSkippingWhitespace(parser);
						// count rises on every VarshPhal tag, even when the next event is not
						// Content, so a skipped occurrence still uses up one of the first three
						// Munta slots. For example, five tags send contents 1 to 3 to Munta and 4
						// to 5 to the VarshPhal buffer.
						count=count+1;
						if (status.getName().equalsIgnoreCase("Content")){
							ParseEvent parseInnerText = parser.read();
							if(parseInnerText.getText()!=null) {
								if(count >3){
									pvarshphalBuffer.append(parseInnerText.getText()+"\n\n");
								}
								else {
									pMuntaBuffer.append(parseInnerText.getText()+"\n\n");
								}
							}
						}
					}
					
					if (parseElement.getName().equalsIgnoreCase("Lalkitab")) {
						ParseEvent status = readSkippingWhitespace(parser);
						if (status.getName().equalsIgnoreCase(
								"Content")) {
							
							ParseEvent parseInnerText = parser.read();
							Log.i(TAG, " Lalkitab -- > " + parseInnerText.getText());
							if(parseInnerText.getText()!=null)
								rLalKitabBuffer.append(parseInnerText.getText()+"\n\n");
						}
					}
					
					break;

				default: System.out.println(" default ");
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.i(TAG, "# aboutMeBuffer ----------- > " + aboutMeBuffer);
		Log.i(TAG, "# numeralogyBuffer -------- > " + numeralogyBuffer);
		Log.i(TAG, "# planetaryInfluenceBuffer- > " + planetaryInfluenceBuffer);
		Log.i(TAG, "# periodAnalysisBuffer ---- > " + periodAnalysisBuffer);
		Log.i(TAG, "# sadeSattiDetailsBuffer -- > " + sadeSattiDetailsBuffer);
		Log.i(TAG, "# sadeSattiRemediesBuffer - > " + sadeSattiRemediesBuffer);
		Log.i(TAG, "# gemRemediesBuffer ------- > " + gemRemediesBuffer);
		Log.i(TAG, "# pMuntaBuffer ------------ > " + pMuntaBuffer);
		Log.i(TAG, "# pvarshphalBuffer -------- > " + pvarshphalBuffer);
		Log.i(TAG, "# rLalKitabBuffer --------- > " + rLalKitabBuffer);
		
		// Reached both after a normal end and after a caught exception; only the "sorry" branch
		// returns earlier.
		personalized.setAboutMe(aboutMeBuffer.toString());
		personalized.setNumerology(numeralogyBuffer.toString());
		personalized.setPlanetaryInfluenc(planetaryInfluenceBuffer.toString());
		personalized.setPeriodAnalysis(periodAnalysisBuffer.toString());
		personalized.setSadeSattiDetails(sadeSattiDetailsBuffer.toString());
		personalized.setSadeSattiRemedies(sadeSattiRemediesBuffer.toString());
		personalized.setGemRemedies(gemRemediesBuffer.toString());
		personalized.setTMunta(pMuntaBuffer.toString());
		personalized.setPVarsphal(pvarshphalBuffer.toString());
		personalized.setRLalKitab(rLalKitabBuffer.toString());
		
		
		return personalized;

	}

	/**
	 * The next event that is not whitespace between tags.
	 */
	private static ParseEvent readSkippingWhitespace(XmlParser parser) throws IOException {
		// Every event read is consumed, including the one returned, so the caller's next read()
		// starts just after it. The caller then reads the name of the returned event.
		ParseEvent event = parser.read();
		while (event.getType() == 256) {
			event = parser.read();
		}
		return event;
	}

	/**
	 * WS response parsing
	 */
	public static String parsePersonalizedResponse(SoapObject resultObject) {
		
		// Reads sections from fixed positions among property 0's children rather than by name. The
		// text is gathered and logged, but the method returns an empty string whatever it finds.
		Log.i(TAG,"# WSResponseParser # ======  parsePersonalizedResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);
		try {
			
			
			 SoapObject sObj1 = (SoapObject) resultObject.getProperty(0);
			 // sObj2 is used only for its count in the log.
			 SoapObject sObj2 = (SoapObject) sObj1.getProperty(0);
			 Log.i(TAG, "# sObj1 ---- > "+sObj1.getPropertyCount() );
			 Log.i(TAG, "# sObj2 ---- > "+sObj2.getPropertyCount() );
			 
			 StringBuffer planetoryInfluenceBuffer = new StringBuffer();
			 StringBuffer tMuntaBuffer = new StringBuffer();
			 StringBuffer pVarshPalBuffer = new StringBuffer();
			 StringBuffer rLalKitabBuffer = new StringBuffer();
			 StringBuffer peroidAnalysisBuffer = new StringBuffer();

			 // ----- Planetary Influence 
			 int plainTaryCount=21;
			 // Indices 0 to 20 form the planetary block. Each index has its own try, so a missing
			 // or malformed child is logged and skipped without stopping the rest of the block.
			 for(int i=0 ;i<plainTaryCount; i++)
			 {
				 
				 try {
					 
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 planetoryInfluenceBuffer.append(s+"\n");
				} 
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " planetoryInfluenceBuffer ---- > "+planetoryInfluenceBuffer.toString());
			 
             
			 // ----- T-Munta
			 int plainTaryCount1=24-3;
			 // 24-3 starts this block at 21, so it reads indices 21, 22 and 23.
			 for(int i=plainTaryCount1 ;i<plainTaryCount1+3; i++)
			 {
				 
				 try {
					 
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 tMuntaBuffer.append(s+"\n");
				} 
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " T-Munta ---- > "+tMuntaBuffer.toString());
			 
			 // ----- P-Varshpal
			 int  pVarshPal =42-18;
			 // 42-18 is 24, so this block covers indices 24 to 41, the 18 entries just before
			 // period analysis.
			 for(int i=pVarshPal ;i<42; i++)
			 {
				 
				 try {
					 
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 pVarshPalBuffer.append(s+"\n");
				} 
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " P-Varshpal ---- > "+pVarshPalBuffer.toString());
			 
			 // ----- Period Analysis
			 int  peroidAnalysis=42;
			 // Covers indices 42 to 64.
			 for(int i=peroidAnalysis ;i<65; i++)
			 {
				 
				 try {
					 
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 peroidAnalysisBuffer.append(s+"\n");
				} 
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " Period Analysis ---- > "+peroidAnalysisBuffer.toString());
			 
			 
			 // ----- Sadesati Detail
			 StringBuffer sadesatiDetailBuffer = new StringBuffer();
			 int  sadesatiDetail = 65;
			 // Sade Sati detail reads indices 65 to 85.
			 for(int i=sadesatiDetail ;i<86; i++)
			 {
				 try {
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 sadesatiDetailBuffer.append(s+"\n");
				}

				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " Sadesati Detail ---- > "+sadesatiDetailBuffer.toString());

			 // ----- Sadesati Detail Remedy
			 StringBuffer sadesatiDetailRemedyBuffer = new StringBuffer();
			 int  sadesatiDetailRemedy = 86;
			 // The remedy block reads indices 86 to 97.
			 for(int i=sadesatiDetailRemedy ;i<98; i++)
			 {

				 try {

					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 sadesatiDetailRemedyBuffer.append(s+"\n");
				}
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, "Sadesati Detail Remedy ---- > "+sadesatiDetailRemedyBuffer.toString());

			 // ----- Numeralogy
			 StringBuffer numeralogyBuffer = new StringBuffer();
			 int  numeralogy = 99;
			 // Numerology reads indices 99 to 114.
			 for(int i=numeralogy ;i<115; i++)
			 {

				 try {
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 numeralogyBuffer.append(s+"\n");

				 }
				 catch (Exception e) {
					e.printStackTrace();
				 }
			 }
			 Log.i(TAG, " Numeralogy  ---- > "+numeralogyBuffer.toString());

			 // ----- Gem Remedy
			 StringBuffer gemRemedyBuffer = new StringBuffer();
			 int  gemRemdy = 115;
			 // Gem remedies read indices 115 to 123.
			 for(int i=gemRemdy ;i<124; i++)

			 {
				 try {
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 gemRemedyBuffer.append(s+"\n");
				}
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " Gem Remedy Buffer ---- > "+gemRemedyBuffer.toString());


			 // ----- Astro Me
			 StringBuffer astroMeBuffer = new StringBuffer();
			 int  astroMe =124;
			 // Covers indices 124 to 145.
			 for(int i=astroMe ;i<146; i++)
			 {
				 try {
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 astroMeBuffer.append(s+"\n");
				}
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " AstroMe Buffer ---- > "+astroMeBuffer.toString());

			 // ----- R-Lal Kitab
			 int  rLalKitab =146;
			 // Covers indices 146 to 155. No two ranges overlap, so each index feeds at most one
			 // buffer.
			 for(int i=rLalKitab ;i<156; i++)
			 {
				 
				 try {
					 
					 String s =  ((SoapObject) sObj1.getProperty(i)).getProperty("Content").toString();
					 rLalKitabBuffer.append(s+"\n");
				} 
				 catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 Log.i(TAG, " R-LalKitabBuffer ---- > "+rLalKitabBuffer.toString());

			 
		} catch (Exception e) {
			// An outer failure, such as property 0 not being a SoapObject, ends all blocks at
			// once; the empty string is returned either way.
			e.printStackTrace();
		}
		
		
		return "";
	}

	/**
	 * WS response parsing
	 */
	public static List<ConparisonChart> parsePlanetaryPositionResponse(
			SoapObject resultObject) {

		Log.i(TAG,
				"# WSResponseParser # ======  parsePlanetaryPositionResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);

		// Returned both from inside the try and after the catch, so a failure part way through
		// gives the rows built so far.
		List<ConparisonChart> comList = new ArrayList<ConparisonChart>();

		try {
			SoapObject sObj1 = (SoapObject) resultObject.getProperty(0);
			SoapObject sObj2 = (SoapObject) sObj1.getProperty(0);

			Log.i(TAG, "# sObj1 Count---- > " + sObj1.getPropertyCount());
			Log.i(TAG, "# sObj2 Count ---- > " + sObj2.getPropertyCount());

			Log.i(TAG, "# sObj1 ---- > " + sObj1);
			Log.i(TAG, "# sObj2 ---- > " + sObj2);

			// Starts at 1, so property 0 of the container is not turned into a row. Each later
			// child must carry A0 to A9; for example, a container of 13 children yields 12 rows.
			for (int i = 1; i < sObj1.getPropertyCount(); i++) {

				SoapObject resObject = (SoapObject) sObj1.getProperty(i);
				ConparisonChart conparisonChart = new ConparisonChart();

				// Values are stored exactly as printed, with no mapping of empty elements.
				conparisonChart.setA0(resObject
						.getProperty("A0").toString());
				conparisonChart.setA1(resObject
						.getProperty("A1").toString());
				conparisonChart.setA2(resObject
						.getProperty("A2").toString());
				conparisonChart.setA3(resObject
						.getProperty("A3").toString());
				conparisonChart.setA4(resObject
						.getProperty("A4").toString());
				conparisonChart.setA5(resObject
						.getProperty("A5").toString());
				conparisonChart.setA6(resObject
						.getProperty("A6").toString());
				conparisonChart.setA7(resObject
						.getProperty("A7").toString());
				conparisonChart.setA8(resObject
						.getProperty("A8").toString());
				conparisonChart.setA9(resObject
						.getProperty("A9").toString());

				comList.add(conparisonChart);
			}

			return comList;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return comList;

	}

	/**
	 * WS response parsing
	 */
	public static String parseSpecialRemedyResponse(SoapObject resultObject) {
		Log.i(TAG,"# WSResponseParser # ======  parseSpecialRemedyResponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);

		StringBuffer sb = new StringBuffer();
		// A null response gives an empty string. Otherwise, the Number and Description of the
		// first record are each followed by a newline; for example, 7 and "calm" give "7\ncalm\n".
		if (resultObject != null) {
			SoapObject soapObject = (SoapObject) resultObject.getProperty(0);
			SoapObject sObject = (SoapObject) soapObject.getProperty(0);
			sb.append(sObject.getProperty("Number") + "\n");
			sb.append(sObject.getProperty("Description") + "\n");

		}

		Log.i(TAG, "# WSResponseParser # ======  RES ====> " + sb.toString());
		return sb.toString();

	}

	/**
	 * WS response parsing
	 */
	public static String parseTarotReponse(SoapObject resultObject) {
		Log.i(TAG, "# WSResponseParser # ======  parseTarotReponse() ==== ");
		Log.i(TAG, "# WSResponseParser # ======  respnse ====> " + resultObject);
		// Only logs the response; the result is always an empty string.
		return "";
	}

	/**
	 * WS response parsing
	 */
	public static String[] parseZodiacSignFinderResponse(SoapObject resultObject) {

		Log.i(TAG, " =========== parseZodiacSignFinderResponse() ============ ");
		Log.i(TAG, " result --- > " + resultObject);

		SoapObject resObject = (SoapObject) resultObject.getProperty(0);

		// Sized from the container's child count, so the array matches the children one to one and
		// is empty when there are none.
		String resArray[] = new String[resObject.getPropertyCount()];

		for (int i = 0; i < resObject.getPropertyCount(); i++) {
			// Each child must have a Content property. The first missing one throws to the caller,
			// and no partial array is returned.
			String response = ((SoapObject) resObject.getProperty(i))
					.getProperty("Content").toString();

			Log.i(TAG, " RES --- > " + response);

			resArray[i] = response;
		}

		return resArray;

	}

}
