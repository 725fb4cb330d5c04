/*
 * Collects a date, a city and a country, requests panchang data from a web service and opens
 * PanchangResultScreen with the answer. The date is held in mDay, mMonth (1-based) and mYear,
 * starts at today and is changed through a DatePickerDialog. updateDateDisplay shows it in txtDate
 * as dd/MM/yyyy, and the country spinner is filled from DataUtil.COUNTRIES. On submit with a
 * non-empty city, getPanchang shows a progress dialog and calls WSSender on a worker thread. That
 * thread stores the reply in panchangResult and signals messageHandler with 0 or 1. The UI-thread
 * handler closes the dialog and either starts the result screen or shows a toast.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.PanchangResult;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import java.util.Calendar;

public class PanchangScreen extends BaseActivity implements View.OnClickListener {

	Button backBtn, submitBtn;
	Spinner countySpinner;
	ArrayAdapter<String> countryAdapter;
	EditText cityText, txtDate;
	/**
	 * Set by the worker thread before it posts message 0; messageHandler then sends it to the
	 * result screen, which reads it with getSerializableExtra.
	 */
	PanchangResult panchangResult = null;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	static final int PRO_DIALOG = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panchang_screen);
		backBtn = (Button) findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);

		cityText = (EditText) findViewById(R.id.cityText);
		txtDate = (EditText) findViewById(R.id.txtDate);
		countySpinner = (Spinner) findViewById(R.id.spinnerCountry);
		// simple_spinner_item draws the closed spinner, and the dropdown resource set next draws
		// the open list.
		countryAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, DataUtil.COUNTRIES);
		countryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countySpinner.setAdapter(countryAdapter);

		titleText.setText("Panchang");
		Button mPickDate = (Button) findViewById(R.id.btnSelectDate);
		mPickDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		submitBtn = (Button) findViewById(R.id.submit_button);
		submitBtn.setOnClickListener(this);

		/* get the current date */
		final Calendar c = Calendar.getInstance();
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is 0-based; the +1 here is undone by mMonth - 1 when the date dialog is
		// built.
		mMonth = c.get(Calendar.MONTH) + 1;
		mYear = c.get(Calendar.YEAR);

		// display the current date
		updateDateDisplay();
	}

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	// updates the date in the EditText
	private void updateDateDisplay() {
		txtDate.setText(new StringBuilder()
				.append(pad(mDay)).append("/").append(pad(mMonth)).append("/")
				.append(pad(mYear)));
	}

	private int mDay;
	private int mMonth;
	private int mYear;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// mMonth is 1-based, the dialog expects a 0-based month
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth - 1,
					mDay);
		case PRO_DIALOG:
			ProgressDialog proDialog = new ProgressDialog(this);
			proDialog.setMessage("Please wait while loading...");
			proDialog.setIndeterminate(true);
			proDialog.setCancelable(true);
			return proDialog;
		}
		return null;
	}

	/**
	 * Two-digit left pad: pad(3) is "03", pad(10) is "10", and a four-digit year is returned as
	 * is.
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@Override
	public void onClick(View v) {
		// Only the city is validated; the date field has been filled since onCreate, and the
		// spinner supplies the country.
		if (v == submitBtn) {
			if (cityText.getText() != null
					&& cityText.getText().toString().length() > 0) {
				getPanchang();
			} else {
				Toast.makeText(getApplicationContext(),
						"Please select city.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismisses and discards the progress dialog before either outcome, so a later
			// showDialog creates it anew.
			removeDialog(PRO_DIALOG);

			switch (msg.what) {
			case 0:
				Intent intent = new Intent(getApplicationContext(),
						PanchangResultScreen.class);
				intent.putExtra("panchang", panchangResult);
				startActivity(intent);
				break;
			case 1:
				Toast.makeText(getApplicationContext(),
						"Error Occured! Try again!",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void getPanchang() {
		showDialog(PRO_DIALOG);
		new Thread() {
			public void run() {
				try {
					// Sends the date text, the city text and the selected country string, in that
					// order.
					panchangResult = WSSender.sendPanchangRequest(txtDate
							.getText().toString(), cityText.getText()
							.toString(), countySpinner.getSelectedItem()
							.toString());
					messageHandler.sendMessage(Message
							.obtain(messageHandler, 0));
				} catch (Exception e) {
					messageHandler.sendMessage(Message
							.obtain(messageHandler, 1));
				}
			}
		}.start();
	}
}
