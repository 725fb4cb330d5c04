/*
 * Sets up a screen whose window uses a custom title bar from the custom_title layout over the main
 * layout, hiding both title buttons and clearing the title so subclasses start from a blank bar.
 */
package com.ixrovik.astroswami.tryme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class BaseActivity extends Activity {

	protected Button infoAndMoreBtn;
	protected TextView titleText;
	Button leftButton;
	Button rightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.main);
		 getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		 
		 // Set up the custom title
		 ((Button)findViewById(R.id.btnLeft)).setVisibility(View.INVISIBLE);
		 
		 
		 infoAndMoreBtn = (Button) findViewById(R.id.btnRight);
		 infoAndMoreBtn.setVisibility(View.INVISIBLE);
		 
		 titleText = (TextView)findViewById(R.id.titleText);
		 titleText.setText("");
		
	}
	
}
