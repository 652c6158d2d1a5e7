/*
 * Wraps an Android context and the private preferences store named Preferences, exposing launch
 * counting, sound and unlock flags, ad-click bookkeeping, a saved Bluetooth address and per-dialog
 * show flags. The constructor stores itself in the static instance field, so the most recently
 * built object is the one reachable globally. Dialog flags are read lazily from one serialized map
 * and written back whole on each change.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.accessibility.AccessibilityManager;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public class AppSettings {

	/**
	 * Process-wide flag, separate from the stored AppSettings unlock flag checked by
	 * isAppUnlocked.
	 */
	public static boolean unlocked = false;
	
	public Context context = null;
	public SharedPreferences prefs = null;	
	
	public Resources resources = null;
	public AudioManager audioManager = null;
	public ConnectivityManager cm = null;
	public AccessibilityManager accessibilityManager;
	
	public int launchCount = -1;
	
	public Map<String, Boolean> dialogFlags = null;
	
	public static AppSettings instance = null;
	
	public AppSettings(Context context) {
		// A later construction replaces any earlier instance.
		instance = this;
		
		this.context = context;		
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		
		resources = context.getResources();
	}
	
	
	public int getLaunchCount ()
	{
		// Minus one means not yet loaded; the first call reads the stored count, adds one and
		// saves it, e.g. stored 4 becomes 5, and later calls on this object keep returning 5.
		if (launchCount == -1)
		{
			launchCount = prefs.getInt("LounchingCount", 0)+1;
			
			prefs.edit().putInt("LounchingCount", launchCount).commit();
        }
		
		return launchCount;
	}
	
	public boolean isTouchExplorationOn() {
		return accessibilityManager != null && 
				(accessibilityManager.isEnabled() 
						&& accessibilityManager.isTouchExplorationEnabled());
	}
	
	public boolean isUnlocked() {
		return unlocked;
	}
	
	public boolean isPlaySounds() {
		// Sounds default to on when the key was never written.
		return prefs.getBoolean("PlaySounds", true);
	}
	
	public boolean isAppUnlocked() {
		// True when any one of the three stored flags is set.
		return prefs.getBoolean("AppUnlocked", false)
			|| prefs.getBoolean("DEV", false)
			|| prefs.getBoolean("SPEC", false);
	}

	
	
	public boolean isRussianLocale() {		
		// Without a context the answer is false; upper-casing makes the language comparison
		// case-insensitive.
		if (context != null) {
			String lang = context.getResources().getConfiguration().locale.getLanguage();
			
			if (lang != null && lang.toUpperCase().equals("RU"))
				return true;
		}
		
		return false;
	}

	public void recordAdClick() {
		int clickCount = getAdClickCount();
		// Each value is committed in its own edit, so the count, the day and the exact time are
		// saved separately.
		prefs.edit().putInt("AdClickCountKey", ++clickCount).commit();
		
		long today = Clock.today().getMillis();
		prefs.edit().putLong("AdClickKey", today).commit();
		
		long now = Clock.now().getMillis();
		prefs.edit().putLong("AdClickTimeKey", now).commit();
	}
	
	
	public boolean isAdClickedToday() {
		Date lastClickDate = new Date(prefs.getLong("AdClickKey", 0));
		// The deprecated Date constructor truncates the stored time to midnight in the default
		// time zone so it can equal Clock.today(); a missing key starts from epoch zero.
		Date truncatedClickDate = new Date(lastClickDate.getYear(), lastClickDate.getMonth(), lastClickDate.getDate());
		return truncatedClickDate.getTime() == Clock.today().getMillis();
	}
	
	public int getAdClickCount() {
		return prefs.getInt("AdClickCountKey", 0);
	}
	
	public void saveFullAdShown() {
		long today = Clock.today().getMillis();
		long now = Clock.now().getMillis();
		prefs.edit().putLong("IsFullAdShownTodayKey", today).commit();
		prefs.edit().putLong("IsFullAdShownNowKey", now).commit();
	}

    private static final String BT_ADDRESS_KEY = "BtAddressKey";
    private static final String SHOW_DIALOG_DATA_KEY = "ShowDialogDataKey";
	

	
	
	public String getString(int id) {
		return resources.getString(id);
	}
	
	public String getLocalizedString(int id) {
		return resources.getString(id);
	}
	
	
	public void saveBtAddress(String address) {
		// A null address is ignored and leaves any stored one in place.
		if (address == null) return;

        prefs.edit().putString(BT_ADDRESS_KEY, address).commit();
	}

    public boolean shouldShowDialog(String dialogName, boolean defaultVal) {
    	
        // The map is created before reading, so an empty stored string or a failed deserialization
        // leaves it empty and it is not reloaded; later calls then return the defaults.
        if (dialogFlags == null) {

        	dialogFlags = new Hashtable<String, Boolean>();
        	
            String dialogData = prefs.getString(SHOW_DIALOG_DATA_KEY, "");

            if (StringUtils.isNullOrEmpty(dialogData))
                return defaultVal;
            
            try {
				dialogFlags = (Hashtable<String, Boolean>)c.b.b.b.e.p.e_2.a(dialogData);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
        }

        if (dialogFlags.containsKey(dialogName))
            return dialogFlags.get(dialogName);
        else
            return defaultVal;
    }

    public void setShowDialog(String dialogName, boolean showDialog) {
        // Writing is skipped when the effective value, defaulting to true, already matches; this
        // call also ensures dialogFlags exists before the put.
        if (shouldShowDialog(dialogName, true) == showDialog)
            return;
        
        dialogFlags.put(dialogName, showDialog);
        
        try {
        	// The whole map is serialized and stored under one key, so every flag is rewritten
        	// together; a failure is only printed.
        	String entries = c.b.b.b.e.p.e_2.a((Serializable)dialogFlags);
        	
			prefs.edit().putString(SHOW_DIALOG_DATA_KEY, entries).commit();        
		} catch (Exception e) {
			e.printStackTrace();
			
		}
    }


	public boolean isNetworkAvailable() {
		/* Use ConnectivityManager to get the active network */
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		// Any active network counts as available; its connection state is not checked.
		return (networkInfo != null);
	}	
}
