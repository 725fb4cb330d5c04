/*
 * Collects an email address, a feedback type, a subject and a message, then sends them to a web
 * service on a background thread. onCreate fills the type spinner from DataUtil.feedbackType and
 * pre-fills the email from the master profile when there is one. A submit click runs validation,
 * and only when every field holds non-blank text does sendFeedback show the progress dialog and
 * start the worker. The worker reports back to messageHandler with code 0 (sent), 1 (the service
 * returned false) or 2 (an exception), and the handler removes the dialog, shows a toast and
 * closes the screen on success.
 */
package com.ixrovik.astroswami.tryme.ui.screens.infoandmore;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.db.ProfileManager;
import com.ixrovik.astroswami.tryme.model.Profile;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

public class FeedbackScreen extends BaseActivity implements View.OnClickListener {
	/**
	 * Dialog ID shared by showDialog, removeDialog and onCreateDialog.
	 */
	private static final int PRO_DIALOG = 0;
	EditText feedbackTypeText;
	EditText emailText;
	EditText subjectText;
	EditText contentText;
	Button submitButton;
	Button backBtn;
	Spinner feedbackTypeSpinner;
	ArrayAdapter<String> feedbackTypeAdaptor;

	TextView feedbackTypeTextView;
	TextView emailTextView;
	TextView subjectTextView;
	TextView messageTextView;
	Button sendBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_screen);
		titleText.setText("Feedback");
		backBtn = (Button) findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		emailText = (EditText) findViewById(R.id.email_text);
		subjectText = (EditText) findViewById(R.id.subject_text);
		contentText = (EditText) findViewById(R.id.content_text);
		feedbackTypeSpinner = (Spinner) findViewById(R.id.feedbackTypeSpinner);
		feedbackTypeAdaptor = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, DataUtil.feedbackType);
		feedbackTypeAdaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		feedbackTypeSpinner.setAdapter(feedbackTypeAdaptor);
		// The email is pre-filled only when a master profile exists; otherwise the field keeps its
		// layout default.
		Profile pro = ProfileManager.getMasterProfile();
		if (pro != null) {
			emailText.setText(pro.getEmail());
		}
	}


	/**
	 * Matches the clicked view by identity against the stored buttons, so clicks from any other
	 * view do nothing.
	 */
	public void onClick(View v) {
		if (v == backBtn) {
			finish();
		} else if (v == submitButton) {
			if (validation()) {
				sendFeedback();
			}
		}
	}

	/**
	 * Checks email, then subject, then message, and stops at the first blank one, so each attempt
	 * shows at most one toast. Because of trim, whitespace-only text counts as blank: an email of
	 * "  " gives the email toast and returns false without checking the other fields.
	 */
	private boolean validation() {
		boolean flag = true;

		// checking validation
		if (emailText.getText() == null
				|| emailText.getText().toString().trim()
						.equalsIgnoreCase("")) {
			showToast(" Email address cannot be empty!");
			flag = false;
		} else if (subjectText.getText() == null
				|| subjectText.getText().toString().trim()
						.equalsIgnoreCase("")) {
			showToast(" Subject cannot be empty! ");
			flag = false;
		} else if (contentText.getText() == null
				|| contentText.getText().toString().trim()
						.equalsIgnoreCase("")) {
			showToast(" Message connot be empty! ");
			flag = false;
		}
		return flag;
	}

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case PRO_DIALOG:
			dialog = new ProgressDialog(this);
			ProgressDialog dialog1 = (ProgressDialog) dialog;
			dialog1.setMessage("Please wait while loading..");
			dialog1.setIndeterminate(true);
			// Because the dialog can be cancelled, back dismisses it, but the worker thread keeps
			// running and its result still reaches messageHandler.
			dialog1.setCancelable(true);
		}
		return dialog;
	}

	private void sendFeedback() {
		showDialog(PRO_DIALOG);
		Thread t = new Thread() {
			public void run() {
				// The field and spinner values are read when the worker runs, not at the moment of
				// the click.
				try {
					boolean result = WSSender.sendFeedbackRequest(
							emailText.getText().toString(),
							feedbackTypeSpinner.getSelectedItem().toString(), subjectText
									.getText().toString(), contentText.getText()
									.toString());

					if (result) {
						messageHandler.sendMessage(Message.obtain(
								messageHandler, 0));
					} else {
						messageHandler.sendMessage(Message.obtain(
								messageHandler, 1));
					}
				} catch (Exception e) {
					messageHandler
							.sendMessage(Message.obtain(messageHandler, 2));
				}
			}
		};
		t.start();

	}

	/**
	 * Created with no arguments during construction on the UI thread, so messages are handled on
	 * the main looper, where touching views and finishing the activity is allowed.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			removeDialog(PRO_DIALOG);
			switch (msg.what) {
			case 0:

				Toast.makeText(getApplicationContext(),
						"Feedback has been sent!", Toast.LENGTH_SHORT).show();
				// Only a successful send closes the screen; after a failure the entered text stays
				// so the user can retry.
				finish();
				break;

			case 1:

				Toast.makeText(getApplicationContext(),
						"Error while sending feedback, please retry!",
						Toast.LENGTH_SHORT).show();
				break;

			case 2:
				Toast.makeText(getApplicationContext(),
						AppConstants.CONNECT_FAILURE, Toast.LENGTH_SHORT)
						.show();

			}
		}
	};

}
