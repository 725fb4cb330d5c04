/*
 * Tests the profile list and the add and edit form under Robolectric, checking toasts, started
 * intents and the rows ProfileManager reads back. save fills and submits the form and returns its
 * toast. rows turns the stored table into name:is_profile strings in row order.
 * CursorKeepingProvider is registered for the profile authority so a test can see whether every
 * cursor was closed. The tests cover the first-run welcome dialog, the form's checks, the rule
 * that only the last profile saved as own keeps is_profile Yes, and editing a tapped row in place.
 */
package com.ixrovik.astroswami.tryme.ui.screens.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixrovik.astroswami.tryme.AppTestCase;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.db.AstroSwamiTryMeProvider;
import com.ixrovik.astroswami.tryme.db.ProfileManager;
import com.ixrovik.astroswami.tryme.db.definition.ProfileDefinition;
import com.ixrovik.astroswami.tryme.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfilesTest extends AppTestCase {

	/** Fills and saves the form; returns the toast that the save shows. */
	private static String save(AddProfileScreen form, String name, String city, String email,
			boolean own) throws InterruptedException {
		// Resetting lets the wait below end on this save's toast, not on one left by an earlier
		// save in the same test.
		ShadowToast.reset();
		type(form, R.id.fullNameText, name);
		type(form, R.id.birthCityText, city);
		type(form, R.id.email_text, email);
		((CheckBox) form.findViewById(R.id.checkbox)).setChecked(own);
		// The checkbox set above marks the profile as one's own, which rows reads back as
		// is_profile Yes.
		form.findViewById(R.id.submitBtn).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static AddProfileScreen newProfileForm() {
		// EditProfile false opens the form for a new row; editing is reached through the list's
		// edit button instead.
		return start(AddProfileScreen.class, new Intent().putExtra("EditProfile", false));
	}

	/** Name and is_profile of every stored row, in row order. */
	private static List<String> rows() {
		List<String> rows = new ArrayList<String>();
		Cursor cursor = ProfileManager.getAllProfiles();
		// On an empty table the loop never runs and an empty list, printed as [], is returned.
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(cursor.getColumnIndex("first_name")) + ":"
					+ cursor.getString(cursor.getColumnIndex("is_profile")));
		}
		cursor.close();
		return rows;
	}

	@Test
	public void welcomeDialogLeadsToANewProfileWhichIsStored() throws Exception {
		start(ProfilesScreen.class, new Intent());
		// On a start with no profile stored, the list screen shows a welcome dialog whose positive
		// button opens the form.
		AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(welcome.isShowing());
		welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AddProfileScreen form = next(AddProfileScreen.class);

		assertEquals("Profile created successfully!",
				save(form, "Asha", "Chennai", "asha@mail.example", false));
		assertTrue(form.isFinishing());
		// The form's next started activity must be the list screen, read from Robolectric's queue
		// after the form finishes.
		Intent list = shadowOf(form).getNextStartedActivity();
		assertEquals(ProfilesScreen.class.getName(), list.getComponent().getClassName());
		// the list that started the form is made again, and so shows the new profile
		assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals("[Asha:No]", rows().toString());
		// Clearing the dialog record before the second start shows that once a profile is stored
		// no welcome dialog appears.
		ShadowDialog.reset();
		start(ProfilesScreen.class, new Intent());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** The provider of the manifest, keeping every cursor that it hands out. */
	public static class CursorKeepingProvider extends AstroSwamiTryMeProvider {
		/**
		 * Static, so every query through this provider class adds to the same list; the size check
		 * below counts on no earlier query through it.
		 */
		static final List<Cursor> cursors = new ArrayList<Cursor>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// Delegates to the app's provider and only records the cursor, so queries behave as
			// the app's own.
			Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
			cursors.add(cursor);
			return cursor;
		}
	}

	@Test
	public void countingAndFindingTheOwnProfileCloseTheirCursors() throws Exception {
		save(newProfileForm(), "Ravi", "Delhi", "ravi@mail.example", true);
		// Registered after the save, so only the two reads below go through it, and exactly their
		// cursors are counted.
		Robolectric.setupContentProvider(CursorKeepingProvider.class,
				ProfileDefinition.CONTENT_URI.getAuthority());
		assertEquals(1, ProfileManager.getNumberOfProfile());
		assertEquals("Ravi", ProfileManager.getMasterProfile().getName());
		// One cursor each for getNumberOfProfile and getMasterProfile, and both must be closed
		// once those calls return.
		assertEquals(2, CursorKeepingProvider.cursors.size());
		for (Cursor cursor : CursorKeepingProvider.cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void formRefusesMissingNameCityOrEmailAndABadEmail() throws Exception {
		AddProfileScreen form = newProfileForm();
		// Each submit has one bad field, so the toast names that check. A name of one space counts
		// as empty, and a@mail is refused as not valid.
		assertEquals("First name cannot be empty!", save(form, " ", "Chennai", "a@mail.example", false));
		assertEquals("Please enter birth city name!", save(form, "Asha", "", "a@mail.example", false));
		assertEquals("Please enter email!", save(form, "Asha", "Chennai", "", false));
		assertEquals("Please enter valid email address!", save(form, "Asha", "Chennai", "a@mail", false));
		// None of the refused submits stored a row.
		assertEquals("[]", rows().toString());
	}

	@Test
	public void onlyTheLastProfileSavedAsOwnKeepsTheFlag() throws Exception {
		save(newProfileForm(), "Asha", "Chennai", "asha@mail.example", false);
		save(newProfileForm(), "Ravi", "Delhi", "ravi@mail.example", true);
		// getMasterProfile returns the row flagged Yes.
		assertEquals("[Asha:No, Ravi:Yes]", rows().toString());
		assertEquals("Ravi", ProfileManager.getMasterProfile().getName());

		AddProfileScreen form = newProfileForm();
		// A new form is prefilled with the email of the own profile.
		assertEquals("ravi@mail.example", text(form, R.id.email_text));
		save(form, "Mira", "Pune", "mira@mail.example", true);
		// Saving Mira as own turns Ravi's flag to No, so only the latest own profile keeps Yes.
		assertEquals("[Asha:No, Ravi:No, Mira:Yes]", rows().toString());
		assertEquals("Mira", ProfileManager.getMasterProfile().getName());
	}

	@Test
	public void tappedProfileIsEditedInItsOwnRow() throws Exception {
		// Gender position 1 and zodiac position 4 are read back below as Female and Leo when the
		// row is edited.
		AddProfileScreen first = newProfileForm();
		((Spinner) first.findViewById(R.id.spinnerGender)).setSelection(1);
		((Spinner) first.findViewById(R.id.spinnerBirthZodiacSign)).setSelection(4);
		save(first, "Asha", "Chennai", "asha@mail.example", false);
		save(newProfileForm(), "Ravi", "Delhi", "ravi@mail.example", true);

		ProfilesScreen profiles = start(ProfilesScreen.class, new Intent());
		ListView list = profiles.getListView();
		assertEquals(2, list.getAdapter().getCount());
		// The adapter's items are the profile names, in the order saved.
		assertEquals("Asha", list.getAdapter().getItem(0));
		assertEquals("Ravi", list.getAdapter().getItem(1));
		// Clicking row 0 sets DataUtil.selectedProfile, which the edit button then opens in the
		// form.
		shadowOf(list).performItemClick(0);
		assertEquals("Asha", DataUtil.selectedProfile.getName());

		profiles.findViewById(R.id.editProfileBtn).performClick();
		AddProfileScreen form = next(AddProfileScreen.class);
		assertEquals("Asha", text(form, R.id.fullNameText));
		assertEquals("Chennai", text(form, R.id.birthCityText));
		assertEquals("Female", ((Spinner) form.findViewById(R.id.spinnerGender)).getSelectedItem());
		assertEquals("Leo", ((Spinner) form.findViewById(R.id.spinnerBirthZodiacSign)).getSelectedItem());
		assertFalse(((CheckBox) form.findViewById(R.id.checkbox)).isChecked());

		assertEquals("Profile updated successfully!",
				save(form, "Asha Rao", "Chennai", "asha@mail.example", false));
		assertEquals("[Asha Rao:No, Ravi:Yes]", rows().toString());
	}
}
