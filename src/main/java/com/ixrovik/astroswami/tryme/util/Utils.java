/*
 * Checks an email address against a chain of rules; the first rule that fails sets the result to
 * false, and if none fails it stays true.
 */
package com.ixrovik.astroswami.tryme.util;

public class Utils {

	public static boolean getEmailValidationStatus(String emailId) {
		boolean status = true;

		int emailIdLength = emailId.length();

		// @ index
		int at = emailId.indexOf("@");

		// dot index
		int dot = emailId.indexOf(".");

		// The @ must exist and be neither first nor last, which keeps at between 1 and length-2
		// for the substring checks below.
		if (emailId.indexOf("@") == -1 || emailId.indexOf("@") == 0
				|| emailId.indexOf("@") == emailIdLength - 1) {
			status = false;
		}

		else if (emailId.indexOf(".") == -1 || emailId.indexOf(".") == 0
				|| emailId.indexOf(".") == emailIdLength - 1) {

			status = false;
		}

		else if (emailId.indexOf("@", at + 1) != -1) {
			status = false;

		}

		else if (emailId.indexOf(".", at + 2) == -1) {
			status = false;

		}

		else if (".".equals(emailId.substring(at - 1, at))
				|| ".".equals(emailId.substring(at + 1, at + 2))) {

			status = false;
		}

		else if (emailId.indexOf(" ") != -1) {
			status = false;

		} else if (emailId.indexOf(".", at + 1) == -1) {
			status = false;

		}

		else if (emailId.lastIndexOf(".") == emailIdLength - 1) {
			status = false;

		}

		return status;
	}
}
