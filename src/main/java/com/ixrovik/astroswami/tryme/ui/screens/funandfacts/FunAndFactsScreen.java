/*
 * Serves as a menu screen. onCreate inflates the layout, looks up the zodiac-finder,
 * name-harmonizer and right-hand title-bar buttons, and registers this activity as their click
 * listener. onClick compares the clicked view by reference against the button fields and starts
 * the matching screen with an explicit intent. The right-hand button opens InfoAndMoreScreen and
 * also finishes this activity, so Back from there does not return here. The other target screens
 * stay stacked on top of this one.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;

public class FunAndFactsScreen extends BaseActivity implements
		View.OnClickListener {

	Button loveQuotesBtn, nameHarmonizerBtn, zodiacSignFinderBtn, funLoveCalBtn,panchangBtn;
	Button  infoMore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_and_facts_screen);
		titleText.setText("Fun & Facts");
		zodiacSignFinderBtn = (Button) findViewById(R.id.zodiac_signfinder_btn);
		 nameHarmonizerBtn = (Button) findViewById(R.id.name_harmonizer_btn);
		// The shared right-hand title-bar button is reused here as the Info & More link.
		infoMore = (Button) findViewById(R.id.btnRight);
		infoMore.setVisibility(View.VISIBLE);
		infoMore.setText("Info & More");
		infoMore.setOnClickListener(this);
		zodiacSignFinderBtn.setOnClickListener(this);
		nameHarmonizerBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == loveQuotesBtn) {
			Intent i = new Intent(getApplicationContext(),
					LoveQuotesScreen.class);
			startActivity(i);

		} else if (v == nameHarmonizerBtn) {

			Intent i = new Intent(getApplicationContext(),
					NameHarmonizerScreen.class);
			startActivity(i);

		} else if (v == zodiacSignFinderBtn) {

			Intent i = new Intent(getApplicationContext(),
					ZodiacSignFinderScreen.class);
			startActivity(i);
		} else if (v != funLoveCalBtn) {
			if(v == infoMore){
				Intent i = new Intent(getApplicationContext(),
						InfoAndMoreScreen.class);
				startActivity(i);
				finish();

			} else if(v == panchangBtn){
				Intent i = new Intent(getApplicationContext(),
						PanchangScreen.class);
				startActivity(i);
			}
		}
	}
}
