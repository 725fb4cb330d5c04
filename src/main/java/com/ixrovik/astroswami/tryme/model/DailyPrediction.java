/*
 * Serializable holder for daily, weekly, monthly and love prediction texts, each set
 * independently.
 */
package com.ixrovik.astroswami.tryme.model;

import java.io.Serializable;

public class DailyPrediction implements Serializable{

	/**
	 * These fields have no initializer, so each getter returns null until its setter runs. The
	 * other prediction models start their fields as empty strings instead.
	 */
	private String dailyPrediction ;
	private String weeklyPrediction ;
	private String monthlyPrediction;
	private String lovePrediction;
	
	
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
