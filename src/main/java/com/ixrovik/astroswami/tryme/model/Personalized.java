/*
 * Serializable result of a personalized reading: a success flag, an error message and twelve
 * report sections stored as strings. Since isSuccess starts true and every string starts empty, a
 * freshly built object reads as a successful, empty result. A caller reporting a failure has to
 * call setSuccess(false) and set errorMessage itself.
 */
package com.ixrovik.astroswami.tryme.model;

import java.io.Serializable;

public class Personalized implements Serializable{

	/**
	 * Defaults to true, so a failure is recorded only when setSuccess(false) is called explicitly.
	 */
	private boolean isSuccess = true;
	private String errorMessage = "";
	private String aboutMe = "";
	private String birthChart  = "";
	private String numerology = "";
	private String planetaryInfluenc = "";
	private String periodAnalysis = "";
	private String sadeSattiDetails = "";
	private String sadeSattiRemedies = "";
	private String gemRemedies = "";
	private String astroSwamiRemedy = "";
	private String tMunta = "";
	private String pVarsphal = "";
	private String rLalKitab = "";
	
	
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	/**
	 * Boolean getter named in the is-prefix bean style, paired with setSuccess.
	 */
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getAboutMe() {
		return aboutMe;
	}
	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}
	public String getBirthChart() {
		return birthChart;
	}
	public void setBirthChart(String birthChart) {
		this.birthChart = birthChart;
	}
	public String getNumerology() {
		return numerology;
	}
	public void setNumerology(String numerology) {
		this.numerology = numerology;
	}
	public String getPlanetaryInfluenc() {
		return planetaryInfluenc;
	}
	public void setPlanetaryInfluenc(String planetaryInfluenc) {
		this.planetaryInfluenc = planetaryInfluenc;
	}
	public String getPeriodAnalysis() {
		return periodAnalysis;
	}
	public void setPeriodAnalysis(String periodAnalysis) {
		this.periodAnalysis = periodAnalysis;
	}
	
	public String getSadeSattiDetails() {
		return sadeSattiDetails;
	}
	public void setSadeSattiDetails(String sadeSattiDetails) {
		this.sadeSattiDetails = sadeSattiDetails;
	}
	public String getSadeSattiRemedies() {
		return sadeSattiRemedies;
	}
	public void setSadeSattiRemedies(String sadeSattiRemedies) {
		this.sadeSattiRemedies = sadeSattiRemedies;
	}
	public String getGemRemedies() {
		return gemRemedies;
	}
	public void setGemRemedies(String gemRemedies) {
		this.gemRemedies = gemRemedies;
	}
	public String getAstroSwamiRemedy() {
		return astroSwamiRemedy;
	}
	public void setAstroSwamiRemedy(String astroSwamiRemedy) {
		this.astroSwamiRemedy = astroSwamiRemedy;
	}
	/**
	 * The accessors keep the single-letter prefix capitalized, as in getTMunta. Bean-style tools
	 * therefore derive the property name TMunta rather than tMunta, and the same holds for
	 * getPVarsphal and getRLalKitab.
	 */
	public String getTMunta() {
		return tMunta;
	}
	public void setTMunta(String munta) {
		tMunta = munta;
	}
	public String getPVarsphal() {
		return pVarsphal;
	}
	public void setPVarsphal(String varsphal) {
		pVarsphal = varsphal;
	}
	public String getRLalKitab() {
		return rLalKitab;
	}
	public void setRLalKitab(String lalKitab) {
		rLalKitab = lalKitab;
	}

	
}
