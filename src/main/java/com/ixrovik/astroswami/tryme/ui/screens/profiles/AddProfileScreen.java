/*
 * Activity form that collects a person's name, email, birth country, gender, birth date and time,
 * birth city, marital status, zodiac sign and an own-profile flag, then saves it through
 * ProfileManager as a new or edited profile. onCreate fills the spinners from DataUtil arrays and
 * seeds the date and time fields with the current moment. When the launching intent sets
 * EditProfile, onCreate copies DataUtil.selectedProfile into the widgets. The date and time
 * pickers write back into the mYear to mSecond fields, which the update methods format into the
 * two text boxes. On submit, validation gates building a Profile, addProfile shows a progress
 * dialog and hands the profile to messageHandler, which saves it, closes the form and reopens
 * ProfilesScreen.
 */
package com.ixrovik.astroswami.tryme.ui.screens.profiles;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.db.ProfileManager;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.util.Utils;

import java.util.Calendar;

public class AddProfileScreen extends BaseActivity implements View.OnClickListener{
	Button backButton;
    private ContentResolver content = null;	
	Button submitBtn;
    EditText firstNameText;
    EditText emailText;
    Spinner genderSpinner;
    ArrayAdapter<String> genderAdaper;
    Spinner countySpinner;
    ArrayAdapter<String> countryAdapter;
    EditText textBirthDate;
    EditText txtBirthTime;
    EditText birthCityText;
    Spinner maritalStatusSpinner;
    ArrayAdapter<String> maritalStatusAdapter;
    Spinner zodiaSignSpinner;
    ArrayAdapter<String> zodiacSignAdapter;
    CheckBox myEmailCB;
    /**
     * Picker state shared by the listeners, onCreateDialog and the display methods. mHour uses the
     * 0 to 23 range of HOUR_OF_DAY. mSecond is nonzero only from the clock read in onCreate, since
     * picking a time resets it to 0.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;

    /**
     * Ids passed to showDialog and matched in onCreateDialog, so the three values must stay
     * distinct.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private static final int PRO_DIALOG = 3;
    /**
     * Set from the EditProfile extra. It decides whether the form is filled from the selected
     * profile and whether a save modifies or inserts.
     */
    private boolean isEdit = false;
    String profileType = "";
	
