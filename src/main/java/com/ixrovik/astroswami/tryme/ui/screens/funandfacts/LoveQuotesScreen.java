/*
 * Shows one quote fetched from a web service, with a Back button and a button that fetches
 * another. getQuotes opens an indeterminate progress dialog and runs
 * WSSender.sendFortuneCookieRequest on a new thread. That thread stores the text in the quote
 * field and posts message 0 on success, or 1 on any exception, to messageHandler. The handler runs
 * on the UI thread, closes the dialog and either shows the stored quote or a toast. A fetch starts
 * from onCreate and again on each button press.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.ws.WSSender;

public class LoveQuotesScreen extends BaseActivity implements View.OnClickListener {
	Button backButton, getQuotesBtn;
	/**
	 * Id passed to showDialog and removeDialog; onCreateDialog builds the progress dialog for it.
	 */
	private static final int PRO_DIALOG = 0;
	TextView loveQuoteText;
	
	String quote="ramesh";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.love_quotes_screen);
		titleText.setText("Love Quotes");
		infoAndMoreBtn.setVisibility(View.INVISIBLE);
		backButton = (Button) findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		getQuotesBtn = (Button) findViewById(R.id.btn);
		getQuotesBtn.setOnClickListener(this);
		loveQuoteText = (TextView) findViewById(R.id.loveQuoteText);
		// Shows the field's initial text until the first request finishes; on failure that text
		// stays.
		loveQuoteText.setText(quote);
		getQuotes();
	}

	
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case PRO_DIALOG:
			ProgressDialog proDialog = new ProgressDialog(this);
			proDialog.setMessage("Please wait while loading...");
			proDialog.setIndeterminate(true);
			proDialog.setCancelable(true);
			dialog = proDialog;
			break;
		}
		return dialog;
	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// removeDialog also discards the cached dialog, so the next showDialog builds a fresh
			// one through onCreateDialog.
			removeDialog(PRO_DIALOG);

			switch (msg.what) {
			case 0:
				loveQuoteText.setText(quote);
				break;
			case 1:
				Toast.makeText(getApplicationContext(),
						"Error while sending feedback. Please try again!",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void getQuotes() {
		showDialog(PRO_DIALOG);
		new Thread() {
			public void run() {

				try {
					quote = WSSender.sendFortuneCookieRequest();
					messageHandler.sendMessage(Message.obtain(messageHandler, 0));
				} catch (Exception e) {
					messageHandler.sendMessage(Message.obtain(messageHandler, 1));
				}
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == getQuotesBtn) {
			getQuotes();
		}
	}
}
