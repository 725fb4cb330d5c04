/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is served by no registry here): only
 * the members that the app calls, written for this project. Requests are written and answers
 * read with the XmlPull serializer and parser that Android provides.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut (a SoapObject) as the request and reads the answer's body element into bodyIn.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * As .NET services expect: the request's parameters in the request's namespace, rather than
	 * unqualified.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * The first child of the answer's body element (for .NET, the OpResult element), or null
	 * when it has none.
	 */
	public Object getResponse() {
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	/** The request as a SOAP 1.1 document. */
	public String write() throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		StringWriter out = new StringWriter();
		XmlSerializer xml = Xml.newSerializer();
		xml.setOutput(out);
		xml.startDocument("utf-8", null);
		xml.setPrefix("soap", ENV);
		xml.startTag(ENV, "Envelope");
		xml.startTag(ENV, "Body");
		String childNamespace = dotNet ? request.namespace : "";
		xml.setPrefix(dotNet ? "" : "n0", request.namespace);
		xml.startTag(request.namespace, request.name);
		for (int i = 0; i < request.getPropertyCount(); i++) {
			xml.startTag(childNamespace, request.propertyNames.get(i));
			xml.text(String.valueOf(request.getProperty(i)));
			xml.endTag(childNamespace, request.propertyNames.get(i));
		}
		xml.endTag(request.namespace, request.name);
		xml.endTag(ENV, "Body");
		xml.endTag(ENV, "Envelope");
		xml.endDocument();
		return out.toString();
	}

	/**
	 * Reads an answer into bodyIn.
	 *
	 * @throws IOException for a SOAP fault (with its faultstring) or a document that is no
	 *             SOAP envelope
	 */
	public void parse(InputStream in) throws IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, null);
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, ENV, "Body");
			if (parser.nextTag() != XmlPullParser.START_TAG) {
				bodyIn = null;
				return;
			}
			boolean fault = "Fault".equals(parser.getName()) && ENV.equals(parser.getNamespace());
			Object body = read(parser, parser.getName());
			if (fault) {
				// Thrown at once here; in ksoap2 the fault is kept in bodyIn as a SoapFault,
				// itself an IOException, and thrown by getResponse.
				throw new IOException("SOAP fault: "
						+ ((SoapObject) body).getProperty("faultstring"));
			}
			bodyIn = body;
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Reads the element the parser stands on: text alone gives a String; child elements, or no
	 * content at all, a SoapObject of that name.
	 */
	private static Object read(XmlPullParser parser, String name)
			throws XmlPullParserException, IOException {
		SoapObject object = new SoapObject(parser.getNamespace(), name);
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				object.addProperty(parser.getName(), read(parser, "anyType"));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		// A text-only element gives a plain String here, where ksoap2 gives a SoapPrimitive whose
		// toString is the text.
		return object.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : object;
	}
}