    private DatePickerDialog.OnDateSetListener mDateSetListener =  new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
			mYear = year;
            // The picker reports months 0 to 11, so choosing March gives 2 and mMonth becomes 3.
            mMonth = monthOfYear+1;
            mDay = dayOfMonth;
            updateDateDisplay();
		}
    };
	
  private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
            mMinute = minute;
            // The time picker has no seconds, so after a pick the displayed time ends in :00; for
            // example 14:05 shows as 14:05:00.
            mSecond = 0;
            updateTimeDisplay();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.add_profile_screen);
	    content = getContentResolver();
		titleText = (TextView) findViewById(R.id.titleText);
		backButton = (Button) findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		
		genderSpinner = (Spinner) findViewById(R.id.spinnerGender);
		countySpinner = (Spinner) findViewById(R.id.spinnerBirthCountry);
		maritalStatusSpinner = (Spinner) findViewById(R.id.spinnerMaritalStatus);
		zodiaSignSpinner = (Spinner) findViewById(R.id.spinnerBirthZodiacSign);
		
		genderAdaper = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,DataUtil.gender);
		genderAdaper.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		maritalStatusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,DataUtil.martialStatus);
		maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		zodiacSignAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,DataUtil.zodiacSigns);
		zodiacSignAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		countryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,DataUtil.COUNTRIES);
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		genderSpinner.setAdapter(genderAdaper);
		maritalStatusSpinner.setAdapter(maritalStatusAdapter);
		countySpinner.setAdapter(countryAdapter);
		zodiaSignSpinner.setAdapter(zodiacSignAdapter);
		
		textBirthDate  = (EditText) findViewById(R.id.textBirthDate); 
		txtBirthTime  = (EditText) findViewById(R.id.txtBirthTime);
		
		firstNameText = (EditText) findViewById(R.id.fullNameText);
		emailText = (EditText) findViewById(R.id.email_text);
		birthCityText = (EditText) findViewById(R.id.birthCityText);
		myEmailCB = (CheckBox) findViewById(R.id.checkbox);
		
		submitBtn = (Button) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(this);
		
		 // capture our View elements
        Button mPickTime = (Button) findViewById(R.id.btnSelectTime);
        mPickTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 showDialog(TIME_DIALOG_ID);
            }
        });
		// get the current time
        final Calendar c = Calendar.getInstance();
        // Defaults come from the current clock. In edit mode populateValues later overwrites only
        // the text boxes, not these fields.
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);
        updateTimeDisplay();
        
		Button mPickDate = (Button) findViewById(R.id.btnSelectDate);
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 showDialog(DATE_DIALOG_ID);
            }
        });
		// get the current date
        
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH)+1;
        mYear = c.get(Calendar.YEAR);

        // display the current date
        updateDateDisplay();
        // Extras are read only when the intent carries a bundle. Without one the form stays in add
        // mode and profileType stays empty.
        if(getIntent().getExtras()!=null) {
	        isEdit = getIntent().getBooleanExtra("EditProfile", false);
	        profileType = getIntent().getStringExtra("ProfileType");
        }
        
        if(isEdit) {
        	titleText.setText("Edit Profile");
        	populateValues();
        } else {
        	titleText.setText("Add Profile");
        	// In add mode the email box is prefilled from the master profile when one exists.
        	Profile pro = ProfileManager.getMasterProfile();
        	if(pro != null) {
        		emailText.setText(pro.getEmail());
        	}
        }
	}
    
	/**
	 * Requires DataUtil.selectedProfile to be set, with non-null gender, own-profile flag,
	 * country, zodiac sign and marital status strings, since each is dereferenced. Gender selects
	 * index 0 when it equals Male, ignoring case, and 1 otherwise.
	 */
	void populateValues() {
		Profile p =DataUtil.selectedProfile;
		firstNameText.setText(p.getName());
		emailText.setText(p.getEmail());
		countySpinner.setSelection(getCountryIndex(p.getBirth_country()));
		genderSpinner.setSelection(p.getGender().equalsIgnoreCase("Male")?0:1);
		textBirthDate.setText(p.getBirth_date());
		txtBirthTime.setText(p.getBirth_time());
		birthCityText.setText(p.getBirthCity());
		myEmailCB.setChecked(p.getIsYourProfile().trim().equalsIgnoreCase("Yes")? true:false);
		zodiaSignSpinner.setSelection(getZodiacIndex(p.getBirthZodiacSign()));
		maritalStatusSpinner.setSelection(getMaritalStatus(p.getMartialStatus()));
	}

	/**
	 * Case-insensitive linear search over DataUtil.zodiacSigns. An unmatched name falls back to
	 * index 0, so the first entry is selected. The argument must not be null; the two helpers
	 * below work the same way on their arrays.
	 */
	private int getZodiacIndex(String zodiac) {
		for(int i=0;i<DataUtil.zodiacSigns.length;i++) {
			if(zodiac.equalsIgnoreCase(DataUtil.zodiacSigns[i])) {
				return i;
			}
		}
		return 0;
	}
	private int getMaritalStatus(String maritalStatus) {
		for(int i=0;i<DataUtil.martialStatus.length;i++) {
			if(maritalStatus.equalsIgnoreCase(DataUtil.martialStatus[i])) {
				return i;
			}
		}
		return 0;
	}
	
	private int getCountryIndex(String countryName) {
		for(int i=0;i<DataUtil.COUNTRIES.length;i++) {
			if(countryName.equalsIgnoreCase(DataUtil.COUNTRIES[i]))
				return i;
		}
		return 0;
	}

	@Override
    protected Dialog onCreateDialog(int id) {
        // showDialog builds each managed dialog once per id and then reuses it. The date and time
        // dialogs therefore start from the values held when each was first shown. The progress
        // dialog is rebuilt each time because the handler calls removeDialog.
        switch (id) {
        case DATE_DIALOG_ID:
            // mMonth is 1-based, the picker expects a 0-based month
            return new DatePickerDialog(this,mDateSetListener,
                    mYear, mMonth - 1, mDay);
        case TIME_DIALOG_ID:
            // false asks for a 12-hour clock face, but the listener still receives hourOfDay in
            // the range 0 to 23.
            return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
        case PRO_DIALOG:
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait while loading...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
        	return dialog;
        } 
        return null;
    }
    
    /**
     * Writes day/month/year, so day 5, month 3, year 1990 becomes 05/03/1990. This text, not the
     * int fields, is what a save stores.
     */
    private void updateDateDisplay() {
    	textBirthDate.setText(new StringBuilder()
                .append(pad(mDay)).append("/")
                .append(pad(mMonth)).append("/")
                .append(pad(mYear)));
    }

    private void updateTimeDisplay() {
        txtBirthTime.setText(
            new StringBuilder()
                    .append(pad(mHour)).append(":")
                    .append(pad(mMinute)).append(":")
                    .append(pad(mSecond)));
    }
    
    /**
     * Adds a leading zero below 10, so 7 gives 07 and 12 stays 12. Four-digit years pass through
     * unchanged.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
	
	/**
	 * Hides the soft keyboard, then checks name, birth city and email in that order, stopping at
	 * the first failure with a toast. Whitespace-only input counts as empty. A non-empty email
	 * must also pass Utils.getEmailValidationStatus.
	 */
	boolean validation() {
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(firstNameText.getWindowToken(), 0);
		
		String firstName = firstNameText.getText().toString();
        String cityName = birthCityText.getText().toString();
        String email = emailText.getText().toString();
        countySpinner.getSelectedItem().toString();
		genderSpinner.getSelectedItem().toString();
		maritalStatusSpinner.getSelectedItem().toString();
		zodiaSignSpinner.getSelectedItem().toString();
		
		boolean isvalid = true;
		
		if (firstName==null || firstName.trim().length()<=0) {
			showToast("First name cannot be empty!");
			return false;
		} 
		if (cityName==null || cityName.trim().length()<=0) {
			showToast("Please enter birth city name!");
			return false;
		}
		if (email==null || email.trim().length()<=0) {
			showToast("Please enter email!");
			return false;
		} else {
			isvalid = Utils.getEmailValidationStatus(email);
			if(!isvalid) {
				showToast("Please enter valid email address!");
				return false;
			}
		}
		return isvalid;
	}
	
	void showToast(String message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		toast.show();
	}	

	@Override
	public void onClick(View v) {
		// Back returns to ProfilesScreen and finishes this activity, discarding unsaved input.
		if(v==backButton) {
			Intent intent = new Intent(this,ProfilesScreen.class);
			startActivity(intent);
			finish();
		} else if(v==submitBtn) {
			// The profile is built from the widgets' current state only after validation passes.
			// Any exception while reading the widgets is printed, and nothing is saved.
			if(validation()) {
				try {
					final Profile profile = new Profile();
					profile.setName(firstNameText.getText().toString());
					profile.setEmail(emailText.getText().toString());
					profile.setBirth_country(countySpinner.getSelectedItem().toString());
					profile.setGender(genderSpinner.getSelectedItem().toString());
					profile.setBirth_date(textBirthDate.getText().toString());
					profile.setBirth_time(txtBirthTime.getText().toString());
					profile.setBirthCity(birthCityText.getText().toString());
					// Yes and No are the values that populateValues and the handler compare
					// against, ignoring case.
					profile.setIsYourProfile(myEmailCB.isChecked()?"Yes":"No");
					profile.setBirthZodiacSign(zodiaSignSpinner.getSelectedItem().toString());
					profile.setMartialStatus(maritalStatusSpinner.getSelectedItem().toString());
					
					addProfile(profile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Shows the progress dialog before starting the thread. The thread only posts the profile as a
	 * what 0 message, so the save itself runs in handleMessage on the handler's thread.
	 */
	public void addProfile(final Profile profile) {
		showDialog(PRO_DIALOG);
		new Thread() {
			public void run() {
				try {
					messageHandler.sendMessage(Message.obtain(messageHandler,
							0, profile));
				} catch (Exception e) {
					e.printStackTrace();
					messageHandler.sendMessage(Message.obtain(messageHandler,
							0, profile));
				}
			};
		}.start();
	}
    
    // what 0 saves the profile, what 1 reports a failure
    private Handler messageHandler = new Handler() {
		// The handler is built with no Looper argument while the activity is constructed, so it
		// binds to the main thread and runs the ProfileManager calls there.
		public void handleMessage(Message msg) {
			// The progress dialog is removed first, for every message, so the next save builds a
			// new one.
			removeDialog(PRO_DIALOG);
			switch (msg.what) {
			case 0:
				Profile p = (Profile) msg.obj;
				// For a profile marked as the user's own, ProfileManager.updateProfile runs before
				// the insert or modify.
				if(p.getIsYourProfile().equalsIgnoreCase("Yes")) {
					ProfileManager.updateProfile();
				}
				if(isEdit) {
					// The Profile built in onClick has no id set, so edit mode copies the selected
					// profile's id so that modifyProfile targets that record.
					p.setProfile_id(DataUtil.selectedProfile.getProfile_id());
					ProfileManager.modifyProfile(p);
					Toast.makeText(AddProfileScreen.this.getApplicationContext(), "Profile updated successfully!", Toast.LENGTH_SHORT).show();
				} else {
					ProfileManager.insertProfile(p);
					Toast.makeText(AddProfileScreen.this.getApplicationContext(), "Profile created successfully!", Toast.LENGTH_SHORT).show();
				}
				
				// Finishing here keeps this form off the back stack after a save. The back button
				// does the same. The list that opened this form is closed and made again, so that
				// it shows the saved profile.
				Intent intent = new Intent(getApplicationContext(), ProfilesScreen.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			case 1:
				Toast.makeText(AddProfileScreen.this.getApplicationContext(), "Error while adding profile!. Please try again!", Toast.LENGTH_SHORT).show();				
				break;
			}
		}
	};

}
