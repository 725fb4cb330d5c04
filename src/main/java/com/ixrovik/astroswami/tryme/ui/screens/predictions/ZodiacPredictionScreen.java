/*
 * Serves as both a tab host for sign picking and a viewer of one sign's predictions, chosen by the
 * "action" extra. With no action, an empty action or "showSign", both tabs embed
 * SignDisplayScreen. Picking a sign there relaunches this class with "showPrediction", which
 * fetches that sign's predictions on a worker thread and fills the text views through
 * messageHandler. The "prediction" extra chooses the title and the starting tab. The last tab name
 * is kept in MyPrefsFile, written only by the picker instance and read by every instance.
 */
package com.ixrovik.astroswami.tryme.ui.screens.predictions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.LovePrediction;
import com.ixrovik.astroswami.tryme.model.Prediction;
import com.ixrovik.astroswami.tryme.model.ZodiacAndLovePrediction;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import java.util.ArrayList;
import java.util.List;

public class ZodiacPredictionScreen extends TabActivity implements OnClickListener{

	TextView textDailyPrediction;
	TextView textWeeklyPrediction;
	TextView textMonthlyPrediction;
	TextView textLovePrediction;
	private final String TAG="ASTRO";
	LovePrediction lovePrediction;
	Button backBtn;
	Button infoAndMoreBtn;
	TextView txtTitle=null;
	/**
	 * Tab name in the same form stored in preferences: "Daily", "Monthly" or "Love".
	 */
	String selectedTab="Daily";
	public static final String PREFS_NAME = "MyPrefsFile";
	SharedPreferences settings =null;	
	
	/**
	 * The worker thread in getPrediction assigns this list and the object below. messageHandler
	 * reads them only after the worker posts message 0, which happens once both assignments are
	 * done.
	 */
	List<Prediction> preList=new ArrayList<Prediction>();
	ZodiacAndLovePrediction predition=null;
	ProgressDialog progressDialog = null;
	private static final int PRO_DIALOG = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A custom title must be requested before setContentView, and setFeatureInt can only apply
		// the title layout after the content view is set. That is why the three calls come in this
		// order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);		
		setContentView(R.layout.zodiac);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		backBtn = (Button) findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		infoAndMoreBtn = (Button)findViewById(R.id.btnRight);
		infoAndMoreBtn.setVisibility(View.VISIBLE);
		infoAndMoreBtn.setText("Info & More");
		infoAndMoreBtn.setOnClickListener(this);
		txtTitle=(TextView)findViewById(R.id.titleText);
		txtTitle.setText("Zodiac Prediction");
		
		settings=getSharedPreferences(PREFS_NAME, MODE_PRIVATE); 
		// The last chosen tab is kept by name ("Daily", "Monthly", "Love"), with "Daily"
		// as the default.
		selectedTab=settings.getString("selectedTab", "Daily");	
		
		TabHost mTabHost = getTabHost();
		Intent intent = this.getIntent();
		String action=intent.getStringExtra("action");
		String prediction=intent.getStringExtra("prediction");
		
		
		// The null check comes first so equalsIgnoreCase is never called on a null action.
		if (action == null || action.equalsIgnoreCase("")||action.equalsIgnoreCase("showSign")) 
		{
			
	     Intent myIntent = new Intent(this, SignDisplayScreen.class);
	     myIntent.putExtra("prediction", prediction);
	     // Both tabs launch the same intent, so either tab shows the sign grid and forwards the
	     // same prediction mode.
	     mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("Yesterday").setContent(myIntent));
	     mTabHost.addTab(mTabHost.newTabSpec("tab4").setIndicator("Love").setContent(myIntent));
	     
