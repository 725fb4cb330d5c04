/*
 * Displays the text passed in the "result" extra by NameHarmonizerScreen, with the left title-bar
 * button as Back and the right one hidden.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;

public class NameHarmonizerResultScreen extends BaseActivity implements View.OnClickListener{
	
	Button backButton;
	TextView descTextView;
	String descStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name_harmonizer_result_screen);
		titleText.setText("Hor Result");
		
		// Without extras, descStr keeps its null default when it is passed to setText below.
		if (getIntent().getExtras() != null) {
			descStr = getIntent().getStringExtra("result");
		} 
		backButton = (Button) findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		
		Button btnRight =(Button)findViewById(R.id.btnRight);
		btnRight.setVisibility(View.INVISIBLE);
		
		descTextView = (TextView) findViewById(R.id.descTextView);
		descTextView.setText(descStr);
	}
	
	@Override
	public void onClick(View v) {
		// Back only finishes this activity, returning to the form that launched it.
		if(v == backButton){
			finish();
		}
	}
}
