/*
 * Hosts three tabs for a personalized profile. About Me and Numerology show text from a
 * Personalized object read from the launching intent, and Birth Chart embeds BirthChartScreen as a
 * tab activity. The screen extends TabActivity rather than BaseActivity, so it sets up its own
 * custom title bar. One listener handles the back and Info & More buttons on that bar.
 */
package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.Personalized;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;

public class AstroMeScreen extends TabActivity implements View.OnClickListener  {

	TextView txtTitle;
	Button backBtn, infoAndMoreBtn;
	TextView textTab1;
	TextView textTab2;
	TextView textTab3;
	
	Personalized personalized = new Personalized();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView. The title layout
		// applied just after supplies the btnLeft, btnRight and titleText views looked up below.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.horoscope);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title);
		
		   backBtn = (Button)this.findViewById(R.id.btnLeft);
		   backBtn.setVisibility(View.VISIBLE);
		   backBtn.setBackgroundResource(R.drawable.back_button);
		   backBtn.setOnClickListener(this);
		   
		   infoAndMoreBtn = (Button)this.findViewById(R.id.btnRight);
		   infoAndMoreBtn.setVisibility(View.VISIBLE);
		   infoAndMoreBtn.setText("Info & More");
		   infoAndMoreBtn.setOnClickListener(this);
		   
		   // Without extras, the default empty Personalized created with the field stays in place.
		   if(this.getIntent().getExtras()!= null)
			personalized =(Personalized)this.getIntent().getSerializableExtra("Personalized");
		   
		   txtTitle = (TextView)this.findViewById(R.id.titleText);
		   txtTitle.setText("Astro ME");
		   
		   TabHost tabs = getTabHost();
		   textTab1 = (TextView)findViewById(R.id.textTab1);
		   textTab2 = (TextView)findViewById(R.id.textTab2);
		   textTab3 = (TextView)findViewById(R.id.textTab3);
		   
		   textTab1.setText(personalized.getAboutMe());
		   textTab3.setText(personalized.getNumerology());
		   
		   
		   Intent birthChart = new Intent(this,BirthChartScreen.class);
		   
		   // Tabs one and three reuse TextViews already in the layout by id. Tab two is an Intent,
		   // so BirthChartScreen runs as its own activity inside the tab.
		   tabs.addTab(tabs.newTabSpec("tab1").setIndicator("About Me").setContent(R.id.textTab1));
	       tabs.addTab(tabs.newTabSpec("tab2").setIndicator("Birth Chart").setContent(birthChart));
	       tabs.addTab(tabs.newTabSpec("tab3").setIndicator("Numerology").setContent(R.id.textTab3));
		
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		if(v == backBtn){
			finish();
		}else if(v == infoAndMoreBtn){
			startActivity(new Intent(this.getApplicationContext(),InfoAndMoreScreen.class));
		}
		
	}
	
}
