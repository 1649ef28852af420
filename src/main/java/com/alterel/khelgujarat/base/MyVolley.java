package com.alterel.khelgujarat.base;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Holds the shared Volley request queue and image loader.
 * 
 */
public class MyVolley {
	/** The mrequest queue. */
	private static RequestQueue mRequestQueue;
	/** The mimage loader. */
	private static ImageLoader mImageLoader;

	/**
	 * Instantiates a new my volley.
	 */
	private MyVolley() {
	}

	/**
	 * Initialises the request queue and the image loader.
	 * 
	 * @param context
	 *            the context
	 */
	public static void init(Context context) {
		mRequestQueue = Volley.newRequestQueue(context);
		int memClass = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		// Use 1/8th of the available memory for this memory cache.
		int cacheSize = 1024 * 1024 * memClass / 8;
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				cacheSize));
	}

	/**
	 * Gets the request queue.
	 * 
	 * @return the request queue
	 */
	public static RequestQueue getRequestQueue() {
		if (mRequestQueue != null) {
			return mRequestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}

	/**
	 * Gets the image loader.
	 * 
	 * @return the image loader
	 */
	public static ImageLoader getImageLoader() {
		if (mImageLoader != null) {
			return mImageLoader;
		} else {
			throw new IllegalStateException("ImageLoader not initialized");
		}
	}

}
