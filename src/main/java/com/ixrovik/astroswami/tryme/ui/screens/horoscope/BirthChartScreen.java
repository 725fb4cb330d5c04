/*
 * Fetches planetary positions for the selected profile and renders them as rows of a table.
 * onCreate calls getPlanetaryPosition, which shows a progress dialog and calls the web service on
 * a worker thread. The worker replaces list and posts a message to messageHandler, which removes
 * the dialog. On success the handler builds one nine-cell TableRow per entry from index 2 onward.
 * When there are no such entries, or the call failed, it shows a toast instead. Each cell's text
 * size is 15 dip converted to pixels by convertDipToPixel.
 */
package com.ixrovik.astroswami.tryme.ui.screens.horoscope;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.ConparisonChart;
import com.ixrovik.astroswami.tryme.util.AppConstants;
import com.ixrovik.astroswami.tryme.util.DataUtil;
import com.ixrovik.astroswami.tryme.ws.WSSender;

import java.util.ArrayList;
import java.util.List;

public class BirthChartScreen extends Activity {

	
	String[] str = new String[100];
	TableLayout birthChartTable = null;
	/**
	 * Starts empty so list.size() is always defined. The worker swaps in the service's list before
	 * posting message 0, the only message that reads it.
	 */
	List<ConparisonChart> list = new ArrayList<ConparisonChart>();
	/**
	 * Passed to showDialog when loading starts and to removeDialog when any result message
	 * arrives.
	 */
	private static final int PRO_DIALOG = 0;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birth_chart);
        
        birthChartTable=(TableLayout) findViewById(R.id.birthChartTable);  
        // Loading starts as soon as the layout is set, so birthChartTable must be found first
        // because the handler adds rows to it.
        getPlanetaryPosition();
    }
    
    private void getPlanetaryPosition(){
		
		showDialog(PRO_DIALOG);
    	new Thread() {
	        	public void run() {
	        	try {
	        		
	        		// DataUtil.selectedProfile is read when the worker runs, so it has to be set
	        		// before this screen is created.
	        		list= WSSender.sendPlanetaryPositionRequest(DataUtil.selectedProfile);
	        		// If the service returns null, list.size() throws here and the catch posts
	        		// message 2 instead of 0.
	        		Log.i(AppConstants.TAG, " PlanetartPosition -- listsize ----- > " + list.size());
	        		messageHandler.sendMessage(Message.obtain(messageHandler, 0));
	        	} catch(Exception e) {
	        		e.printStackTrace();
	        		// Message 2 covers any exception, whether from the request or from logging its
	        		// result, and shows the connect-failure text.
	        		messageHandler.sendMessage(Message.obtain(messageHandler, 2));
	        	}
	        	}
	        	}.start();
	}
    
    @Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
			switch(id) {
			// Only PRO_DIALOG builds a dialog. Any other id returns null.
			case PRO_DIALOG:
			dialog = new ProgressDialog(BirthChartScreen.this);
			((ProgressDialog)dialog).setMessage("Please wait while loading..");
			((ProgressDialog)dialog).setIndeterminate(true);
			((ProgressDialog)dialog).setCancelable(true);
			}
			return dialog;
		}
    
    // the message handler takes care of all the callbacks and places response on UI Thread
	private Handler messageHandler = new Handler() {
	@Override
	public void handleMessage(Message message) {
	// Removed before the switch so that every message, success or error, clears the progress
	// dialog.
	removeDialog(PRO_DIALOG);
	switch(message.what) {
	case 0:
		
		// The first two entries are never drawn. A list of three gives one row, and a list of two
		// or fewer gives the city toast instead of a table.
		if(list.size()> 2){
		
			for(int i=2;i<list.size();i++){
				// Each entry becomes one TableRow, appended after whatever rows the table already
				// holds.
				TableRow tableRow = new TableRow(getApplicationContext());
				ConparisonChart conparisonChart = list.get(i);
				
				TextView newTxt1 = new TextView(getApplicationContext());
				// Each row has nine cells, A1 to A9, with every "&nbsp;" stripped from the text.
				newTxt1.setText(conparisonChart.getA1().replaceAll("&nbsp;", ""));
				// The dip value is converted first and passed as COMPLEX_UNIT_PX so setTextSize
				// does not scale it a second time. The same steps repeat for all nine cells.
				newTxt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt1.setTextColor(Color.BLACK);
				// Each cell is capped at 100 pixels tall and shows black text on white. Cells are
				// added in A1 to A9 order, which fixes the column order.
				newTxt1.setMaxHeight(100);
				newTxt1.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt1);
				
				TextView newTxt = new TextView(getApplicationContext());
				newTxt.setText(conparisonChart.getA2().replaceAll("&nbsp;", ""));
				newTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt.setTextColor(Color.BLACK);
				newTxt.setMaxHeight(100);
				newTxt.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt);
				
				TextView newTxt2 = new TextView(getApplicationContext());
				newTxt2.setText(conparisonChart.getA3().replaceAll("&nbsp;", ""));
				newTxt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt2.setTextColor(Color.BLACK);
				newTxt2.setMaxHeight(100);
				newTxt2.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt2);
				
				TextView newTxt3 = new TextView(getApplicationContext());
				newTxt3.setText(conparisonChart.getA4().replaceAll("&nbsp;", ""));
				newTxt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt3.setTextColor(Color.BLACK);
				newTxt3.setMaxHeight(100);
				newTxt3.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt3);
				
				TextView newTxt4 = new TextView(getApplicationContext());
				newTxt4.setText(conparisonChart.getA5().replaceAll("&nbsp;", ""));
				newTxt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt4.setTextColor(Color.BLACK);
				newTxt4.setMaxHeight(100);
				newTxt4.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt4);
				
				TextView newTxt5 = new TextView(getApplicationContext());
				newTxt5.setText(conparisonChart.getA6().replaceAll("&nbsp;", ""));
				newTxt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt5.setTextColor(Color.BLACK);
				newTxt5.setMaxHeight(100);
				newTxt5.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt5);
				
				TextView newTxt6 = new TextView(getApplicationContext());
				newTxt6.setText(conparisonChart.getA7().replaceAll("&nbsp;", ""));
				newTxt6.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt6.setTextColor(Color.BLACK);
				newTxt6.setMaxHeight(100);
				newTxt6.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt6);
				
				TextView newTxt7 = new TextView(getApplicationContext());
				newTxt7.setText(conparisonChart.getA8().replaceAll("&nbsp;", ""));
				newTxt7.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt7.setTextColor(Color.BLACK);
				newTxt7.setMaxHeight(100);
				newTxt7.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt7);
				
				TextView newTxt8 = new TextView(getApplicationContext());
				newTxt8.setText(conparisonChart.getA9().replaceAll("&nbsp;", ""));
				newTxt8.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
				newTxt8.setTextColor(Color.BLACK);
				newTxt8.setMaxHeight(100);
				newTxt8.setBackgroundColor(Color.WHITE);
				tableRow.addView(newTxt8);
				
				birthChartTable.addView(tableRow);
			}
		}else{
			Toast.makeText(getApplicationContext(), "Sorry, it appears your city may not be currently available in our database, please correct the city name if you have mis-typed or send an email to info@service.example with the City Name, so that we can add your city to our list of 200,000+ cities. It takes usually 48 hours to complete the request. Thank you!" , Toast.LENGTH_SHORT).show();
		}
		break;
	case 1:
		Toast.makeText(getApplicationContext(), "Error while sending feedback, please retry!", Toast.LENGTH_SHORT).show();
		break;
	case 2:
		Toast.makeText(getApplicationContext(),AppConstants.CONNECT_FAILURE, Toast.LENGTH_SHORT).show();
		break;
	}
	}
	};
	
	/**
	 * Multiplies dip by the display density. 15 dip at density 1.5 gives 22.5 px. The callers pass
	 * this number to setTextSize as pixels.
	 */
	public static float convertDipToPixel(int dip, Context context){
	    Resources resources = context.getResources();
	    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
	    return px;
	}
	
}
