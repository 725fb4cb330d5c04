package com.ixrovik.astroswami.tryme.model;

/**
 * One recommended app. Fields start as "" rather than null.
 */
public class OurRecommentation {

	private String appName = "";
	private String appCategory = "";
	private String appDescription = "";
	private String appIconImagePath = "";
	private String appIconURL = "";

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppCategory() {
		return appCategory;
	}

	public void setAppCategory(String appCategory) {
		this.appCategory = appCategory;
	}

	public String getAppDescription() {
		return appDescription;
	}

	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}

	public String getAppIconImagePath() {
		return appIconImagePath;
	}

	public void setAppIconImagePath(String appIconImagePath) {
		this.appIconImagePath = appIconImagePath;
	}

	public void setAppIconURL(String appIconURL) {
		this.appIconURL = appIconURL;
	}

}
