/*
 * Turns a zodiac sign name into a drawable resource id in two steps: getSignValue maps the name
 * case-insensitively to a number from 1 to 12, and getSignImage switches on that number to pick
 * the matching image. A name that matches no sign becomes 1 and so gets the Aries image.
 */
package com.ixrovik.astroswami.tryme.util;

import android.util.Log;

import com.ixrovik.astroswami.tryme.R;

public class ImageUtil {

	public static int getSignImage(String sign)
	{
		Log.i(AppConstants.TAG, "********* getSignImage() *********** ");
		int signImageId;
		// Always a value in 1..12, so each name reaches one numbered case; e.g. "leo" gives 5 and
		// then R.drawable.leo_1.
		int value = getSignValue(sign);
		Log.i(AppConstants.TAG, "Value ---- > " + value);
		switch (value) {
		case 1:
			signImageId = R.drawable.aries_1;
			break;
		case 2:
			signImageId = R.drawable.taurus_1;
			break;
		case 3:
			signImageId = R.drawable.gemini_1;
			break;
		case 4:
			signImageId = R.drawable.cancer_1;
			break;
		case 5:
			signImageId = R.drawable.leo_1;
			break;
		case 6:
			signImageId = R.drawable.virgo_1;
			break;
		case 7:
			signImageId = R.drawable.libra_1;
			break;
		case 8:
			signImageId = R.drawable.scorpio_1;
			break;
		case 9:
			signImageId = R.drawable.saggi_1;
			break;
		case 10:
			signImageId = R.drawable.capri_1;
			break;
		case 11:
			signImageId = R.drawable.aqua_1;
			break;
		case 12:
			signImageId = R.drawable.pisces_1;
			break;
		default:
			signImageId = R.drawable.pisces_1;
			break;
		}
		return signImageId;
	}
	
	public static int getSignValue(String sign)
	{
		Log.i(AppConstants.TAG, "********* getSignValue() *********** " + sign);
		// Starts at 1, so a name matching none of the twelve checks, such as "Ophiuchus", comes
		// back as 1.
		int value = 1;
		// sign must not be null, since equalsIgnoreCase is called on it and would throw
		// NullPointerException.
		if (sign.equalsIgnoreCase("ARIES"))
		{
			value = 1;
		}
		else if (sign.equalsIgnoreCase("TAURUS"))
		{
			value = 2;
		}
		else if (sign.equalsIgnoreCase("GEMINI"))
		{
			value = 3;
		}
		else if (sign.equalsIgnoreCase("CANCER"))
		{
			value = 4;
		}
		else if (sign.equalsIgnoreCase("LEO"))
		{
			value = 5;
		}
		else if (sign.equalsIgnoreCase("VIRGO"))
		{
			value = 6;
		}
		else if (sign.equalsIgnoreCase("LIBRA"))
		{
			value = 7;
		}
		else if (sign.equalsIgnoreCase("SCORPIO"))
		{
			value = 8;
		}
		else if (sign.equalsIgnoreCase("SAGITTARIUS"))
		{
			value = 9;
		}
		else if (sign.equalsIgnoreCase("CAPRICORN"))
		{
			value = 10;
		}
		else if (sign.equalsIgnoreCase("AQUARIUS"))
		{
			value = 11;
		}
		else if (sign.equalsIgnoreCase("PISCES"))
		{
			value = 12;
		}
		Log.i(AppConstants.TAG, "value --------- > " + value);
		return value;
		
	}
}
