/*
 * Stand-in for kXML 1's ParseEvent (kXML 1 is served by no registry here): only the members that
 * the app calls, written for this project.
 */
package org.kxml.parser;

/**
 * One parse event of XmlParser. Types as kXML 1 numbers them: 8 end of document, 16 end tag,
 * 64 start tag, 128 text, 256 whitespace.
 */
public class ParseEvent {

	private final int type;
	private final String name;
	private final String text;

	ParseEvent(int type, String name, String text) {
		this.type = type;
		this.name = name;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	/** The element's local name for a tag, else null. */
	public String getName() {
		return name;
	}

	/** The characters of a text or whitespace event, else null. */
	public String getText() {
		return text;
	}
}
