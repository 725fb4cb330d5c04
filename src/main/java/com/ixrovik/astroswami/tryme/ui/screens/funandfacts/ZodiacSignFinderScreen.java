/*
 * Lets the user pick a birth date, sends it to a web service on a worker thread, and opens the
 * result screen with the returned strings. The date is held in mDay, mMonth (1-based) and mYear,
 * which onCreate and the picker listener set. updateDateDisplay writes them into the text field as
 * dd/MM/yyyy, and the submit action sends that text, not the fields. getZodiacSignFinder shows the
 * progress dialog and the thread stores resultArray, then posts message 0 or 1. messageHandler
 * removes the dialog before it opens the result screen or shows a toast.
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

public class ZodiacSignFinderScreen extends BaseActivity implements View.OnClickListener{
	
	EditText txtBithDate;
	Button backButton,submitBtn;
	
	private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Written by the worker thread and read by messageHandler only after message 0 is posted,
     * which happens after the assignment succeeds.
     */
    String[] resultArray = null;
    /**
     * Ids passed to showDialog. onCreateDialog builds a dialog for DATE_DIALOG_ID and PRO_DIALOG
     * and returns null for any other id.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    static final int PRO_DIALOG = 2;
 
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // DatePicker reports a 0-based month, so one is added to keep mMonth 1-based like the
            // value set in onCreate.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            updateDateDisplay();
            
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zodiac_sign_finder_screen);
		
		titleText.setText("ZodiacSign Finder");
		
		infoAndMoreBtn.setVisibility(Button.INVISIBLE);
		
		backButton = (Button)this.findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		
		txtBithDate = (EditText)findViewById(R.id.txtBithDate);
		
		final Button mPickDate = (Button) findViewById(R.id.btnSelectDate);
		mPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialog(DATE_DIALOG_ID);
               
            }
		});
		
		submitBtn = (Button)findViewById(R.id.zodiac_sign_finder_btn);
		submitBtn.setOnClickListener(this);
		
		// get the current date
        final Calendar c = Calendar.getInstance();
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based too. The next line shifts it so the third month shows as 03.
        mMonth = c.get(Calendar.MONTH) ;
        mMonth = mMonth + 1;
        mYear = c.get(Calendar.YEAR);
 
        // display the current date
        updateDateDisplay();
		
	}
	
	 @Override
	    protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case DATE_DIALOG_ID:
	            // mMonth is 1-based, the picker expects a 0-based month
	            return new DatePickerDialog(this,
	                        mDateSetListener,
	                        mYear, mMonth - 1, mDay);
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
	  * Left-pads with a single zero below 10, so 7 gives "07". Values of 10 or more, such as the
	  * year, come back unchanged.
	  */
	 private static String pad(int c) {
	        if (c >= 10)
	            return String.valueOf(c);
	        else
	            return "0" + String.valueOf(c);
	    }
	/**
	 * The text written here is exactly what getZodiacSignFinder sends, so day 5 and month 3 go out
	 * as 05/03/ followed by the year.
	 */
	private void updateDateDisplay() {
        this.txtBithDate.setText(
            new StringBuilder()
                    .append(pad(mDay)).append("/")
                    .append(pad(mMonth)).append("/")
                    .append(pad(mYear)));
                    
    }
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		if(v == backButton){
			finish();
		}else if(v == submitBtn){
			getZodiacSignFinder();
		}
		
	}
	public void getZodiacSignFinder(){
		// The dialog is shown before the thread starts. The thread posts 0 on success and 1 on any
		// exception, and both messages remove the dialog.
		showDialog(PRO_DIALOG);
		new Thread() {
		public void run() {
		try {
			resultArray=WSSender.sendZodiacSignFinderRequest(txtBithDate.getText().toString());
			// Results go through messageHandler so that the activity, its dialog and startActivity
			// are only touched on the thread that created the handler.
			messageHandler.sendMessage(Message.obtain(messageHandler, 0));
		}catch(Exception e) {
		messageHandler.sendMessage(Message.obtain(messageHandler, 1));
		}
		}
		}.start();
	}
	
	
	// the message handler takes care of all the callbacks and places response on UI Thread

		private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Removed rather than dismissed, so the next showDialog(PRO_DIALOG) asks
			// onCreateDialog for a fresh ProgressDialog.
			removeDialog(PRO_DIALOG);
		switch(message.what) {
		case 0:
			Intent intent = new Intent(getApplicationContext(),ZodiacSignFinderResultScreen.class);
			intent.putExtra("result",resultArray);
			startActivity(intent);
			break;
		case 1:
			Toast.makeText(getApplicationContext(), "Error Occured! Try again!", Toast.LENGTH_SHORT).show();
			break;
		}
		}
		};
	
}
