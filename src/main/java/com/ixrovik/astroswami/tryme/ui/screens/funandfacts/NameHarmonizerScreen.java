/*
 * Collects a name and a birth date, sends them to a web service and opens
 * NameHarmonizerResultScreen with the returned text. The date lives in mDay, mMonth (1-based) and
 * mYear; it starts at today and is replaced through a DatePickerDialog. updateDateDisplay writes
 * it into txtBithDate as dd/MM/yyyy. On submit, onClick checks both fields, then getNameHarmonizer
 * shows a progress dialog and calls WSSender on a worker thread. That thread stores the reply in
 * result and signals messageHandler with 0 for success or 1 for failure. The UI-thread handler
 * closes the dialog and either launches the result screen or shows a toast.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import java.util.Calendar;

public class NameHarmonizerScreen extends BaseActivity implements View.OnClickListener {

	Button backBtn, submitBtn, findBtn;
	EditText nameText, txtBithDate;
	/**
	 * Dialog ids for showDialog; each must match a case in onCreateDialog, which returns null for
	 * any other id.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Written by the worker thread before it posts message 0, then read by messageHandler for the
	 * result intent.
	 */
	String result = "";
	static final int PRO_DIALOG = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name_harmonizer_screen);
		titleText.setText(" Name Harmonizer");
		backBtn = (Button) findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		findBtn = (Button) findViewById(R.id.btnRight);
		// The right-hand title button is hidden, and its onClick branch does nothing.
		findBtn.setVisibility(View.INVISIBLE);
		findBtn.setOnClickListener(this);

		nameText = (EditText) findViewById(R.id.nameText);
		txtBithDate = (EditText) findViewById(R.id.txtBithDate);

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
		// Calendar months are 0-based, so 1 is added to keep mMonth 1-based; March gives 2 + 1 =
		// 3.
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
		txtBithDate.setText(new StringBuilder()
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
	 * Left-pads to two digits: pad(7) gives "07" and pad(12) gives "12". Numbers of three or more
	 * digits, such as a year, pass unchanged.
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@Override
	public void onClick(View v) {

		if (v == backBtn) {
			finish();
		} else if (v == findBtn) {

		} else if (v == submitBtn) {

			if (nameText.getText() != null
					&& !nameText.getText().toString().equalsIgnoreCase("")) {

				// The date field is filled in onCreate, so this toast shows only if its text has
				// been cleared.
				if (txtBithDate.getText() != null
						&& (txtBithDate.getText().toString()
								.equalsIgnoreCase(""))) {
					Toast.makeText(getApplicationContext(),
							"Please select data of birth!", Toast.LENGTH_SHORT)
							.show();
				} else {
					getNameHarmonizer();
				}

			} else {
				Toast.makeText(getApplicationContext(), "Please enter name",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			removeDialog(PRO_DIALOG);

			switch (msg.what) {
			case 0:
				Intent intent = new Intent(getApplicationContext(),
						NameHarmonizerResultScreen.class);
				intent.putExtra("result", result);
				startActivity(intent);
				break;
			case 1:
				Toast.makeText(getApplicationContext(),
						"Error while hormonize the name! Try again!",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void getNameHarmonizer() {
		showDialog(PRO_DIALOG);
		new Thread() {
			public void run() {

				try {
					// The date is sent as the text shown in the field, in the dd/MM/yyyy form that
					// updateDateDisplay writes.
					result = WSSender.sendNameHarmonizerRequest(
							nameText.getText().toString(), txtBithDate
									.getText().toString());
					messageHandler.sendMessage(Message.obtain(messageHandler, 0));
				} catch (Exception e) {
					messageHandler.sendMessage(Message.obtain(messageHandler, 1));
				}
			}
		}.start();
	}
}
