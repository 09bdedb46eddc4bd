/*
 * Process-wide Application object that holds the state screens share: one reusable banner AdView
 * with its adLoaded flag, two category lists, a category index and selected position, and a
 * reusable Toast. onCreate starts Mobile Ads, stores a user agent in preferences, sets up the
 * Universal Image Loader and creates the toast. Screens get the banner through getAdView, which
 * either detaches the existing view from its old parent or builds and loads a new one through
 * loadAdView. destroyAdView tears the banner down and clears the flag, so the next getAdView
 * starts over. Setting a category list also saves one random entry as JSON under APP_NOTIFY_DATA,
 * and the gallery methods ask the media scanner about a single file.
 */
package com.pelvavex.photosuit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.objects.ImageData;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import androidx.multidex.MultiDex;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.util.ArrayList;

public class MyApplication extends Application {
	/**
	 * Set true only by the listener's onAdLoaded and reset by a failed load or destroyAdView;
	 * pauseAdView, resumeAdView and isAdLoading read it.
	 */
	public boolean adLoaded = false;
	/**
	 * One Toast is reused by showToast, so a new message replaces the text of the current toast
	 * instead of queueing another.
	 */
	Toast toast;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run here, before any class from a secondary dex file is loaded.
		MultiDex.install(this);
	}

	/**
	 * One banner is shared by all screens; a View can have only one parent, so it is detached
	 * before each reuse.
	 */
	public AdView adView;
	/**
	 * Removes the banner from its parent, destroys it, and clears both the reference and adLoaded,
	 * so the next getAdView builds and loads a fresh banner; exceptions are logged, not thrown.
	 */
	public void destroyAdView(Context context){
		try {
			Debug.e(logTag, "call:addDestory");
			if(adView!=null){
				try {
					if (adView.getParent() != null) {
						((ViewGroup) adView.getParent()).removeView(adView);
					}
				}catch (Exception e){
					Debug.PrintException(e);
				}

				adView.destroy();
			}


			adView=null;
			adLoaded=false;
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}
	/**
	 * An existing banner is detached so the caller can add it to a new layout; otherwise
	 * loadAdView creates one and starts its request. The returned view may still be loading, and
	 * it is null if creating the AdView threw.
	 */
	public AdView getAdView(Context context) {
		if(adView!=null){

			Debug.e(logTag, "getAdView:!null");
			try {
				if(adView.getParent()!=null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}
			}catch (Exception e){
				Debug.PrintException(e);
			}

		}else{
			Debug.e(logTag, "getAdView:null");
			loadAdView(context);
		}

		return adView;
	}

	public boolean hasAdView(){
		return adView != null;
	}
	private String logTag = this.getClass().getSimpleName();
	@Override
	public void onCreate() {
		super.onCreate();
		// Completion is only logged; nothing here waits for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Debug.e("TAG","Intilize OpenAds");
			}
		});
		Utils.changeCalLocationService(true,getApplicationContext());
		ChangeConstants.setServerUrl(getString(R.string.server_url));

		try {
			// Store the system user agent with the app version code and name appended
			String userAgentString = "("+getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode+";" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName+")";

			String uAgent = System.getProperty("http.agent")+userAgentString;


			// If the package lookup throws NameNotFoundException, User_Agent is not written on
			// this start.
			Utils.setPref(getApplicationContext(), "User_Agent",uAgent);
			Debug.e("onCreate","http.agent:"+Utils.getPref(getApplicationContext(), "User_Agent",""));
		} catch (PackageManager.NameNotFoundException e) {
			Debug.PrintException(e);
		}
		// The image loader has to be initialised before any image display call elsewhere.
		initImageLoader();
		// Made once with empty text; showToast sets the text and duration on every call.
		toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
	}
	/**
	 * Setters clear and refill these same list objects, so a reference taken from a getter stays
	 * valid and sees the new contents.
	 */
	private ArrayList<ImageData> firstCategories = new ArrayList<>();
	public ArrayList<ImageData> getFirstCategories() {
		return firstCategories;
	}
	private ArrayList<ImageData> secondCategories = new ArrayList<>();
	public ArrayList<ImageData> getSecondCategories() {
		return secondCategories;
	}
	/**
	 * Copies the given items in; a null list throws from addAll, outside the try. With two or more
	 * items, one at a random index is serialised with Gson and stored under APP_NOTIFY_DATA. With
	 * zero or one item the preference is left as it was.
	 */
	public void setFirstCategories(ArrayList<ImageData> imageDataArrayList) {
		this.firstCategories.clear();
		this.firstCategories.addAll(imageDataArrayList);

		try {
			if(imageDataArrayList.size()>1) {
				int sIndex = Utils.random(0, imageDataArrayList.size() - 1);
				ImageData str = imageDataArrayList.get(sIndex);
				Gson gson=new Gson();
				String str1 = gson.toJson(str);
				Debug.e(logTag,"Category::"+str1);
				Utils.setPref(getApplicationContext(), "APP_NOTIFY_DATA", "" + str1);
			}
		}catch (Exception ex){
			Debug.PrintException(ex);
		}
	}
	private int categoryIndex=0;
	/**
	 * Same steps as setFirstCategories; both write APP_NOTIFY_DATA, so the list set last decides
	 * the stored entry.
	 */
	public void setSecondCategories(ArrayList<ImageData> imageDataArrayList) {
		this.secondCategories.clear();
		this.secondCategories.addAll(imageDataArrayList);

		try {
			if(imageDataArrayList.size()>1) {
				int sIndex = Utils.random(0, imageDataArrayList.size() - 1);
				ImageData str = imageDataArrayList.get(sIndex);

				Gson gson=new Gson();
				String str1 = gson.toJson(str);
				Debug.e(logTag,"Category::"+str1);
				Utils.setPref(getApplicationContext(), "APP_NOTIFY_DATA", "" + str1);
			}
		}catch (Exception ex){
			Debug.PrintException(ex);
		}
	}
	/**
	 * categoryIndex and selectedPosition are plain holders with no bounds checks and are not reset
	 * when the lists change.
	 */
	private int selectedPosition=0;
	public int getCategoryIndex() {return categoryIndex;}

	public void setCategoryIndex(int categoryIndex) {this.categoryIndex = categoryIndex;}

	public int getSelectedPosition() {return selectedPosition;}

	public void setSelectedPosition(int selectedPosition) {this.selectedPosition = selectedPosition;}

	/**
	 * Caches in memory and on disk by default, honours EXIF orientation, decodes at ARGB_8888 (4
	 * bytes per pixel) and scales EXACTLY. Only one size per image is kept in memory, weak
	 * references let the garbage collector reclaim entries, and the disk cache has no size cap. On
	 * any exception the loader stays uninitialised.
	 */
	public void initImageLoader() {
		try {
			// The true flag asks for the external cache directory, with internal storage as
			// fallback.
			File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), true);
			Debug.e(logTag, "cacheDir:"+cacheDir.getAbsolutePath());
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.considerExifParams(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.imageScaleType(ImageScaleType.EXACTLY).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())

					.threadPriority(3).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
					.diskCache(new UnlimitedDiskCache(cacheDir))
					.defaultDisplayImageOptions(defaultOptions).build();

			ImageLoader.getInstance().init(config);
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

	/**
	 * Creates a new banner and assigns it to adView; getAdView calls this only when adView is
	 * null. The unit id comes from preferences, with ChangeConstants.addUnitBannerId as the
	 * default.
	 */
	public void loadAdView(final Context context) {
		try {
			adView = new AdView(context);
			adView.setAdUnitId(Utils.getPref(context, Constant.addUnitBannerId, ChangeConstants.addUnitBannerId));

			adView.setAdSize(AdSize.BANNER);
			// A request is sent only while adLoaded is false.
			if (adView == null || !adLoaded) {
				AdRequest adRequest = new AdRequest.Builder().build();
				Utils.showBannerToast(context);

				adView.loadAd(adRequest);
				Debug.e(logTag, "loadGoogleBannerAdd call||11");
			}
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					try {
						adLoaded = false;
						try {
							if (adView != null)
								adView.destroy();

							Utils.setPref(context,  "reload_ad_view",true);
						} catch (Exception ex) {
							Debug.PrintException(ex);
						}
					} catch (Exception ex) {
						Debug.PrintException(ex);
					}
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Debug.e(logTag, "loadGoogleBannerAdd onAdLoaded||11");
					adLoaded = true;
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();

				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			});
		} catch (Exception ex) {
			Debug.PrintException(ex);
		}
	}
   public  boolean isAdLoaded(){
       return adLoaded;
   }
	/**
	 * True when a banner exists and has either loaded or still has a request in flight; always
	 * false when adView is null.
	 */
	public boolean isAdLoading() {
		if(adView!=null&&adLoaded){
			Debug.e(logTag,"isAdloading:true");
			return true;
		}else if(adView!=null&&adView.isLoading()){
			Debug.e(logTag,"isAdloading:true");
			return true;
		}

		Debug.e(logTag,"isAdloading:false");
		return false;
	}



	/**
	 * Runs on the UI thread so callers may use it from any thread. A message over 40 characters
	 * shows long, so 41 characters get LENGTH_LONG and 40 get LENGTH_SHORT; a null message throws
	 * and is logged.
	 */
	public void showToast(final Activity context, final String message){
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (toast == null) {
						toast = Toast.makeText(MyApplication.this.getApplicationContext(), "", Toast.LENGTH_SHORT);
					}
					toast.setText(message);
					toast.setDuration(message.length()>40?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
					toast.show();
				}catch (Exception e){
					Debug.PrintException(e);
				}
			}
		});
	}
	/**
	 * Pause and resume act only on a loaded banner, so a banner still loading or one that failed
	 * is left alone.
	 */
	public void pauseAdView() {
		if (adView != null&&adLoaded) {
			adView.pause();

		}
	}

	public void resumeAdView() {
		if (adView != null&&adLoaded) {
			adView.resume();
		}
	}
	/**
	 * Asks the media scanner to index one file so it shows in the gallery; a null MIME type lets
	 * the scanner infer it, and the callback only logs.
	 */
	public void refreshGallery(File file) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String path, Uri uri) {
					Debug.e(logTag, "Gallery Refreshed Successfully");
					try {
						if (uri != null)
							Debug.e(logTag, "Gallery Refreshed uri:" + uri);
						if (path != null)
							Debug.e(logTag, "Gallery Refreshed path:" + path);
					} catch (Exception ex) {
						Debug.PrintException(ex);
					}
				}
			});
		} catch (Exception ex) {
			Debug.PrintException(ex);
		}
	}
	/**
	 * Scans the file to get its media store uri, then deletes that row and broadcasts
	 * ACTION_MEDIA_MOUNTED with it; when the scan returns no uri, nothing is deleted.
	 */
	public void removeGalleryEntry(File file) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String path, Uri uri) {
					Debug.e(logTag, "Gallery Refreshed Successfully");
					try {
						if (path != null)
							Debug.e(logTag, "Gallery Refreshed path:" + path);
						if (uri != null) {
							Debug.e(logTag, "Gallery Refreshed uri:" + uri);
							getApplicationContext().getContentResolver().delete(uri, null, null);
							getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
						}
					} catch (Exception ex) {
						Debug.PrintException(ex);
					}
				}
			});
		} catch (Exception ex) {
			Debug.PrintException(ex);
		}
	}
}
