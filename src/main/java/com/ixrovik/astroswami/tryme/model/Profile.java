package com.ixrovik.astroswami.tryme.model;

/**
 * One stored profile. Fields start as null, like a row that lacks the column; profile_id holds
 * the provider's row id as text once the profile was read back from it.
 */
public class Profile {

	private String profile_id;
	private String name;
	private String gender;
	private String martialStatus;
	private String birth_date;
	private String birth_time;
	private String birthCity;
	private String birth_country;
	private String birthZodiacSign;
	private String isYourProfile;
	private String email;

	public String getProfile_id() {
		return profile_id;
	}

	public void setProfile_id(String profile_id) {
		this.profile_id = profile_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMartialStatus() {
		return martialStatus;
	}

	public void setMartialStatus(String martialStatus) {
		this.martialStatus = martialStatus;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public String getBirth_time() {
		return birth_time;
	}

	public void setBirth_time(String birth_time) {
		this.birth_time = birth_time;
	}

	public String getBirthCity() {
		return birthCity;
	}

	public void setBirthCity(String birthCity) {
		this.birthCity = birthCity;
	}

	public String getBirth_country() {
		return birth_country;
	}

	public void setBirth_country(String birth_country) {
		this.birth_country = birth_country;
	}

	public String getBirthZodiacSign() {
		return birthZodiacSign;
	}

	public void setBirthZodiacSign(String birthZodiacSign) {
		this.birthZodiacSign = birthZodiacSign;
	}

	public String getIsYourProfile() {
		return isYourProfile;
	}

	public void setIsYourProfile(String isYourProfile) {
		this.isYourProfile = isYourProfile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
