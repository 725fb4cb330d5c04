/*
 * Provides static helpers: fixed platform strings, and splitters that break a birth date on "/"
 * and a birth time on ":".
 */
package com.ixrovik.astroswami.tryme.util;

public class Utility {
	
	private Utility utility;
	
	public static String getPlatformType()
	{
		return "Android";
	}
	
	public static String getPlatformFlag()
	{
		return "Y";
	}
	public static String[] getBirthDateDetails(String birthDate)
	{
		// Stays null when the separator is absent, so callers must check for null; e.g.
		// "12/05/1990" gives three parts, "12-05-1990" gives null.
		String[] birthArray = null;
		if(birthDate.indexOf("/") != -1)
		{
			birthArray = birthDate.split("/");
		}
		return birthArray;
	}
	
	public static String[] getBirthTimeDetails(String birthTime)
	{
		String[] timeArray = null;
		if(birthTime.indexOf(":") != -1)
		{
			timeArray = birthTime.split(":");
		}
		return timeArray;
	}
}
