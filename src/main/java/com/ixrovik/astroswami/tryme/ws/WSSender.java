/*
 * Sends requests to one SOAP web service at WSConstants.wsUrl and hands the replies to
 * WSResponseParser. Each public send method builds a ksoap2 SoapObject for one operation and adds
 * its parameters. It then calls the private send, which wraps the object in a SOAP 1.1 envelope,
 * posts it, and returns the response body object, or null after any exception.
 * sendPersonalisedRequestXML instead writes the envelope by hand and posts it through postData
 * over HttpURLConnection, which also records status text in static fields shared by all callers.
 * Every call blocks until the server answers or the connection fails.
 */
package com.ixrovik.astroswami.tryme.ws;

import android.util.Log;

import com.ixrovik.astroswami.tryme.model.ConparisonChart;
import com.ixrovik.astroswami.tryme.model.OurRecommentation;
import com.ixrovik.astroswami.tryme.model.PanchangResult;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.model.Prediction;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.model.ZodiacAndLovePrediction;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WSSender {

	/**
	 * These fields are written only by postData. sentStatus ends as "success", as an error text
	 * with code and message, or as the exception message. serverResponse keeps the last OK body,
	 * and statusCode and statusMsg keep the last HTTP status read. Because they are static, every
	 * caller shares them and each post overwrites them.
	 */
	static String sentStatus = "";
	static String serverResponse = "";
	static int statusCode = 0;
	static String statusMsg  = "";

	/**
	 * Send Daily Prediction WebService Request.
	 * 
	 * @return List Object with daily prediction details.
	 */

	public static List<Prediction> sendDailyPredicationRequest(int sign) {

		// The namespace and method name become the body element of the envelope that send builds.
		// Each property added afterwards becomes a child element, in the order it was added.
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_DAILY_PREDICTIONS);
		request.addProperty("Sign", sign);

		// send returns null on any failure, and that null goes to the parser unchanged, so what
		// the caller gets back then depends on the parser.
		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_DAILY_PREDICTIONS);

		return WSResponseParser.parseDailyPredicationResponse(responseObject);
	}

	/**
	 * Send FortuneRequest WebService Request.
	 * 
	 */

	public static void sendFortuneRequest( String date) {

		Log.i(AppConstants.TAG," WSSender # ======  sendFortuneRequest() ===== ");
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_FORTUNE);
		request.addProperty("date", date);

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_FORTUNE);

		// The parsed result is not returned, so any effect of this call lies in what the parser
		// does with the response.
		WSResponseParser.parseFortuneRequestResponse(responseObject);
		return;
	}

	/**
	 * Send FortuneCookie WebService Request.
	 * 
	 */

	public static String sendFortuneCookieRequest( ) {

		Log.i(AppConstants.TAG," WSSender # ======  sendFortuneCookieRequest() ====== ");

		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_FORTUNECOOKIE);
		

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_FORTUNECOOKIE);

		return WSResponseParser.parseFortuneCookieResponse(responseObject);
	}

	/**
	 * Send NameHarmonizer WebService Request.
	 * 
	 */

	public static String sendNameHarmonizerRequest(String name, String birthDate) {
		Log.i(AppConstants.TAG,"# WSSender # ========= sendNameHarmonizerRequest() ======= ");

		String displayString = "";

		// The try covers the date splitting as well as the call, so a birth date that yields fewer
		// than three parts, or any other exception, ends with the empty string being returned.
		try {

			SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_NAMEHARMONIZER);

			String[] birthDate_Arr = Utility.getBirthDateDetails( birthDate);

			request.addProperty("Name", name);
			// Index 0 of the split date is sent as the day, 1 as the month and 2 as the year;
			// every date split in this class uses this same mapping.
			request.addProperty("Date", birthDate_Arr[0]);
			request.addProperty("Month", birthDate_Arr[1]);
			request.addProperty("Year", birthDate_Arr[2]);

			SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_NAMEHARMONIZER);

			displayString = WSResponseParser.parseNameHarmonizerResponse(responseObject);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return displayString;
	}

	/**
	 * OurRecommendationsRequest
	 * 
	 * 
	 */

	public static List<OurRecommentation> sendOurRecommendationsRequest() {

		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_OURRECOMMENDATIONS);

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_OURRECOMMENDATIONS);

		return WSResponseParser.parseOurRecommendationsResponse(responseObject);
	}

	/**
	 * Send PanchangRequest WebService Request.
	 * 
	 * @return PanchagResult Object.
	 */

	public static PanchangResult sendPanchangRequest( String panchangDate, String city, String country) {

		Log.i(AppConstants.TAG," # WSSender # ======= sendPanchangRequest() ====== ");

		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_PANCHANG);

		String[] birthDate_Arr = Utility.getBirthDateDetails( panchangDate);

		// Property names are XML element names and so are case-sensitive; the mix of lower-case
		// date keys and capitalised place keys must be kept exactly as written.
		request.addProperty("date", birthDate_Arr[0]);
		request.addProperty("month", birthDate_Arr[1]);
		request.addProperty("year", birthDate_Arr[2]);
		request.addProperty("Country", country);
		request.addProperty("City", city);

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_PANCHANG);

		return WSResponseParser.parsePanchangResponse(responseObject);
	}

	/**
	 * personalizedRequest WebService Request.
	 * 
	 */

	public static void sendPersonalizedRequest( Profile profile) {

		Log.i(AppConstants.TAG," WSSender # ==========  sendPersonalizedRequest() ======= ");

		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_PERSONALIZED);

		String[] birthDate_Arr = Utility.getBirthDateDetails( profile.getBirth_date());
		// The split time maps index 0 to hour, 1 to minute and 2 to second.
		String[] birthTime_Arr = Utility.getBirthTimeDetails( profile.getBirth_time());

		request.addProperty("sex", profile.getGender());
		request.addProperty("date", birthDate_Arr[0]);
		request.addProperty("month", birthDate_Arr[1]);
		request.addProperty("year", birthDate_Arr[2]);
		request.addProperty("hour", birthTime_Arr[0]);
		request.addProperty("min", birthTime_Arr[1]);
		request.addProperty("sec", birthTime_Arr[2]);
		request.addProperty("City", profile.getBirthCity());
		request.addProperty("Country", profile.getBirth_country());
		request.addProperty("email", profile.getEmail());

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_PERSONALIZED);

		// The parsed result is discarded, so this method hands the caller nothing back.
		WSResponseParser.parsePersonalizedResponse(responseObject);
		return;
	}

	
	/**
	 * Builds the same Personalized call as sendPersonalizedRequest, with the same elements in the
	 * same order, but as hand-written XML posted through postData, so that
	 * parsePersonalizedResponseXML can read the raw response text.
	 */
	public static Personalized sendPersonalisedRequestXML(Profile profile) {

		StringBuffer sb = new StringBuffer();
		
		String[] birthDate_Arr = Utility.getBirthDateDetails( profile.getBirth_date());
		String[] birthTime_Arr = Utility.getBirthTimeDetails( profile.getBirth_time());
		
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		sb.append("<soap:Body>");
		
		// The default xmlns on this element puts the operation and its children in the service
		// namespace; it is written here literally rather than taken from WSConstants.NAMESPACE.
		sb.append("<Personalized xmlns=\"http://tempuri.org/\">");
		// Every value passes through escapeXml, so characters such as < or & in a city or an email
		// arrive as text instead of breaking the document.
		sb.append("<sex>"+ escapeXml(profile.getGender()) + "</sex>");
		sb.append("<date>" + escapeXml(birthDate_Arr[0]) + "</date>");
		sb.append("<month>" + escapeXml(birthDate_Arr[1]) + "</month>");
		sb.append("<year>" + escapeXml(birthDate_Arr[2]) + "</year>");
		sb.append("<hour>"+escapeXml(birthTime_Arr[0])+"</hour>");
		sb.append("<min>"+escapeXml(birthTime_Arr[1])+"</min>");
		sb.append("<sec>"+escapeXml(birthTime_Arr[2])+"</sec>");
		sb.append("<City>" + escapeXml(profile.getBirthCity()) + "</City>");
		sb.append("<Country>" + escapeXml(profile.getBirth_country()) + "</Country>");
		sb.append("<email>"+ escapeXml(profile.getEmail()) +"</email>");
		sb.append("</Personalized>");
		
		sb.append("</soap:Body>");
		sb.append("</soap:Envelope>");
		
		Log.i(AppConstants.TAG, "sb --- > " + sb.toString() );
		
		String data =  "";
		try{
			// postData already catches its own exceptions and returns an empty string, so data is
			// a string either way when it reaches the parser.
			data = postData( sb.toString().getBytes());
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
		Personalized personalized = WSResponseParser.parsePersonalizedResponseXML( data);
		// "" is no answer: the post failed or its status was not OK.
		if (data.length() == 0) {
			personalized.setSuccess(false);
			personalized.setErrorMessage(AppConstants.CONNECT_FAILURE);
		}
		return personalized;
	}

	/**
	 * Escapes XML special characters so user values can't alter the request document.
	 */
	private static String escapeXml(Object value) {
		// String.valueOf turns a null value into the text null, so a missing field is sent as that
		// word rather than causing a failure.
		String text = String.valueOf(value);
		// The ampersand must be replaced first, or the entities added by the later replacements
		// would be escaped a second time. Example: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
		return text.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * Send PlanetaryPositionRequest WebService Request.
	 * 
	 * @return list object with ComparisonChart reponse.
	 */

	public static List<ConparisonChart> sendPlanetaryPositionRequest(Profile profile) {
		Log.i(AppConstants.TAG," WSSender # ========= sendPlanetaryPositionRequest() ======= ");

		// Sends the same ten properties, in the same order, as sendPersonalizedRequest, but under
		// the planetary-position method and action.
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_PLANETARYPOSITION);

		String[] birthDate_Arr = Utility.getBirthDateDetails( profile.getBirth_date());
		String[] birthTime_Arr = Utility.getBirthTimeDetails( profile.getBirth_time());

		request.addProperty("sex", profile.getGender());
		request.addProperty("date", birthDate_Arr[0]);
		request.addProperty("month", birthDate_Arr[1]);
		request.addProperty("year", birthDate_Arr[2]);
		request.addProperty("hour", birthTime_Arr[0]);
		request.addProperty("min", birthTime_Arr[1]);
		request.addProperty("sec", birthTime_Arr[2]);
		request.addProperty("City", profile.getBirthCity());
		request.addProperty("Country", profile.getBirth_country());
		request.addProperty("email", profile.getEmail());

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_PLANETARYPOSITION);

		return WSResponseParser.parsePlanetaryPositionResponse(responseObject);
	}
	
	
	/**
	 * Send SpecialRemedyRequest WebService Request.
	 * 
	 */

	public static String sendSpecialRemedyRequest( String sign) {
		
		Log.i(AppConstants.TAG," WSSender # ========= sendPlanetaryPositionRequest() ======= ");
		
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_SPECIAL_REMEDY);
		
		// The key here is lower-case sign and takes a String, unlike the capitalised integer Sign
		// used by the prediction requests.
		request.addProperty("sign", sign);
		
		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_SPECIAL_REMEDY);
		
		return  WSResponseParser.parseSpecialRemedyResponse(responseObject);
		
		
	}

	/**
	 * Send Feedback WebService Request.
	 * 
	 */

	public static boolean sendFeedbackRequest( String emailId, String feedbackType, String subject, String message) {

		Log.i(AppConstants.TAG,"# WSSender # ======  sendFeedbackRequest() ====== ");
		boolean success = false;
		
		try{
		
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_FEEDBACK);

		request.addProperty("FeedbackType", feedbackType);
		request.addProperty("Email", emailId);
		request.addProperty("Subject", subject);
		request.addProperty("Desc", message);
		// AppType is a fixed value sent with every feedback message; it is not taken from the
		// caller.
		request.addProperty("AppType", "AstroSwamiMAX");

		// send answers null when the request failed
		success = send(request, WSConstants.SOAP_ACTION_FEEDBACK) != null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return success;
	}

	/**
	 * Send Tarot WebService Request.
	 * 
	 */

	public static void sendTarotRequest(String name) {

		Log.i(AppConstants.TAG,"WSSender # ========= sendTarotRequest() ===== ");
		
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_TAROT);

		request.addProperty("Name", name);

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_TAROT);

		WSResponseParser.parseTarotReponse(responseObject);
		return;
	}

	/**
	 * Send ZodiacAndLovePredictions WebService Request.
	 * 
	 * @return ZodiacAndLovePrediction Object with list of predictions.
	 */

	public static ZodiacAndLovePrediction sendZodiacAndLovePredictionsRequest(int sign) {

		Log.i(AppConstants.TAG," WSSender #  =========== sendZodiacAndLovePredictionsRequest() ========= ");
		
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_ZODIAC_AND_LOVE_PREDICTIONS);
		request.addProperty("Sign", sign);

		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_ZODIAC_AND_LOVE_PREDICTIONS);

		// The four predictions are logged straight from the parsed object, so the parser must
		// return an object here rather than null.
		ZodiacAndLovePrediction zcp = WSResponseParser.parseZodiacAndLovePredictionResponse(responseObject);

		Log.i(AppConstants.TAG," WSSender #  Daily   --- > " + zcp.getDailyPrediction());
		Log.i(AppConstants.TAG," WSSender #  Weekly  --- > " + zcp.getWeeklyPrediction());
		Log.i(AppConstants.TAG," WSSender #  Monthly --- > " + zcp.getMonthlyPrediction());
		Log.i(AppConstants.TAG," WSSender #  Love    --- > " + zcp.getLovePrediction());
		return zcp;
	}

	/**
	 * Send ZodiacSignFinderRequest WebService Request.
	 * 
	 * @return String array Object with zodiac sign details and prediction
	 */

	public static String[] sendZodiacSignFinderRequest( String birthDate) {
		
		Log.i(AppConstants.TAG,"# WSSender # ========== sendZodiacSignFinderRequest() ========= ");
		
		SoapObject request = new SoapObject(WSConstants.NAMESPACE, WSConstants.METHOD_ZODIACSIGNFINDER);
		
		String[] str = Utility.getBirthDateDetails( birthDate);
		
		// Only the day and month are sent; the year part of the split date is not used.
		request.addProperty("date", str[0]);
		request.addProperty("Month", str[1]);
		
		SoapObject responseObject = send(request, WSConstants.SOAP_ACTION_ZODIACSIGNFINDER);
		
		return WSResponseParser.parseZodiacSignFinderResponse(responseObject);
		
	}

	/**
	 * Send the given Soap Request to Server and get the response Soap Object.
	 * 
	 * @param request
	 *            Request Object.
	 * @param soapAction
	 *            SoapAction name to send request along.
	 * @return SoapObject Response.
	 */

	private static SoapObject send(SoapObject request, String soapAction) {
		Log.i(AppConstants.TAG,"# WSSender # =========== send() => ");
		try {
			// dotNet set to true makes ksoap2 serialize the request in the form that .NET ASMX
			// services read.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			// A new transport is made for every request, and all of them point at the single
			// wsUrl; the soapAction passed in selects the operation.
			HttpTransportSE androidHttpTransport = new HttpTransportSE(WSConstants.wsUrl);

			androidHttpTransport.call(soapAction, envelope);

			Log.i(AppConstants.TAG,"# WSSender # ========  response => " + envelope.getResponse());

			// The cast expects a complex response. A primitive reply would throw
			// ClassCastException, which is caught below, so the caller gets null for that case
			// just as for network errors or faults.
			return (SoapObject) envelope.getResponse();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Does the same envelope setup and transport call as send, but never reads the response and
	 * returns nothing, so the caller learns neither the result nor whether it failed.
	 */
	public void call(SoapObject request, String soapAction) {
		Log.i(AppConstants.TAG,"# WSSender # ======== call() ========= ");
		Log.i(AppConstants.TAG,"# WSSender # --------SoapAction ---- > " + soapAction +"::: Request ---- > "+  request);

		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(WSConstants.wsUrl);

			androidHttpTransport.call(soapAction, envelope);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Posts ready-made SOAP XML to wsUrl. It returns the response body for status 200 and the
	 * empty string otherwise, and sets the shared status fields along the way.
	 */
	private static String postData( byte[] xmlData){
		
		HttpURLConnection conn = null;
		StringBuffer strBuffer = new StringBuffer();
		
		try{
			
			URL url = new URL(WSConstants.wsUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// Content-Length is the byte count of the encoded body, not its character count.
			conn.setRequestProperty("Content-Length", xmlData.length+"");
			conn.getOutputStream().write( xmlData);
			
			// getResponseCode returns -1 when the reply is not valid HTTP; any real status is
			// recorded in the shared fields before the switch examines it.
			if( conn.getResponseCode() != -1){
				
				statusCode = conn.getResponseCode();
				statusMsg = conn.getResponseMessage();
				
				switch (statusCode) {
				// Only status 200 reads the body. A newline is appended after each line, so a
				// two-line reply comes back as the first line, a newline, the second line and a
				// newline.
				case HttpURLConnection.HTTP_OK:
					conn.connect();
					InputStreamReader inputreader = new InputStreamReader((InputStream) conn.getContent());
					
					BufferedReader buff = new BufferedReader(inputreader);
					String line;
					
					while (( line = buff.readLine()) != null) {

						strBuffer.append( line+"\n");
					}
					
					serverResponse = strBuffer.toString();
					Log.i(AppConstants.TAG, " Server Response ---  > " + serverResponse);
					sentStatus = "success";
					
					break;

				// Any other status, including other 2xx codes, leaves the buffer empty and only
				// stores an error text in sentStatus.
				default:
					sentStatus = "Errorcode -- > " + statusCode +" ::: Status Message -- > " + statusMsg;
					break;
				}

			}else{
				sentStatus  = "Errorcode -- > " + statusCode +" ::: Status Message -- > " + statusMsg;
			}
			
			Log.i(AppConstants.TAG, "sentStatus --- > " + sentStatus);
			
			
		}catch (Exception e) {
			e.printStackTrace();
			// On any exception the method returns the empty string at once, and the finally block
			// still disconnects.
			sentStatus = e.getMessage();
			return "";
		}finally{
			
			if(conn  != null){
				try {
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		
		// Only an OK status filled the buffer; any other status gives "".
		return strBuffer.toString();
	}

	/**
	 * Sends a Personalized request for the fixed sample profile; the call blocks on the network
	 * and the parsed result is discarded.
	 */
	public static void main(String[] args) {

		sendPersonalizedRequest( getProfile());
	}

	/**
	 * Fills every field that the personalized and planetary requests read. The birth date is day,
	 * month and year separated by slashes, and the time is hour, minute and second separated by
	 * colons, which is the form the split helpers receive here.
	 */
	public static Profile getProfile() {

		Profile profile = new Profile();
		profile.setName("Test User");
		profile.setBirth_country("India");
		profile.setBirthCity("coimbatore");
		profile.setBirth_date("15/06/1983");
		profile.setBirth_time("12:34:23");
		profile.setEmail("test.user@mail.example");
		profile.setGender("Male");

		return profile;
	}

}
