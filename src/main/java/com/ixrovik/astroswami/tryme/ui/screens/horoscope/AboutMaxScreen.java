/*
 * Shows a fixed description of the MAX edition's features and offers two actions. The back button
 * finishes the activity, and the get-now button opens the MAX app's store listing. The text is set
 * once in onCreate and nothing else changes it.
 */
package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;

public class AboutMaxScreen extends BaseActivity implements View.OnClickListener{

	Button backBtn,getMaxNow;
	TextView conTextView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.max_screen);
		
		// titleText is not declared here; it is inherited from BaseActivity.
		titleText.setText("AstroSwamiMAX");

		backBtn = (Button)findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		getMaxNow = (Button)this.findViewById(R.id.get_max_now);
		getMaxNow.setOnClickListener(this);
		
		conTextView = (TextView)findViewById(R.id.contentText);
		conTextView.setText("If you liked what AstroSwami PRO has to offer, you will " +
				"surely like what AstroSwami MAX has to offer. In addition to all the PRO features, " +
				"MAX offers lot more features.\n\n" +
				"\u2022 Lifetime Predictions\n" +
				"\na. Planetary - Gives you deep insight into your character and influence of planets on you.\n" +
				"b. Period Analysis - Gives you lifetime analysis of your various periods and their impacts\n" +
				"c. Sade Satti - Also known as Saturn transit, provides you with deep insight into your Saturn " +
				"cycles and period of impact\n\n" +
				
				"\u2022 Yearly Predictions (For Past Years, Current Year and Future Years upto 2040!!)\n" +
				"\na. P-Muntha - Prediction based on the Muntha\n" +
				"b. P-Varshphal - Prediction for the year\n" +
				"c. R-Lal Kitab - Remedy based on the Lal Kitab for the year\n\n" +
				
				"\u2022 Lifetime Remedies\n" +
				"\na. Sade Satti - Remedies that might be of help for you when you are during the Saturn transit cycle\n" +
				"b. Gem Remedies - It is also advised to consult our experts before you go for Gem purchase but " +
				"this is a guiding path for you in terms of what Gem might be the best for you\n" +
				"c. AstroSwami - Remedies based on what AstroSwami thinks might be the potential problems you " +
				"might face and their potential solutions that are very easy\n\n" +
				
				"\u2022 Zodiac Sign Finder - Helps you find your birth Zodiac based on the birth date in case you don't know your Zodiac\n\n" +
				"\u2022 Name Harmonizer - Helps you harmonize your name based on the birth date\n\n" +
				"\u2022 Love Quotes - Fun Love Quotes\n\n" +
				"\u2022 Zodiac Predictions - Daily predictions shown as:\n" +
				"\na. Yesterday\n" +
				"b. Today\n" +
				"c. Tomorrow\n\n" +
				"\u2022 Tarot - Your Daily Tarot Cards\n\n" +
				"\u2022 Panchang - Daily Panchang for the city you leave in and more! \n"
				);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		// One listener serves both buttons, so the clicked view is matched by identity.
		if(v == backBtn){
			finish();
		}else if(v == getMaxNow){
			// ACTION_VIEW with a market: URI is routed to whichever installed app handles that
			// scheme. If none does, startActivity throws ActivityNotFoundException, which this
			// method does not catch.
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.ixrovik.astroswami.max")));
		}
		
	}
}
