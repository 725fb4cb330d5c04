/*
 * Hub screen for a horoscope profile. With a profile selected, onCreate fetches a Personalized
 * result on a background thread behind a progress dialog, unless a successful result was kept from
 * before a configuration change. The thread stores the result in the field and posts a code to
 * messageHandler on the main thread, which closes the dialog and shows a toast on failure.
 * onRetainNonConfigurationInstance hands the same object to the next instance. onClick passes the
 * object, as it stands at click time, to the detail screens under the key "Personalized", which
 * they read back.
 */
package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

public class HoroscopeScreen extends BaseActivity implements OnClickListener{

	/**
	 * onClick tells these buttons apart by object identity, not by view id.
	 */
	Button backBtn;
	Button astroMeBtn;
	Button aboutMaxBtn;
	Button ltPredBtn;
	Button lfRemBtn;
	Button yPreRemBtn;
	/**
	 * Shared id for showDialog, removeDialog and onCreateDialog, which builds the progress dialog
	 * for it.
	 */
	private static final int PRO_DIALOG = 0;
	/**
	 * Empty while no answer has come: with no profile selected, while the request runs, and after
	 * it failed.
	 */
	Personalized personalized = new Personalized();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horoscope_screen_view);
		TextView txtTitle = (TextView)this.findViewById(R.id.titleText);
		txtTitle.setText("Horoscope");
		
		backBtn = (Button)findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		
		astroMeBtn = (Button)findViewById(R.id.astro_me_btn);
		aboutMaxBtn = (Button)findViewById(R.id.aboutMaxBtn);
		
		aboutMaxBtn.setOnClickListener(this);
		astroMeBtn.setOnClickListener(this);
		
		// Without a profile no request starts, and the field keeps the instance from its
		// initialiser, so the detail screens still get a non-null object.
		if(DataUtil.selectedProfile != null){
			// Reuses the result kept across a configuration change such as a rotation. A missing
			// result, or one that is not successful, starts a new request; until its answer the
			// detail screens get an empty result that is not successful either.
			personalized = (Personalized)getLastNonConfigurationInstance();
			if(personalized == null || !personalized.isSuccess()) {
				personalized = new Personalized();
				personalized.setSuccess(false);
				sendPersonalizedRequest();
			}
			
		}else{
			Toast.makeText(getApplicationContext(), "Please select profile", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * The framework calls this before destroying the screen for a configuration change;
	 * getLastNonConfigurationInstance in the next onCreate returns this value.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		Personalized data = collectMyLoadedData();
		return data;
	}
	private Personalized collectMyLoadedData() {
	   return personalized;
	}
	
	
	
	/**
	 * The dialog is shown on the calling main thread, and the web call runs on a new thread. That
	 * thread only assigns the field and posts code 0 when a result returns or code 2 on any
	 * exception, leaving all UI work to messageHandler.
	 */
	private void sendPersonalizedRequest() {
		showDialog(PRO_DIALOG);
		Thread mGetPersonalReqThread = new Thread() {
			public void run() {
				try {
					personalized = WSSender.sendPersonalisedRequestXML(DataUtil.selectedProfile);
					messageHandler.sendMessage(Message.obtain(messageHandler, 0));
				} catch (Exception ex) {
					messageHandler.sendMessage(Message.obtain(messageHandler, 2));
				}

			}
		};
		mGetPersonalReqThread.start();
	}
	
	
	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * dialogs and toasts. The dialog is removed first for every code. Code 0 only means a result
	 * arrived, so its isSuccess flag still decides whether the server's error message is shown.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			removeDialog(PRO_DIALOG);
			switch (msg.what) {
			case 0: {
				if(!personalized.isSuccess()){
					Toast.makeText(getApplicationContext(), personalized.getErrorMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 1: {
				Toast.makeText(getApplicationContext(), "Error occured, please retry!", Toast.LENGTH_SHORT).show();
				break;
			}
			case 2: {
				Toast.makeText(getApplicationContext(), AppConstants.CONNECT_FAILURE, Toast.LENGTH_SHORT).show();
				break;
			}
			}
		}
	};
	
	
	/**
	 * Runs on the first showDialog(PRO_DIALOG); removeDialog drops the instance, so each request
	 * builds a fresh one. Other ids get null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case PRO_DIALOG: {
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Please wait while loading..");
			progressDialog.setIndeterminate(true);
			// Cancelling only closes the dialog; the thread keeps running and messageHandler still
			// handles its result.
			progressDialog.setCancelable(true);
			dialog = progressDialog;
			break;
		}
		}

		return dialog;
	}

	/**
	 * A detail screen opened before the answer arrives gets the empty, unsuccessful instance. The
	 * about screen gets no extra.
	 */
	@Override
	public void onClick(View v) {
		if(v == backBtn){
			finish();
		}else if(v == astroMeBtn){
			Intent i = new Intent(getApplicationContext(), AstroMeScreen.class);
			i.putExtra("Personalized", personalized);
			startActivity(i);
		}else if(v == ltPredBtn){
			Intent i = new Intent(getApplicationContext(), LifetimePredictionScreen.class);
			i.putExtra("Personalized", personalized);
			startActivity(i);
		}else if(v == lfRemBtn){
			Intent i = new Intent(getApplicationContext(), LifetimeRemediesScreen.class);
			i.putExtra("Personalized", personalized);
			startActivity(i);
		}else if(v == yPreRemBtn){
			Intent i = new Intent(getApplicationContext(), YearlyPredAndRemediesScreen.class);
			i.putExtra("Personalized", personalized);
			startActivity(i);
		}else if(v == aboutMaxBtn){
			Intent i = new Intent(getApplicationContext(), AboutMaxScreen.class);
			startActivity(i);
		}
	}
}
