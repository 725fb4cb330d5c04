/*
 * Groups a sign name with its daily, weekly, monthly and love prediction texts. Every field starts
 * as an empty string rather than null, so a getter returns null only after null is set explicitly.
 */
package com.ixrovik.astroswami.tryme.model;

public class ZodiacAndLovePrediction {

	/**
	 * A free-form sign name; nothing in this class checks it against a list of signs.
	 */
	private String signName = "";
	private String dailyPrediction = "";
	private String weeklyPrediction = "";
	private String monthlyPrediction = "";
	private String lovePrediction = "";

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getDailyPrediction() {
		return dailyPrediction;
	}

	public void setDailyPrediction(String dailyPrediction) {
		this.dailyPrediction = dailyPrediction;
	}

	public String getWeeklyPrediction() {
		return weeklyPrediction;
	}

	public void setWeeklyPrediction(String weeklyPrediction) {
		this.weeklyPrediction = weeklyPrediction;
	}

	public String getMonthlyPrediction() {
		return monthlyPrediction;
	}

	public void setMonthlyPrediction(String monthlyPrediction) {
		this.monthlyPrediction = monthlyPrediction;
	}

	public String getLovePrediction() {
		return lovePrediction;
	}

	public void setLovePrediction(String lovePrediction) {
		this.lovePrediction = lovePrediction;
	}

}
