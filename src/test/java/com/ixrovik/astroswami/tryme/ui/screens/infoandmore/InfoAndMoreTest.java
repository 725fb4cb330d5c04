/*
 * Drives the info screen and the two screens it opens under Robolectric. Clicks are checked
 * through the activities and view intents they start. The recommended apps list is filled from the
 * inherited service object, and the test waits for its icons. The feedback form is submitted with
 * bad and good fields, and the toasts and the request the service last received are read. Every
 * network call goes to WSConstants.wsUrl. Two tests point it elsewhere and must put it back before
 * the next request in the same test is meant to reach the service.
 */
package com.ixrovik.astroswami.tryme.ui.screens.infoandmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import astroservice.AstroServiceStandIn;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.db.ProfileManager;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.ws.WSConstants;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class InfoAndMoreTest extends AppTestCase {

	@Test
	public void buttonsOpenAppsFeedbackAndTheWebPage() {
		InfoAndMoreScreen info = start(InfoAndMoreScreen.class, new Intent());
		info.findViewById(R.id.recAppBtn).performClick();
		next(RecommendedAppsScreen.class);
		info.findViewById(R.id.feedbackBtn).performClick();
		next(FeedbackScreen.class);
		// The three link buttons each start a view intent for the same address, checked one click
		// at a time.
		for (int id : new int[] { R.id.AboutUSBtn, R.id.contactExpertBtn, R.id.helpBtn }) {
			info.findViewById(id).performClick();
			// getNextStartedActivity removes the intent it returns, so each turn of the loop reads
			// the intent of its own click.
			Intent web = shadowOf(info).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals("http://www.vendor-site.example", web.getDataString());
		}
	}

	/**
	 * Reads the text of the view with that id inside one list row; the cast fails with
	 * ClassCastException if the id names a view that is no TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void recommendedAppsAreListedWithTheirIcons() throws Exception {
		RecommendedAppsScreen apps = start(RecommendedAppsScreen.class, new Intent());
		// The list is read only after waiting, since its rows come from the service's answer.
		waitForAnswer(apps, 0);
		ListView list = apps.getListView();
		// A Robolectric ListView has no child views until laid out; populateItems makes the
		// adapter build them so getChildAt can return rows.
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0);
		assertEquals("AstroSwami MAX", text(first, R.id.appNameText));
		assertEquals("Lifetime and yearly predictions", text(first, R.id.txtDescription));
		assertEquals("Lifestyle", text(first, R.id.txtCategory));
		assertEquals("Love Calculator", text(list.getChildAt(1), R.id.appNameText));
		for (int i = 0; i < 2; i++) {
			ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.imgPhoto);
			// Icons arrive after the rows, so each row waits for its drawable before its served
			// path is checked: row 0 needs /icons/0.png, row 1 /icons/1.png.
			waitUntil(() -> icon.getDrawable() != null);
			assertTrue(service.iconsServed.contains("/icons/" + i + ".png"));
		}
	}

	@Test
	public void recommendedAppsTurnedWhileLoadingAreLoadedAgain() throws Exception {
		// Port 0 asks for any free loopback port, and the backlog is one; the socket accepts the
		// first request but never answers it, which keeps that load pending.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			String url = WSConstants.wsUrl;
			// The real URL is kept so it can be restored once the hanging request is under way.
			WSConstants.wsUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
			ActivityController<RecommendedAppsScreen> apps = Robolectric
					.buildActivity(RecommendedAppsScreen.class).setup();
			// the first request is under way and gets no answer
			Socket unanswered = silent.accept();
			// Restoring the URL before recreate lets the new screen's load reach the service; the
			// wait then passes only if the recreated screen loads again rather than waiting on the
			// old request.
			WSConstants.wsUrl = url;
			apps.recreate();
			waitUntil(() -> apps.get().getListView().getCount() == 2);
			// Closed only after the check, so the first request gets no answer while the test
			// runs.
			unanswered.close();
		}
	}

	private static String send(FeedbackScreen feedback, String email, String subject,
			String message) throws Exception {
		// Resetting first lets the wait below end only on this submit's toast; an earlier toast
		// would otherwise end it at once and be returned.
		ShadowToast.reset();
		type(feedback, R.id.email_text, email);
		type(feedback, R.id.subject_text, subject);
		type(feedback, R.id.content_text, message);
		feedback.findViewById(R.id.submit_button).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void feedbackIsCheckedAndSentFieldByField() throws Exception {
		Profile own = profile("Ravi", "Delhi", "Leo");
		own.setIsYourProfile("Yes");
		ProfileManager.insertProfile(own);
		FeedbackScreen feedback = start(FeedbackScreen.class, new Intent());
		assertEquals("ravi@mail.example", text(feedback, R.id.email_text));

		// Each case leaves one field empty or whitespace only, and the toast text must match
		// exactly, leading and trailing spaces included.
		assertEquals(" Email address cannot be empty!", send(feedback, "", "Hi", "Text"));
		assertEquals(" Subject cannot be empty! ", send(feedback, "ravi@mail.example", " ", "Text"));
		assertEquals(" Message connot be empty! ", send(feedback, "ravi@mail.example", "Hi", ""));

		String url = WSConstants.wsUrl;
		// Replacing the service path with /missing sends the feedback to a path that is not
		// served, so the send fails with the retry toast; the URL is restored before the good
		// send.
		WSConstants.wsUrl = url.replace(AstroServiceStandIn.PATH, "/missing");
		assertEquals("Error while sending feedback, please retry!",
				send(feedback, "ravi@mail.example", "Charts", "More charts please"));
		WSConstants.wsUrl = url;

		((Spinner) feedback.findViewById(R.id.feedbackTypeSpinner)).setSelection(1);
		// Spinner position 1, selected just above, is sent as FeedbackType=Idea in the request
		// checked below.
		assertEquals("Feedback has been sent!",
				send(feedback, "ravi@mail.example", "Charts", "More charts please"));
		// The service records the sent fields by name; AppType is sent though the form has no
		// field for it, and after a successful send the screen finishes.
		assertEquals("{FeedbackType=Idea, Email=ravi@mail.example, Subject=Charts,"
				+ " Desc=More charts please, AppType=AstroSwamiMAX}",
				service.lastRequest("Feedback").toString());
		assertTrue(feedback.isFinishing());
	}
}
