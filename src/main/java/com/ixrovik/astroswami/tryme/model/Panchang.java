package com.ixrovik.astroswami.tryme.model;

import java.io.Serializable;

/**
 * One Panchang table row of up to four values. Fields start as "", so a row with fewer values
 * still reads as text. Serializable because it travels inside PanchangResult as an Intent extra.
 */
public class Panchang implements Serializable {

	private String A1 = "";
	private String A2 = "";
	private String A3 = "";
	private String A4 = "";

	public String getA1() {
		return A1;
	}

	public void setA1(String a1) {
		A1 = a1;
	}

	public String getA2() {
		return A2;
	}

	public void setA2(String a2) {
		A2 = a2;
	}

	public String getA3() {
		return A3;
	}

	public void setA3(String a3) {
		A3 = a3;
	}

	public String getA4() {
		return A4;
	}

	public void setA4(String a4) {
		A4 = a4;
	}

}
