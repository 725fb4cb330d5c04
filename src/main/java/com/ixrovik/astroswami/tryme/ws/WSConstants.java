/*
 * Builds the web service endpoint and SOAP action names: wsUrl joins serverUrl and mobileUrl with
 * "/", and each SOAP_ACTION_ value is NAMESPACE followed by the METHOD_ name declared just above
 * it. Every derived value is computed once, when the class is initialized.
 */
package com.ixrovik.astroswami.tryme.ws;

public class WSConstants {
	
	public static String serverUrl = "http://astro-service.example";
	
	public static String mobileUrl = "astroswami.asmx";
	
	public static String wsUrl = serverUrl + "/" + mobileUrl;
	
	/**
	 * Must stay above the SOAP_ACTION_ fields, because static fields initialize in textual order
	 * and they read it.
	 */
	public static String NAMESPACE = "http://tempuri.org/";
	
	public static String METHOD_FEEDBACK = "Feedback";
	
	public static String SOAP_ACTION_FEEDBACK = NAMESPACE + METHOD_FEEDBACK;
	
	public static String METHOD_DAILY_PREDICTIONS = "DailyPredictions";
	
	public static String SOAP_ACTION_DAILY_PREDICTIONS = NAMESPACE + METHOD_DAILY_PREDICTIONS;
	
	public static String METHOD_FORTUNE = "Fortune";
	
	public static String SOAP_ACTION_FORTUNE = NAMESPACE + METHOD_FORTUNE;
	
	public static String METHOD_FORTUNECOOKIE = "FortuneCookie";
	
	public static String SOAP_ACTION_FORTUNECOOKIE = NAMESPACE + METHOD_FORTUNECOOKIE;
	
	public static String METHOD_NAMEHARMONIZER = "NameHarmonizer";
	
	public static String SOAP_ACTION_NAMEHARMONIZER = NAMESPACE + METHOD_NAMEHARMONIZER;
	
	public static String METHOD_OURRECOMMENDATIONS = "OurRecommendations";
	
	public static String SOAP_ACTION_OURRECOMMENDATIONS = NAMESPACE + METHOD_OURRECOMMENDATIONS;
	
	public static String METHOD_PANCHANG = "Panchang";
	
	public static String SOAP_ACTION_PANCHANG = NAMESPACE + METHOD_PANCHANG;
	
	public static String METHOD_PERSONALIZED = "Personalized";
	
	public static String SOAP_ACTION_PERSONALIZED = NAMESPACE + METHOD_PERSONALIZED;
	
	public static String METHOD_PLANETARYPOSITION = "PlanetaryPosition";
	
	public static String SOAP_ACTION_PLANETARYPOSITION = NAMESPACE + METHOD_PLANETARYPOSITION;
	
	public static String METHOD_SPECIAL_REMEDY = "SpecialRemedy";
	
	public static String SOAP_ACTION_SPECIAL_REMEDY = NAMESPACE + METHOD_SPECIAL_REMEDY;
	
	public static String METHOD_TAROT = "Tarot";
	
	public static String SOAP_ACTION_TAROT = NAMESPACE + METHOD_TAROT;
	
	public static String METHOD_ZODIAC_AND_LOVE_PREDICTIONS = "ZodiacAndLovePredictions";
	
	public static String SOAP_ACTION_ZODIAC_AND_LOVE_PREDICTIONS = NAMESPACE + METHOD_ZODIAC_AND_LOVE_PREDICTIONS;
	
	public static String METHOD_ZODIACSIGNFINDER = "ZodiacSignFinder";
	
	public static String SOAP_ACTION_ZODIACSIGNFINDER = NAMESPACE + METHOD_ZODIACSIGNFINDER;
	

}
