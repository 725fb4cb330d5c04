/*
 * Holds one prediction text with its zodiac sign and date. All three are strings that start empty.
 */
package com.ixrovik.astroswami.tryme.model;

public class Prediction {

	private String zodiacSign = "";
	/**
	 * The date is kept as a plain String, and no format is checked here.
	 */
	private String date = "";
	private String predictions = "";

	public String getZodiacSign() {
		return zodiacSign;
	}

	public void setZodiacSign(String zodiacSign) {
		this.zodiacSign = zodiacSign;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPredictions() {
		return predictions;
	}

	public void setPredictions(String predictions) {
		this.predictions = predictions;
	}

}
