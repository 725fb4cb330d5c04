/*
 * Pairs a zodiac sign with its love prediction text. Both start empty, so the getters return null
 * only if null was set.
 */
package com.ixrovik.astroswami.tryme.model;

public class LovePrediction {
	private String zodiacSign = "";
	private String predictions = "";

	public String getZodiacSign() {
		return zodiacSign;
	}

	public void setZodiacSign(String zodiacSign) {
		this.zodiacSign = zodiacSign;
	}

	public String getPredictions() {
		return predictions;
	}

	public void setPredictions(String predictions) {
		this.predictions = predictions;
	}

}
