/*
 * Lists the stored profiles by name in a single-choice list and opens the add, edit or info
 * screens. onCreate reads every profile row from the ProfileManager cursor into a Profile array
 * and builds a names array in the same order, so a list position indexes both. A tap stores the
 * chosen Profile in the static DataUtil.selectedProfile, which the edit button later needs.
 * onResume checks the profile count each time the screen comes forward and shows the welcome
 * dialog from onCreateDialog when there are none.
 */
package com.ixrovik.astroswami.tryme.ui.screens.profiles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseListActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.config.AstroSwamiTryMeContextProvider;
import com.ixrovik.astroswami.tryme.db.ProfileManager;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfilesScreen extends BaseListActivity implements View.OnClickListener{

	PeopleAdapter peopleAdapter = null;
	/**
	 * Allocated at declaration and not filled by this class.
	 */
	List<Profile> peopleList = new ArrayList<Profile>();
	Button addButton,editButton;
	ListView listView = null;
	/**
	 * Starts empty so the adapter still gets a valid, empty array when no profiles could be
	 * loaded.
	 */
	String[] strArray = new String[] {};
	/**
	 * Both ids go to showDialog and are matched in onCreateDialog.
	 */
	private static final int PRO_DIALOG = 0;
	private static final int EMPTY_ALERT_DIALOG = 1;
	/**
	 * Kept as a field so the item click listener can map a list position back to the Profile at
	 * the same index.
	 */
	Profile[] profiles = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_contact_list);
		// Stored in a shared static before any profile query in this screen runs.
		AstroSwamiTryMeContextProvider.contentResolver = getContentResolver();

		// titleText and infoAndMoreBtn are not declared here, so they come from BaseListActivity.
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("Profile");
		
		infoAndMoreBtn = (Button) findViewById(R.id.btnRight);
		infoAndMoreBtn.setVisibility(View.VISIBLE);
		infoAndMoreBtn.setText("Info & More");
		infoAndMoreBtn.setOnClickListener(this);
		

		addButton = (Button) findViewById(R.id.addProfileBtn);
		editButton = (Button) findViewById(R.id.editProfileBtn);

		addButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		// Any exception during list setup is printed and shown as a long toast, and the list may
		// then have no adapter.
		try {
			listView = getListView();

			// Null here (no cursor) leaves strArray empty; zero rows gives an empty array.
			profiles = getAllProfiles();
			if(profiles != null) {
				// With three rows, names land at indexes 0 to 2, in the same order as their
				// Profile objects.
				strArray = new String[profiles.length];
				for(int i = 0;i<profiles.length;i++) {
					strArray[i] = profiles[i].getName();
				}
			}

			listView.setItemsCanFocus(false);
	        // Together with simple_list_item_single_choice, this shows one checked row at a time.
	        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			ArrayAdapter<String> listViewArrayAdapter = new ArrayAdapter<String>(getApplicationContext(),
					android.R.layout.simple_list_item_single_choice,
					strArray);
			listView.setAdapter(listViewArrayAdapter);
			listView.setTextFilterEnabled(true);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
					
					// The field is static, so the selection outlives this activity and is what the
					// edit button and AddProfileScreen can see.
					DataUtil.selectedProfile = profiles[position];
                }

            });
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
			.show();
		}
	}
	// When no profile exists yet, ask the user to add one.
	@Override
	protected void onResume() {
		// Rechecked on every resume, so returning from AddProfileScreen without saving brings the
		// welcome dialog back.
		if( ProfileManager.getNumberOfProfile() == 0){
			showDialog(EMPTY_ALERT_DIALOG);
		} else {	
			Toast.makeText(getApplicationContext(),"No of profiles --- > "+ProfileManager.getNumberOfProfile(), Toast.LENGTH_SHORT);
		}
		super.onResume();
	}
	 /**
	  * The dialog framework calls this once per id and then reuses the dialog; unknown ids yield
	  * null.
	  */
	 @Override
    public Dialog onCreateDialog(int id) {
	  Dialog dialog = null;
	  switch (id) {
	     case PRO_DIALOG:
		         ProgressDialog progressDialog = new ProgressDialog(this);
		         progressDialog.setMessage("Please wait while loading...");
		         progressDialog.setIndeterminate(true);
		         progressDialog.setCancelable(true);
		         dialog = progressDialog;
		         break;
	     case EMPTY_ALERT_DIALOG : 
		         DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		           @Override
	             public void onClick(DialogInterface dialog, int which) {
		              // Only the positive button is handled; any other value does nothing beyond
		              // the dialog closing.
		              switch (which){
		                case DialogInterface.BUTTON_POSITIVE:
		    			 		Intent i = new Intent(getApplicationContext(),AddProfileScreen.class);
		    					// EditProfile false tells AddProfileScreen to open in add mode,
		    					// the same extra the add button sends.
		    					i.putExtra("EditProfile",false);
								startActivity(i);
						        break;
		               }
	               }
		        };

		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        builder.setTitle("AstroSwami");
		        builder.setMessage("Welcome to AstroSwami. Please take a moment to set up Male & Female Profile to start using AstroSwami. You can add/edit/delete profiles anytime via the \"Profiles\" menu option.")
		                .setPositiveButton("Add Profile NOW", dialogClickListener);
		        dialog = builder.create();
		        break;
	     default:
		        dialog = null;
	  }
	  return dialog;
    }

	/**
	 * Same row-to-Profile mapping as getAllProfiles, but it reads the cursor from
	 * getAllMaleProfiles.
	 */
	private Profile[] getMaleProfiles(){
		Profile[] profiles = null;
		Cursor maleCursor = ProfileManager.getAllMaleProfiles();
		try{
			if (maleCursor != null) {
				int count = 0;
				
				// Sized to the row count, so zero rows returns an empty array while a null cursor
				// returns null.
				profiles = new Profile[maleCursor.getCount()];
				if (maleCursor.getCount() > 0) {
					maleCursor.moveToFirst();
					
					do {
						Profile profile = new Profile();
						// Columns are looked up by name on every row; if reading throws, the catch
						// below returns the array filled so far, with later slots null.
						int id = maleCursor.getInt(maleCursor.getColumnIndex("_id"));
						String fname = maleCursor.getString(maleCursor.getColumnIndex("first_name"));
						String gender = maleCursor.getString(maleCursor.getColumnIndex("gender"));
						String maritalStatus = maleCursor.getString(maleCursor.getColumnIndex("martial_status"));
						String birthDate = maleCursor.getString(maleCursor.getColumnIndex("birth_date"));
						String birthTime = maleCursor.getString(maleCursor.getColumnIndex("birth_time"));
						String birthCity = maleCursor.getString(maleCursor.getColumnIndex("birth_city"));
						String birthCountry = maleCursor.getString(maleCursor.getColumnIndex("birth_country"));
						String birthZodiacSign = maleCursor.getString(maleCursor.getColumnIndex("zodiac_sign"));
						String isProfileYours = maleCursor.getString(maleCursor.getColumnIndex("is_profile"));
						String myEmail = maleCursor.getString(maleCursor.getColumnIndex("email"));

						// The integer id is kept as a string on the Profile.
						profile.setProfile_id(String.valueOf(id));
						profile.setName(fname);
						profile.setGender(gender);
						profile.setMartialStatus(maritalStatus);
						profile.setBirth_date(birthDate);
						profile.setBirth_time(birthTime);
						profile.setBirthCity(birthCity);
						profile.setBirth_country(birthCountry);
						profile.setBirthZodiacSign(birthZodiacSign);
						profile.setIsYourProfile(isProfileYours);
						profile.setEmail(myEmail);

						profiles[count] = profile ;
						count++;
						
					} while (maleCursor.moveToNext());			
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}finally{
			// Runs on success, on a caught exception and on empty results, so the cursor is always
			// released.
			if (maleCursor != null)
				maleCursor.close();
		}
		
		return profiles;
	}
	/**
	 * Reads every profile row, whatever its gender, in cursor order, which fixes the list order
	 * shown on screen.
	 */
	private Profile[] getAllProfiles(){
		Profile[] profiles = null;
		Cursor cursor = ProfileManager.getAllProfiles();
		try{
			if (cursor != null) {
				int count = 0;
				
				profiles = new Profile[cursor.getCount()];
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					
					do {
						Profile profile = new Profile();
						int id = cursor.getInt(cursor.getColumnIndex("_id"));
						String fname = cursor.getString(cursor.getColumnIndex("first_name"));
						String gender = cursor.getString(cursor.getColumnIndex("gender"));
						String maritalStatus = cursor.getString(cursor.getColumnIndex("martial_status"));
						String birthDate = cursor.getString(cursor.getColumnIndex("birth_date"));
						String birthTime = cursor.getString(cursor.getColumnIndex("birth_time"));
						String birthCity = cursor.getString(cursor.getColumnIndex("birth_city"));
						String birthCountry = cursor.getString(cursor.getColumnIndex("birth_country"));
						String birthZodiacSign = cursor.getString(cursor.getColumnIndex("zodiac_sign"));
						String isProfileYours = cursor.getString(cursor.getColumnIndex("is_profile"));
						String myEmail = cursor.getString(cursor.getColumnIndex("email"));

						profile.setProfile_id(String.valueOf(id));
						profile.setName(fname);
						profile.setGender(gender);
						profile.setMartialStatus(maritalStatus);
						profile.setBirth_date(birthDate);
						profile.setBirth_time(birthTime);
						profile.setBirthCity(birthCity);
						profile.setBirth_country(birthCountry);
						profile.setBirthZodiacSign(birthZodiacSign);
						profile.setIsYourProfile(isProfileYours);
						profile.setEmail(myEmail);

						profiles[count] = profile ;
						count++;
						
					} while (cursor.moveToNext());			
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}finally{
			if (cursor != null)
				cursor.close();
		}
		
		return profiles;
	}
	@Override
	public void onClick(View v) {
		// Buttons are told apart by reference, since all three share this listener.
		if(v == addButton) {
			Intent i = new Intent(getApplicationContext(),AddProfileScreen.class);
			i.putExtra("EditProfile",false);
			startActivity(i);
			
		} else  if (v == this.editButton) { 
			Intent i = new Intent(getApplicationContext(),AddProfileScreen.class);
			// Without a prior selection the edit click does nothing.
			if(DataUtil.selectedProfile != null) {
				i.putExtra("EditProfile",true);
				startActivity(i);
			}
		} else  if (v == this.infoAndMoreBtn) { 
			startActivity(new Intent(getApplicationContext(),InfoAndMoreScreen.class));  
			// Finishing removes this screen, so Back from the info screen does not return here.
			this.finish();
			
		}
	}
}
