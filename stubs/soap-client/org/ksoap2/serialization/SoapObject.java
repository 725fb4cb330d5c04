/*
 * Stand-in for ksoap2's SoapObject (ksoap2 is served by no registry here): only the members that
 * the app calls, written for this project.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element with named properties, in document order. A property is a String (an element
 * holding text) or a SoapObject (an element holding elements, or nothing).
 */
public class SoapObject {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	public int getPropertyCount() {
		return propertyValues.size();
	}

	/**
	 * @throws IndexOutOfBoundsException when there is no property at that index
	 */
	public Object getProperty(int index) {
		return propertyValues.get(index);
	}

	/**
	 * The first property of that name.
	 *
	 * @throws RuntimeException when there is none
	 */
	public Object getProperty(String name) {
		int index = propertyNames.indexOf(name);
		if (index == -1) {
			throw new RuntimeException("illegal property: " + name);
		}
		return propertyValues.get(index);
	}

	/**
	 * name{prop=value; ...}; an element read with no content gives "anyType{}".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < propertyValues.size(); i++) {
			sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
