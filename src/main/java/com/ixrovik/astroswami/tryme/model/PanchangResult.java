package com.ixrovik.astroswami.tryme.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A Panchang answer: its description and its rows. PanchangScreen passes it to
 * PanchangResultScreen as an Intent extra, so it and its list are Serializable.
 */
public class PanchangResult implements Serializable {

	private String desc = "";
	private ArrayList<Panchang> list = new ArrayList<Panchang>();

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<Panchang> getList() {
		return list;
	}

}
