package com.ixrovik.astroswami.tryme.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.ui.screens.funandfacts.FunAndFactsScreen;
import com.ixrovik.astroswami.tryme.ui.screens.horoscope.HoroscopeScreen;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.ui.screens.predictions.ZodiacPredictionScreen;
import com.ixrovik.astroswami.tryme.ui.screens.profiles.ProfilesScreen;
import com.ixrovik.astroswami.tryme.ui.screens.share.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NavigationScreenTest extends AppTestCase {

	private void tap(int position) {
		ListView list = home.getListView();
		shadowOf(list).performItemClick(position);
	}

	@Test
	public void listsTheSectionsAndStartsEach() {
		assertEquals("AstroSwami", ((TextView) home.findViewById(R.id.titleText)).getText());
		ListView list = home.getListView();
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("Tell a Friend", list.getAdapter().getItem(5));
		Class<?>[] screens = { ProfilesScreen.class, HoroscopeScreen.class,
				ZodiacPredictionScreen.class, FunAndFactsScreen.class, InfoAndMoreScreen.class };
		for (int i = 0; i < screens.length; i++) {
			tap(i);
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void shareDialogSendsTextThroughAChooserOrCloses() {
		tap(5);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog);
		assertTrue(dialog.isShowing());
		((Button) dialog.findViewById(R.id.tellYourFrdBtn)).performClick();
		assertFalse(dialog.isShowing());
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("This App is amazingly nice and a must have!",
				send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("App Name:"));

		tap(5);
		dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(R.id.cancelBtn)).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}
}
