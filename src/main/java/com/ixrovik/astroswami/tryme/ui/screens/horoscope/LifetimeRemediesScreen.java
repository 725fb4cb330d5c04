/*
 * Shows three tabs of remedy text. The first two come from the Personalized extra, and the third
 * comes from a separate web request keyed by the selected profile's birth zodiac sign. That
 * request runs on a background thread behind a progress dialog and posts a code to messageHandler,
 * which fills the third tab or shows a toast. The fetched string is kept across configuration
 * changes, so a recreated screen shows it without asking again. onCreate must add the tabs before
 * deciding whether to request, because both paths write into the third tab's view.
 */
package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

public class LifetimeRemediesScreen extends TabActivity implements OnClickListener{
	TextView textTab1;
	TextView textTab2;
	TextView textTab3;
	Button infoAndMoreBtn;
	Button backBtn;
	TextView txtTitle = null;
	/**
	 * Shared id for showDialog, removeDialog and onCreateDialog.
	 */
	private static final int PRO_DIALOG = 0;
	Personalized personalized = new Personalized();
	
	/**
	 * Null until the request returns. The worker thread writes it, messageHandler reads it, and
	 * onRetainNonConfigurationInstance hands it on.
	 */
	String astroRemedy = null;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the custom title layout is set after the content.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.horoscope);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        
        backBtn = (Button)findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		
		
		infoAndMoreBtn = (Button)findViewById(R.id.btnRight);
		infoAndMoreBtn.setVisibility(View.VISIBLE);
		infoAndMoreBtn.setText("Info & More");
		infoAndMoreBtn.setOnClickListener(this);
		
		
		
		// With no extras the empty default stays, so the first two tabs show that instance's
		// values.
		if (getIntent().getExtras() != null) {
			personalized = (Personalized)getIntent().getSerializableExtra("Personalized");
		}
		
		txtTitle = (TextView)this.findViewById(R.id.titleText);
		txtTitle.setText("Lifetime Remedies");
        /** TabHost will have Tabs */
        TabHost tabHost = this.getTabHost();
        
        textTab1 = (TextView)this.findViewById(R.id.textTab1);
        textTab2 = (TextView)this.findViewById(R.id.textTab2);
        textTab3 = (TextView)this.findViewById(R.id.textTab3);
        
        // The third tab is left empty here and is filled below from a kept remedy, or by
        // messageHandler when the request finishes.
        textTab1.setText(personalized.getSadeSattiRemedies());
        textTab2.setText(personalized.getGemRemedies());
        /** TabSpec used to create a new tab. 
         * By using TabSpec only we can able to setContent to the tab. 
         * By using TabSpec setIndicator() we can set name to tab. */
        
        TabSpec firstTabSpec = tabHost.newTabSpec("tab1");
        TabSpec secondTabSpec = tabHost.newTabSpec("tab2");
        TabSpec thirdTabSpec = tabHost.newTabSpec("tab3");
        
        /** TabSpec setIndicator() is used to set name for the tab. */
        /** TabSpec setContent() is used to set content for a particular tab. */
        firstTabSpec.setIndicator("Sade Satti\n Remedies").setContent(R.id.textTab1);
        secondTabSpec.setIndicator("Gem\n Remedies").setContent(R.id.textTab2);
        thirdTabSpec.setIndicator("AstroSwami\n Remedy").setContent(R.id.textTab3);
        
        /** Add tabSpec to the TabHost to display. */
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);
        tabHost.addTab(thirdTabSpec);
        
        // Null on a fresh start, otherwise the string the previous instance retained. An empty
        // string counts as missing: if the last request returned "", a rotation sends the request
        // again.
        astroRemedy = (String)this.getLastNonConfigurationInstance();
        if(astroRemedy == null || astroRemedy.equalsIgnoreCase("")) {
        	this.getAstroSwamiRemedy();
        } else {
        	textTab3.setText(astroRemedy);
        }
    }
    
    /**
     * If the screen is recreated before the request finishes, this returns null, and the new
     * instance starts its own request.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
    	String data = collectMyLoadedData();
        return data;
    }
    private String collectMyLoadedData() {
       return astroRemedy;
    }
    
    /**
     * Runs on the first showDialog(PRO_DIALOG); removeDialog in messageHandler drops it, so each
     * request builds a new dialog.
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
     * The zodiac sign is read inside the try, so any exception there, including a missing selected
     * profile, is reported as code 2 just like a failed connection.
     */
    private void getAstroSwamiRemedy() {
		showDialog(PRO_DIALOG);
		Thread mGetAstroReqThread = new Thread() {
			public void run() {
				try {
					astroRemedy = WSSender.sendSpecialRemedyRequest(DataUtil.selectedProfile.getBirthZodiacSign());
					messageHandler.sendMessage(Message.obtain(messageHandler, 0));
				} catch (Exception ex) {
					messageHandler.sendMessage(Message.obtain(messageHandler, 2));
				}

			}
		};
		mGetAstroReqThread.start();
	}
    
    
    
    /**
     * Handles codes on the main thread where it was created. The dialog is removed for every code.
     * Code 0 copies whatever the request returned, even null or "", into the third tab.
     */
    private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			removeDialog(PRO_DIALOG);
			switch (msg.what) {
			case 0: {
				textTab3.setText(astroRemedy);
				break;
			}
			case 1: {
				Toast.makeText(getApplicationContext(), "Error while astroswami remedy, please retry!", Toast.LENGTH_SHORT).show();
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
	 * Back finishes this screen. Info & More opens InfoAndMoreScreen without any extras.
	 */
	@Override
	public void onClick(View v) {
		if(v == backBtn){
			this.finish();
		}else if(v == infoAndMoreBtn){
			Intent i = new Intent(getApplicationContext(),InfoAndMoreScreen.class);
			startActivity(i);
		}
	}
}
