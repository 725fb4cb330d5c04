package com.ixrovik.astroswami.tryme.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrovik.astroswami.tryme.BaseListActivity;
import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.config.AstroSwamiTryMeContextProvider;
import com.ixrovik.astroswami.tryme.ui.screens.funandfacts.FunAndFactsScreen;
import com.ixrovik.astroswami.tryme.ui.screens.horoscope.HoroscopeScreen;
import com.ixrovik.astroswami.tryme.ui.screens.infoandmore.InfoAndMoreScreen;
import com.ixrovik.astroswami.tryme.ui.screens.predictions.ZodiacPredictionScreen;
import com.ixrovik.astroswami.tryme.ui.screens.profiles.ProfilesScreen;
import com.ixrovik.astroswami.tryme.ui.screens.share.ShareDialog;

/**
 * The launcher: a list of the app's sections. Each section is started as a screen of its own,
 * because those screens use the custom title and so cannot be tabs.
 */
public class NavigationScreen extends BaseListActivity {

	static final String[] SECTIONS = { "Profiles", "Horoscope", "Zodiac Predictions",
			"Fun & Facts", "Info & More", "Tell a Friend" };

	/** The screen of each section but the last, which is the share dialog. */
	static final Class<?>[] SCREENS = { ProfilesScreen.class, HoroscopeScreen.class,
			ZodiacPredictionScreen.class, FunAndFactsScreen.class, InfoAndMoreScreen.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ProfileManager reads this resolver, so it is set before any screen can use it.
		AstroSwamiTryMeContextProvider.contentResolver = getContentResolver();
		titleText.setText(R.string.app_name);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				SECTIONS));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (position < SCREENS.length) {
			startActivity(new Intent(this, SCREENS[position]));
		} else {
			// The dialog shows itself from its constructor.
			new ShareDialog(this);
		}
	}
}
