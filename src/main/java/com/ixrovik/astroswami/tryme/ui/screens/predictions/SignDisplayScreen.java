/*
 * Shows twelve zodiac sign images and, when one is tapped, opens ZodiacPredictionScreen for that
 * sign. ZodiacPredictionScreen uses this screen as the content of its tabs and passes in a
 * "prediction" mode string. This screen saves that string in onCreate and sends it back unchanged,
 * with action "showPrediction" and the tapped sign's number from 1 to 12. onCreate must therefore
 * run before any tap is handled.
 */
package com.ixrovik.astroswami.tryme.ui.screens.predictions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.ixrovik.astroswami.tryme.R;

public class SignDisplayScreen extends Activity{

	/**
	 * Holds the "prediction" extra from the launching intent. getStringExtra yields null when the
	 * extra is absent, and that null is forwarded as is. ZodiacPredictionScreen treats null the
	 * same as "horoscope".
	 */
	String prediction="";
	private String TAG="ASTRO";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.sign);

		
		prediction=getIntent().getStringExtra("prediction");
		
		// Each view comes from R.layout.sign. If the layout lacks one of these ids, findViewById
		// returns null and the setOnClickListener call for that sign throws.
		final ImageView ibtn_aries = (ImageView) findViewById(R.id.ibtn_aries);
		final ImageView ibtn_taurus = (ImageView) findViewById(R.id.ibtn_taurus);
		final ImageView ibtn_gemini = (ImageView) findViewById(R.id.ibtn_gemini);
		final ImageView ibtn_cancer = (ImageView) findViewById(R.id.ibtn_cancer);
		final ImageView ibtn_leo = (ImageView) findViewById(R.id.ibtn_leo);
		final ImageView ibtn_virgo = (ImageView) findViewById(R.id.ibtn_virgo);
		final ImageView ibtn_libra = (ImageView) findViewById(R.id.ibtn_libra);
		final ImageView ibtn_scorpio = (ImageView) findViewById(R.id.ibtn_scorpio);
		final ImageView ibtn_saggi = (ImageView) findViewById(R.id.ibtn_saggi);
		final ImageView ibtn_capri = (ImageView) findViewById(R.id.ibtn_capri);
		final ImageView ibtn_aqua = (ImageView) findViewById(R.id.ibtn_aqua);
		final ImageView ibtn_pisces = (ImageView) findViewById(R.id.ibtn_pisces);
		
		
		
		
		// Only Aries is made focusable, and only its handler marks itself selected and takes focus
		// before launching. The other signs launch directly.
		ibtn_aries.setFocusable(true);
		ibtn_aries.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setSelected(true);
				ibtn_aries.requestFocus();
				// Sign numbers follow zodiac order, from Aries at 1 to Pisces at 12.
				// ZodiacPredictionScreen parses the number back and passes it to both web-service
				// requests.
				showZodiacPredictionForm(1);

			}
		});

		ibtn_taurus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(2);

			}
		});

		ibtn_gemini.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(3);

			}
		});

		ibtn_cancer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(4);

			}
		});

		ibtn_leo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(5);

			}
		});

		ibtn_virgo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(6);

			}
		});

		ibtn_libra.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(7);

			}
		});

		ibtn_scorpio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(8);

			}
		});

		ibtn_saggi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sagittarius is the only sign whose tap is logged, under the "ASTRO" tag.
				Log.i(TAG,"ibtn_saggi image button clicked");
				showZodiacPredictionForm(9);

			}
		});

		ibtn_capri.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(10);

			}
		});

		ibtn_aqua.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(11);

			}
		});

		ibtn_pisces.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showZodiacPredictionForm(12);

			}
		});

	}
	
	/**
	 * opens a new form activity for a specific zodiac sign
	 * 
	 * @param sign
	 *            - zodiac sign ID
	 */
	private void showZodiacPredictionForm(int sign) {
		Intent mIntent = new Intent(this, ZodiacPredictionScreen.class);

		mIntent.putExtra("action", "showPrediction");
		mIntent.putExtra("prediction", prediction);
		// The sign goes out as a string, for example 9 becomes "9", because the receiver reads it
		// with getStringExtra and then Integer.parseInt. An int extra would read back there as
		// null.
		mIntent.putExtra("sign", sign + "");
		startActivity(mIntent);

	}
}
