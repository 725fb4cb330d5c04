package com.ixrovik.astroswami.tryme.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from the network off the UI thread and keeps each one by its URL, so a list row
 * that is built again shows it at once.
 */
public class ImageManager {

	private final Map<String, Drawable> drawables = new HashMap<String, Drawable>();
	private final Handler uiHandler;

	public ImageManager(Context context) {
		uiHandler = new Handler(context.getMainLooper());
	}

	/**
	 * Returns at once; the image is set into the view on the UI thread when it has loaded. A
	 * failed load leaves the view as it was.
	 */
	public void fetchDrawableLazy(final String url, final ImageView imageView) {
		Drawable cached;
		synchronized (drawables) {
			cached = drawables.get(url);
		}
		if (cached != null) {
			imageView.setImageDrawable(cached);
			return;
		}
		new Thread() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Drawable drawable;
					try {
						drawable = Drawable.createFromStream(in, url);
					} finally {
						in.close();
					}
					if (drawable == null) {
						return;
					}
					synchronized (drawables) {
						drawables.put(url, drawable);
					}
					uiHandler.post(new Runnable() {
						public void run() {
							imageView.setImageDrawable(drawable);
						}
					});
				} catch (Exception e) {
					Log.w(AppConstants.TAG, "Image not loaded: " + url, e);
				}
			}
		}.start();
	}
}
