/*
 * Stand-in for kXML 1's XmlParser (kXML 1 is served by no registry here): only the members that
 * the app calls, written for this project. The parsing is handed on to the XmlPull parser that
 * Android provides.
 */
package org.kxml.parser;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a document as kXML 1 events, with namespaces processed (tag names are local names).
 */
public class XmlParser {

	public static final int END_DOCUMENT = 8;
	public static final int END_TAG = 16;
	public static final int START_TAG = 64;
	public static final int TEXT = 128;
	public static final int WHITESPACE = 256;

	private final XmlPullParser parser = Xml.newPullParser();

	public XmlParser(Reader reader) throws IOException {
		try {
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(reader);
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * The next event.
	 *
	 * @throws IOException when the document is not well formed
	 */
	public ParseEvent read() throws IOException {
		try {
			switch (parser.next()) {
			case XmlPullParser.START_TAG:
				return new ParseEvent(START_TAG, parser.getName(), null);
			case XmlPullParser.END_TAG:
				return new ParseEvent(END_TAG, parser.getName(), null);
			case XmlPullParser.TEXT:
				return new ParseEvent(parser.isWhitespace() ? WHITESPACE : TEXT, null,
						parser.getText());
			default:
				return new ParseEvent(END_DOCUMENT, null, null);
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
