/*
 * A menu screen with five buttons. The recommended-apps and feedback buttons open the two screens
 * of this package, while the contact-expert, help and about-us buttons all open the same website
 * through an ACTION_VIEW intent.
 */
package com.ixrovik.astroswami.tryme.ui.screens.infoandmore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;

public class InfoAndMoreScreen extends BaseActivity implements View.OnClickListener {
	Button recAppBtn;
	Button AboutUSBtn;
	Button feedbackBtn;
	Button contactExpertBtn;
	Button helpBtn;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_and_more_screen);
		// titleText is not declared here; it comes from BaseActivity.
		titleText.setText("Info & More");
		recAppBtn = (Button) findViewById(R.id.recAppBtn);
		AboutUSBtn = (Button) findViewById(R.id.AboutUSBtn);
		feedbackBtn = (Button) findViewById(R.id.feedbackBtn);
		contactExpertBtn = (Button) findViewById(R.id.contactExpertBtn);
		helpBtn = (Button) findViewById(R.id.helpBtn);
		recAppBtn.setOnClickListener(this);
		AboutUSBtn.setOnClickListener(this);
		feedbackBtn.setOnClickListener(this);
		helpBtn.setOnClickListener(this);
		contactExpertBtn.setOnClickListener(this);
	}

	/**
	 * Each branch compares the view by identity with a button found in onCreate. Three of the
	 * buttons share showWebsite, so they open the same page.
	 */
	public void onClick(View v) {
		if (v == recAppBtn) {
			Intent intent = new Intent(getApplicationContext(),
					RecommendedAppsScreen.class);
			startActivity(intent);
		} else if (v == feedbackBtn) {
			Intent intent = new Intent(getApplicationContext(),
					FeedbackScreen.class);
			startActivity(intent);
		} else if (v == contactExpertBtn) {
			showWebsite();
		} else if (v == helpBtn) {
			showWebsite();
		} else if (v == AboutUSBtn) {
			showWebsite();
		}

	}

	/**
	 * Hands the URL to whichever installed activity handles ACTION_VIEW for it, normally a
	 * browser; startActivity throws ActivityNotFoundException if none does.
	 */
	public void showWebsite() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.vendor-site.example"));
		startActivity(intent);
	}

}
