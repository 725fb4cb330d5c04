/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is served by no registry here): only the members
 * that the app calls, written for this project.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Posts SOAP 1.1 requests over HTTP to one URL.
 */
public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * Sends the envelope's request with the given SOAPAction and reads the answer into it. HTTP
	 * 500 carries a SOAP fault, which parse turns into an IOException.
	 *
	 * @throws IOException when the service can't be reached or answers with a fault or another
	 *             status than 200
	 */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.write().getBytes("UTF-8");
		// No connect or read timeout is set, so a silent server blocks the call indefinitely;
		// ksoap2's transport applies a default timeout.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK
					&& status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
				throw new IOException("HTTP status " + status + " from " + url);
			}
			InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream()
					: connection.getErrorStream();
			try {
				envelope.parse(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