			// "love" opens tab 1 with the love title. Null, "horoscope" or any other value opens
			// tab 0.
			if(prediction!=null&&!prediction.equalsIgnoreCase("horoscope")){
						
				if(prediction.equalsIgnoreCase("love")){
					txtTitle.setText("Love Predictions");
					mTabHost.setCurrentTab(1);
				}
				else{
					txtTitle.setText("Zodiac Predictions");
					mTabHost.setCurrentTab(0);
				}
			}
			else{
				txtTitle.setText("Zodiac Predictions");
				mTabHost.setCurrentTab(0);
				
			}

		}
		else if (action.equalsIgnoreCase("showPrediction"))
		{
			// A missing or non-numeric "sign" extra makes Integer.parseInt throw here, before any
			// view is bound.
			String sign=intent.getStringExtra("sign");
			
			// The fetch starts before the text views are looked up. This is fine because
			// messageHandler runs on the main thread, which reaches it only after onCreate returns
			// and the views are assigned.
			this.getPrediction(Integer.parseInt(sign));

	        textDailyPrediction = (TextView)findViewById(R.id.textDailyPrediction);
			textWeeklyPrediction = (TextView)findViewById(R.id.textWeeklyPrediction);
			textMonthlyPrediction = (TextView)findViewById(R.id.textMonthlyPrediction);
			textLovePrediction = (TextView)findViewById(R.id.textLovePrediction);
			
			mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("Yesterday").setContent(R.id.textDailyPrediction));
			mTabHost.addTab(mTabHost.newTabSpec("tab4").setIndicator("Love").setContent(R.id.textLovePrediction));
			// Only the love path and the null or "horoscope" path consult the stored tab name. Any
			// other mode simply opens tab 0.
			if(prediction!=null&&!prediction.equalsIgnoreCase("horoscope")){
				
				if(prediction.equalsIgnoreCase("love")){
					txtTitle.setText("Love Predictions");
					// Stored names map to tab indices: Daily to 0, Monthly to 2, and anything else,
					// such as Love or the older Weekly, to the Love tab at 1.
					if(selectedTab.equalsIgnoreCase("Daily")){
					mTabHost.setCurrentTab(0);
				}else if(selectedTab.equalsIgnoreCase("Monthly")){
					mTabHost.setCurrentTab(2);
				}else{
					txtTitle.setText("Love Predictions");
					mTabHost.setCurrentTab(1);
				}
				}
				else{
					mTabHost.setCurrentTab(0);
				}
			}
			else{
				txtTitle.setText("Zodiac Predictions");
				if(selectedTab.equalsIgnoreCase("Daily")){
					mTabHost.setCurrentTab(0);
				}else if(selectedTab.equalsIgnoreCase("Monthly")){
					mTabHost.setCurrentTab(2);
				}else{
					txtTitle.setText("Love Predictions");
					mTabHost.setCurrentTab(1);
				}
			}
		}
		// Maps the new tab index back to a name and title: 1 is Love, 2 is Monthly and 0 is Daily.
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
		    @Override
		    public void onTabChanged(String tabId) {
		    	
		    	SharedPreferences.Editor editor=settings.edit();
		      if(mTabHost.getCurrentTab()==1){
		    	txtTitle.setText("Love Predictions");
		    	selectedTab="Love";
		    	
		      }else{
		    	  txtTitle.setText("Zodiac Predictions");
		    	  if(mTabHost.getCurrentTab()==2){
		    		  selectedTab="Monthly";
		    	  }else if(mTabHost.getCurrentTab()==0){
		    		  selectedTab="Daily";
		    	  }
		      }
		      // Only the sign-picker instance persists the choice. Tab changes while viewing one
		      // sign's predictions update the field but are not stored. commit writes
		      // synchronously.
		      if(action != null && action.equalsIgnoreCase("showSign")){
	        	  editor.putString("selectedTab", selectedTab);
	              editor.commit();
	          }

	    }
		});




	}
	/**
     * Display the progress dialog on loading
     */
    @Override
    public Dialog onCreateDialog(int id){
        switch(id){
            case PRO_DIALOG:           
                // Cancelable, so the user can dismiss it while the fetch goes on. messageHandler
                // still fills the views when the fetch finishes.
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("Please wait while loading...");
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                return dialog;
            default:
                return null;                        
        }
    }
	    
	
	private void getPrediction(final int sign) {
       
		showDialog(PRO_DIALOG);
        
			 Thread t = new Thread() {
	             @Override
	             public void run() {
	                 try {
	                	 // The two requests run one after the other. An exception from either
	                	 // sends message 1 instead, and case 1 only shows a toast, leaving the
	                	 // text views as laid out.
	                	 predition = WSSender.sendZodiacAndLovePredictionsRequest(sign);
	                	 preList=WSSender.sendDailyPredicationRequest(sign);
	                      messageHandler.sendMessage(Message.obtain(messageHandler, 0));
	                 } catch (Exception e) {
	                     messageHandler.sendMessage(Message.obtain(messageHandler, 1));
	                 }
	             }
	         };
	         t.start();
    }
	private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        	Log.i(AppConstants.TAG, "# ZodiacPreditionScreen # ----- handleMessage() ------ ");
        	// The dialog is removed whatever the outcome, before the message is examined.
        	removeDialog(PRO_DIALOG);
            switch(msg.what) {
                // handle message code no 0
                case 0: {
                	// Only the first Prediction is shown. For three entries, count goes 0, 1, 2,
                	// and only the entry at 0 is written. A null or empty list leaves the daily
                	// view unchanged.
                	int count=0;
                	if(preList!=null && preList.size()>0){
                		for(Prediction p: preList){
                			if(count==0){
                			textDailyPrediction.setText(" Date : "+p.getDate()+" \n\n "+p.getPredictions());
                			}
                			count++;
                		}
                	}
                	

                	// The love text is set only when the combined request returned a result.
                	if(predition != null){

                		textLovePrediction.setText(predition.getLovePrediction());
                        
                    }
                	break;
                }
                // handler error(s)
                case 1:{
                	Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                    break;
                }
                default:break;
            }
        }
    };

	@SuppressWarnings("deprecation")
	private void restoreDefault() {

	}

	public void onClick(View v) {
		// Buttons are matched by identity against the two title-bar buttons set in onCreate.
		if (v == backBtn) {
			finish();
		}else if(v==infoAndMoreBtn){
			Intent infoAndMoreIntent=new Intent(this.getApplicationContext(),InfoAndMoreScreen.class);
			startActivity(infoAndMoreIntent);
			// finish removes this screen from the back stack, so going back from InfoAndMoreScreen
			// does not return here.
			finish();
			
		}
		
	}

}
