package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;

/**
 * Shows three text tabs filled from the Personalized passed in by HoroscopeScreen.
 */
public class YearlyPredAndRemediesScreen extends TabActivity implements OnClickListener{
	TextView textTab1;
	TextView textTab2;
	TextView textTab3;
	Button infoAndMoreBtn;
	Button backBtn;
	TextView txtTitle = null;
	
	Personalized personalized = new Personalized();
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or the framework throws.
        // setFeatureInt then applies the custom title layout.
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
		
		
		txtTitle = (TextView)this.findViewById(R.id.titleText);
		txtTitle.setText("Yry Pred & Remedies");
		
		// With no extras at all, the empty instance from the field initializer is kept.
		if (getIntent().getExtras() != null) {
			personalized = (Personalized)getIntent().getSerializableExtra("Personalized");
		}
		
        /** TabHost will have Tabs */
        TabHost tabHost = this.getTabHost();
        
        textTab1 = (TextView)this.findViewById(R.id.textTab1);
        textTab2 = (TextView)this.findViewById(R.id.textTab2);
        textTab3 = (TextView)this.findViewById(R.id.textTab3);
        
        // These views come from the horoscope layout and are reused as tab content through their
        // ids below.
        textTab1.setText(personalized.getTMunta());
        textTab2.setText(personalized.getPVarsphal());
        textTab3.setText(personalized.getRLalKitab());
        /** TabSpec used to create a new tab. 
         * By using TabSpec only we can able to setContent to the tab. 
         * By using TabSpec setIndicator() we can set name to tab. */
        
        TabSpec firstTabSpec = tabHost.newTabSpec("tab1");
        // Tab tags must be unique within this TabHost.
        TabSpec secondTabSpec = tabHost.newTabSpec("tab2");
        TabSpec thirdTabSpec = tabHost.newTabSpec("tab3");
        
        /** TabSpec setIndicator() is used to set name for the tab. */
        /** TabSpec setContent() is used to set content for a particular tab. */
        firstTabSpec.setIndicator("P-Muntha").setContent(R.id.textTab1);
        secondTabSpec.setIndicator("P-VarshPhal").setContent(R.id.textTab2);
        thirdTabSpec.setIndicator("R-Lal Kitab").setContent(R.id.textTab3);
        
        /** Add tabSpec to the TabHost to display. */
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);
        tabHost.addTab(thirdTabSpec);
    }
    
	@Override
	public void onClick(View v) {
		// Finishing returns to the screen that started this one.
		if(v == backBtn){
			this.finish();
		}else if(v == infoAndMoreBtn){
			Intent i = new Intent(getApplicationContext(),InfoAndMoreScreen.class);
			startActivity(i);
		}
	}
}
