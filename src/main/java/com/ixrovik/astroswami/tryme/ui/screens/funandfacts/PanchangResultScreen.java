/*
 * Renders a PanchangResult received under the "panchang" intent extra. Its description goes into
 * descTextView, and each list entry becomes one TableRow of four black-on-white TextViews appended
 * to panchangTable. The result must be present, because getDesc and getList are called on it
 * without a check. Text size is given in pixels computed by convertDipToPixel from 15 dip, so it
 * scales with screen density. The left title-bar button finishes the activity.
 */
package com.ixrovik.astroswami.tryme.ui.screens.funandfacts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.BaseActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.Panchang;
import com.ixrovik.astroswami.tryme.model.PanchangResult;
import com.ixrovik.astroswami.tryme.util.AppConstants;

public class PanchangResultScreen extends BaseActivity implements
		View.OnClickListener {

	Button backBtn;
	String[] values = null;
	TextView descTextView = null;
	PanchangResult panchangResult = null;
	TableLayout panchangTable = null;
	/**
	 * txt1 and row are reused as scratch references: each cell and row is created fresh, filled,
	 * then handed to its parent, so the fields only point at the last ones built.
	 */
	TextView txt1 = null;
	TableRow row = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panchang_result_screen);
		backBtn = (Button) findViewById(R.id.btnLeft);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.back_button);
		backBtn.setOnClickListener(this);
		titleText.setText("Panchang Result");
		descTextView = (TextView) findViewById(R.id.descTextView);
		if (getIntent().getExtras() != null) {
			panchangResult = (PanchangResult) getIntent()
					.getSerializableExtra("panchang");
		}

		descTextView.setText(panchangResult.getDesc());
		panchangTable = (TableLayout) findViewById(R.id.panchangTable);
		// Logs the entry count under AppConstants.TAG; an empty list leaves the table with no
		// rows.
		Log.i(AppConstants.TAG, " Size ---- > "
				+ panchangResult.getList().size());
		// Each Panchang in the list makes one row of its four fields A1 to A4, in order.
		for (int i = 0; i < panchangResult.getList().size(); i++) {
			Panchang panchang = panchangResult.getList().get(i);

			row = new TableRow(getApplicationContext());
			txt1 = new TextView(getApplicationContext());
			// "&nbsp;" is deleted rather than turned into a space, for example "Tithi&nbsp;:"
			// becomes "Tithi:". The pattern has no regex metacharacters, so replaceAll matches it
			// literally.
			txt1.setText(panchang.getA1().replaceAll("&nbsp;", ""));
			// Passing pixels with COMPLEX_UNIT_PX makes the size 15 dip, so it does not follow the
			// user's font-size setting as sp would.
			txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
			txt1.setTextColor(Color.BLACK);
			// setMaxHeight is in pixels, so each cell is capped at 100 px regardless of screen
			// density.
			txt1.setMaxHeight(100);
			txt1.setBackgroundColor(Color.WHITE);
			row.addView(txt1);

			txt1 = new TextView(getApplicationContext());
			txt1.setText(panchang.getA2().replaceAll("&nbsp;", ""));
			txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
			txt1.setTextColor(Color.BLACK);
			txt1.setMaxHeight(100);
			txt1.setBackgroundColor(Color.WHITE);
			row.addView(txt1);

			txt1 = new TextView(getApplicationContext());
			txt1.setText(panchang.getA3().replaceAll("&nbsp;", ""));
			txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
			txt1.setTextColor(Color.BLACK);
			txt1.setMaxHeight(100);
			txt1.setBackgroundColor(Color.WHITE);
			row.addView(txt1);

			txt1 = new TextView(getApplicationContext());
			txt1.setText(panchang.getA4().replaceAll("&nbsp;", ""));
			txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDipToPixel(15, getApplicationContext()));
			txt1.setTextColor(Color.BLACK);
			txt1.setMaxHeight(100);
			txt1.setBackgroundColor(Color.WHITE);
			row.addView(txt1);

			panchangTable.addView(row);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backBtn) {
			finish();
		}
	}

	/**
	 * applyDimension with COMPLEX_UNIT_DIP multiplies by the display density. On a screen of
	 * density 2.0, 15 dip gives 30.0 px; on density 1.5 it gives 22.5 px.
	 */
	public static float convertDipToPixel(int dip, Context context) {
		Resources r = context.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				r.getDisplayMetrics());
		return px;
	}
}
