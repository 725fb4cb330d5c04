/*
 * Supplies ListView rows for a list of OurRecommentation. The list is shared by reference with the
 * caller, so add, clear and any outside change act on the same data, and the caller must call
 * notifyDataSetChanged afterward. getView inflates a new row on each call and binds the icon,
 * loaded lazily through ImageManager, plus the name, description and category.
 */
package com.ixrovik.astroswami.tryme.ui.screens.infoandmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovik.astroswami.tryme.R;
import com.ixrovik.astroswami.tryme.model.OurRecommentation;
import com.ixrovik.astroswami.tryme.util.ImageManager;

import java.util.List;

public class RecomendedAppListAdapter extends BaseAdapter {
	private Context context;
	

	/**
	 * One ImageManager is built in the constructor and serves every row's icon load.
	 */
	ImageManager imageManager = null;

	/** storage for the recommended apps */
	private List<OurRecommentation> appListValues;

	/**
	 * aValues is stored as given, so getCount and getView always reflect its current contents.
	 */
	public RecomendedAppListAdapter(Context aListContxt, List<OurRecommentation> aValues) {

		context = aListContxt;
		appListValues = aValues;
		imageManager = new ImageManager(context);
	}
	/**
	 * Changes the backing list without notifying the view; call notifyDataSetChanged afterward.
	 */
	public void add(OurRecommentation ourRecommentation) {
		appListValues.add(ourRecommentation);
	}

	public void clear() {
		appListValues.clear();
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	public int getCount() {
		return appListValues.size();
	}

	public Object getItem(int position) {
		return appListValues.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the ID, so IDs are not stable when the list changes.
		return position;
	}

	/**
	 * used to populate layout with appropriate data
	 * 
	 * @return View with layout populated
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		OurRecommentation recObj = appListValues.get(position);
		// convertView is ignored and a new row is inflated for each call; passing null as the
		// parent means the parent's layout params are not applied.
		View view = LayoutInflater.from(context).inflate(
				R.layout.recomended_app_item, null);
		ImageView imagePhoto = (ImageView) view.findViewById(R.id.imgPhoto);
		// The icon arrives asynchronously, so the row can show before its image does.
		imageManager.fetchDrawableLazy(recObj.getAppIconImagePath(), imagePhoto);
		TextView appName = (TextView) view.findViewById(R.id.appNameText);
		appName.setText(recObj.getAppName());
		TextView groupDescription = (TextView) view.findViewById(R.id.txtDescription);
		groupDescription.setText(recObj.getAppDescription());
		TextView categoryName = (TextView) view.findViewById(R.id.txtCategory);
		categoryName.setText(recObj.getAppCategory());

		return view;
	}
}
