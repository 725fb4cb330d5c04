/*
 * Lists recommended apps fetched from a web service and keeps them across configuration changes.
 * onCreate binds the adapter to recAppList. It then either appends a retained list passed from the
 * previous instance or calls getRecomenedApps, which shows the progress dialog and starts a worker
 * thread. The worker replaces recAppList with the service's result and posts code 0, or code 1 on
 * an exception. messageHandler then removes the dialog and either copies the results into the
 * adapter or shows a toast.
 */
package com.ixrovik.astroswami.tryme.ui.screens.infoandmore;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.BaseListActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.OurRecommentation;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import java.util.ArrayList;
import java.util.List;

public class RecommendedAppsScreen extends BaseListActivity implements
		View.OnClickListener {
	private static final int PRO_DIALOG = 0;
	Button backButton;
	/**
	 * This first list is the one given to the adapter; a fetch later points the field at a
	 * different list.
	 */
	List<OurRecommentation> recAppList = new ArrayList<OurRecommentation>();
	List<OurRecommentation> tempList = null;
	RecomendedAppListAdapter adapter = null;
	ListView lv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grouplist);
		titleText.setText("Rec Apps");
		// infoAndMoreBtn comes from BaseListActivity and is hidden on this screen.
		infoAndMoreBtn.setVisibility(View.INVISIBLE);
		backButton = (Button) findViewById(R.id.btnLeft);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_button);
		backButton.setOnClickListener(this);
		adapter = new RecomendedAppListAdapter(getApplicationContext(),
				recAppList);
		lv = getListView();
		lv.setAdapter(adapter);

		// get data
		tempList = (List<OurRecommentation>) getLastNonConfigurationInstance();

		// A null or empty retained value triggers a fetch. The list is empty, for example, when
		// the screen was rotated before a fetch finished.
		if (tempList == null || tempList.isEmpty()) {
			// nothing retained, fetch recommended apps
			getRecomenedApps();
		} else {
			// restore list
			for (int i = 0; i < tempList.size(); i++) {
				// Items go into recAppList, which the adapter already holds, so rows appear
				// without a fetch.
				recAppList.add(tempList.get(i));
			}
		}

	}

	public Object onRetainNonConfigurationInstance() {
		List<OurRecommentation> data = collectMyLoadedData();
		return data;
	}

	/**
	 * Copies recAppList item by item into a new list, which also replaces tempList.
	 */
	private List<OurRecommentation> collectMyLoadedData() {
		// collect data
		tempList = new ArrayList<OurRecommentation>();
		for (int i = 0; i < recAppList.size(); i++) {
			tempList.add(recAppList.get(i));
		}
		return tempList;

	}
	private void getRecomenedApps() {
		showDialog(PRO_DIALOG);
		Thread t = new Thread() {
			public void run() {
				try {
					// The service result may be null; the handler checks for that before using it.
					recAppList = WSSender.sendOurRecommendationsRequest();
					messageHandler.sendMessage(Message.obtain(messageHandler, 0));
				} catch (Exception e) {
					messageHandler.sendMessage(Message.obtain(messageHandler, 1));
				}
			}
		};
		t.start();
	}
	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case PRO_DIALOG:
			dialog = new ProgressDialog(this);
			ProgressDialog dialog1 = (ProgressDialog) dialog;
			dialog1.setMessage("Please wait while loading...");
			dialog1.setIndeterminate(true);
			dialog1.setCancelable(true);
		}
		return dialog;
	}

	private Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is removed before any outcome is handled.
			removeDialog(PRO_DIALOG);
			switch (msg.what) {
			case 0:
				if (recAppList != null) {
					if (recAppList.size() > 0) {
						// first clear all
						adapter.clear();
						adapter.notifyDataSetChanged();
						lv.setAdapter(adapter);
						for (int i = 0; i < recAppList.size(); i++) {
							adapter.add(recAppList.get(i));
						}
						adapter.notifyDataSetChanged();

					} else {
						// An empty result shows this toast; a null result shows nothing.
						Toast.makeText(getApplicationContext(),
								"No Recomended Applications Found!",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;

			case 1:
				Toast.makeText(getApplicationContext(),
						"Error while sending feedback. Please try again!",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * Only the back button is handled; it closes the screen.
	 */
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}

	}
}
