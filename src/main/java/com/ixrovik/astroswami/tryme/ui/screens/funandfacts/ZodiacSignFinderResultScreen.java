/*
 * Shows the zodiac sign result handed over by the finder screen in the "result" string array. The
 * first element heads the screen and picks the sign image. The elements up to the second-last are
 * joined, each followed by a blank line, into the details text. The back button just finishes the
 * activity.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.util.ImageUtil;

public class ZodiacSignFinderResultScreen extends BaseActivity implements View.OnClickListener{
		
	TextView signTextView;
	TextView detailsTextView;
	Button backButton;
	ImageView signImageView;
	String[] descStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zodiac_sign_finder_result_screen);
		
		titleText.setText("Zodiac Finder Result");
		
		backButton = (Button)this.findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		
		// Without a bundle on the intent, descStr stays null and the views below keep their layout
		// defaults.
		if(this.getIntent().getExtras()!= null){
			descStr = this.getIntent().getStringArrayExtra("result");
		}
		signTextView = (TextView)findViewById(R.id.signTextView);
		detailsTextView = (TextView)findViewById(R.id.detailsTextView);
		signImageView = (ImageView) findViewById(R.id.signImageView);
		
		if(descStr != null){
			if(descStr.length > 0){
				// Only a first element containing a colon is used. The text after the first colon,
				// trimmed, names the sign for the image lookup, so "Sign: Leo" gives "Leo".
				if(descStr[0].indexOf(":") > -1){
					String[] str = descStr[0].split(":");
					signImageView.setBackgroundResource(ImageUtil.getSignImage(str[1].trim()));
					signTextView.setText(descStr[0]);
					StringBuffer sb = new StringBuffer();
					for(int j=0; j < descStr.length -1; j++){
						sb.append(descStr[j] + "\n\n");
					}
					detailsTextView.setText(sb.toString());
				}
			}
		}
		
		
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		if(v == backButton){
			finish();
		}		
	}
	

}
