/*
 * A dialog that inflates its layout, wires its buttons and shows itself as soon as it is
 * constructed. Each click dismisses it first and then starts an email chooser or a web page
 * through the Context passed to the constructor. Two buttons, tell-a-friend and cancel, are looked
 * up and given this listener.
 */
package com.ixrovik.astroswami.tryme.ui.screens.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.ixrovik.astroswami.tryme.R;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {
	Context context = null;
	
	Button tellYourFrdBtn,postFacebookBtn,emailThisToBtn,writeAReviewBtn,cancelBtn;
	
	public ShareDialog(Context context) {
	    super(context);
	    // Kept so activities can be started from the caller's context after the dialog is
	    // dismissed.
	    this.context = context;
		setContentView(R.layout.share_screen);
		setTitle("Info");
		setCancelable(true);
		tellYourFrdBtn = (Button) findViewById(R.id.tellYourFrdBtn);
		
		cancelBtn = (Button) findViewById(R.id.cancelBtn);
		
		tellYourFrdBtn.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
		// Creating an instance is enough to display it.
		show();
	}
	
	
	@Override
	public void onClick(View v) {
		// Dismissing before starting the next activity keeps the dialog from lingering over it.
		if(v == emailThisToBtn) {
			dismiss();
			invokeEmailApplication("","");
		} else if(v == tellYourFrdBtn) {
			dismiss();
			invokeEmailApplication("This App is amazingly nice and a must have!","App Name: AstroSwamiMax \n Platfom: Android");

		} else if(v == postFacebookBtn) {
			dismiss();
			showWebsite();
		} else if(v == writeAReviewBtn) {
			dismiss();
			showWebsite();
		} else if(v == cancelBtn) {
			dismiss();
		}
	}
	
	public void showWebsite() {
		// ACTION_VIEW on a web URI opens whichever app handles it, usually a browser.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.stargazer-site.example")));
	}
	
	private void invokeEmailApplication(String sbject, String message ) {
	       // ACTION_SEND with text/plain carries the subject and body as extras, and the chooser
	       // lets the user pick a sending app each time.
	       Intent it = new Intent(Intent.ACTION_SEND);
	       it.putExtra(Intent.EXTRA_SUBJECT, sbject );
	       it.putExtra(Intent.EXTRA_TEXT, message);
	       it.setType("text/plain");
	       context.startActivity(Intent.createChooser(it, "Choose Email Client"));
	    	
	}
}
