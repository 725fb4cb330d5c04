/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is served by no registry here): only the members
 * that the app calls, written for this project. SOAP 1.1 only.
 */
package org.ksoap2;

/**
 * A SOAP envelope: what is sent (bodyOut) and what came back (bodyIn).
 */
public class SoapEnvelope {

	/** SOAP 1.1, the only version this stand-in writes. */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;

	public Object bodyOut;

	public Object bodyIn;

	public SoapEnvelope(int version) {
		// The version is only stored here; ksoap2 also picks the envelope namespaces from it.
		this.version = version;
	}
}
