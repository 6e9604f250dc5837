/*
 * Wraps the app's default SharedPreferences with typed getters and setters for a fixed set of
 * keys: start count, user UUID, version code, a subscription flag, the last bargello import time,
 * and a default color stored as JSON. Most setters share one pending editor field. ensureEditor()
 * creates it if it is absent, the setter puts the value, and applyEditor() applies the change
 * asynchronously and clears the field, so a setter must call ensureEditor() before touching
 * editor. One change listener can be registered and later removed through valueChangedListener.
 */
package cz.belremex.quiltcat.app;

import static com.google.common.base.Preconditions.checkNotNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import cz.belremex.quiltcat.android.dialogs.colorpicker.ColorPickerDialogFragment.ColorChangedResult;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * has only setters and getters
 */
@Singleton
public class MySharedPreferences {
  /**
   * Sentinel that getVersionCode() returns when no version code has been stored; isUnknowVersion()
   * compares against it.
   */
  public static final int UNKNOWN_VERSION = -1;

  public final SharedPreferences sharedPreferences;

  /**
   * Pending editor shared by the setters; it is null whenever no edit is in progress, and
   * applyEditor() restores that state after each apply.
   */
  public Editor editor;
  /**
   * Holds the last listener passed to setValueChangedListener(), and removeValueChangedListener()
   * unregisters only this one.
   */
  public OnSharedPreferenceChangeListener valueChangedListener;

  @Inject
  public MySharedPreferences(@NonNull Context context) {
    this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Applies the pending edits asynchronously and drops the editor, so the next ensureEditor()
   * starts a new one; with no editor it only logs an error.
   */
  public final void applyEditor() {
    if (editor != null) {
      editor.apply();
      editor = null;
    } else {
      Timber.e("apply: editor is null");
    }
  }

  @SuppressLint("CommitPrefEdits")
  public final void ensureEditor() {
    if (editor == null) {
      editor = sharedPreferences.edit();
    }
  }

  @NonNull
  public ColorChangedResult getDefaultColor() {
    ColorChangedResult colorChangedResult = null;
    String json = sharedPreferences.getString("DEFAULTCOLOR", null);
    if (json != null) {
      try {
        colorChangedResult = new Gson().fromJson(json, ColorChangedResult.class);
      } catch (Exception e) {
        Timber.e(e, "Chyba json key: %s, typ:%s, string:'%s'", "DEFAULTCOLOR", ColorChangedResult.class.toString(), json);
        QxFirebaseCrashlytics.recordException(e);
      }
    }

    if (colorChangedResult == null) {
      Timber.e("getDefaultColor: neni hodnota - davam default - RED");
      colorChangedResult = new ColorChangedResult(Color.RED, "", "RED", "");
    }
    return colorChangedResult;
  }

  /**
   * Returns 0 when APPLICATION_COUNT has never been stored.
   */
  public int getStartCount() {
    String key = "APPLICATION_COUNT";
    checkNotNull(key);
    int count = sharedPreferences.getInt(key, 0);
    Timber.i("getInt: %s value: %d", key, count);
    return count;
  }

  public long getLastImportBargello() {
    return sharedPreferences.getLong("LAST_IMPORT_BARGELLO", 0L);
  }

  /**
   * Returns null until setUserUUID() has stored a value.
   */
  public String getUserUUID() {
    String key = "USER_UUID";
    String value = sharedPreferences.getString(key, null);
    return value;
  }

  /**
   * Uses its own local editor instead of the shared field, so it leaves any pending shared edit
   * untouched.
   */
  public void setLastImportBargello(long timemilis) {
    Editor editor = sharedPreferences.edit();
    editor.putLong("LAST_IMPORT_BARGELLO", timemilis);
    editor.apply();
  }

  /**
   * vrati hodnotu LAST_SUBSCRIPTION_VALUE
   *
   * @return false pro prvni spusteni jinak ulozena hodnota
   */
  public boolean getLastInventarisedSubscription() {
    String key = "LAST_SUBSCRIPTION_VALUE";
    checkNotNull(key);

    boolean value = sharedPreferences.getBoolean(key, false);
    Timber.i("getBoolean: %s value: %b", key, value);
    return value;
  }

  public int getVersionCode() {
    String key = "VersionCode";
    checkNotNull(key);

    // Yields UNKNOWN_VERSION, that is -1, when no version code has been saved.
    int value = sharedPreferences.getInt(key, UNKNOWN_VERSION);
    Timber.i("getInt: %s value: %d", key, value);
    return value;

  }

  public boolean isUnknowVersion() {
    return getVersionCode() == UNKNOWN_VERSION;
  }

  public void removeValueChangedListener() {
    if (valueChangedListener != null) {
      sharedPreferences.unregisterOnSharedPreferenceChangeListener(valueChangedListener);
      valueChangedListener = null;
    }
  }

  public void setDefaultColor(@NonNull ColorChangedResult defaultColor) {
    checkNotNull(defaultColor);
    ensureEditor();

    ensureEditor();
    // The color is stored as Gson JSON so that getDefaultColor() can parse it back into a
    // ColorChangedResult.
    String str = new Gson().toJson(defaultColor);
    editor.putString("DEFAULTCOLOR", str).apply();
    applyEditor();
  }

  public void setStartCount(int startCount) {
    ensureEditor();
    String key = "APPLICATION_COUNT";
    checkNotNull(key);
    ensureEditor();
    editor.putInt(key, startCount);
    Timber.i("putInt: %s value: %s", key, startCount);
    applyEditor();
  }

  public void setUserUUID(@NonNull String userUUID) {
    checkNotNull(userUUID);
    String key = "USER_UUID";
    checkNotNull(key);

    ensureEditor();
    editor.putString(key, userUUID);
    Timber.i("putString: %s value: %s", key, userUUID);
    applyEditor();
  }

  public void setValueChangedListener(OnSharedPreferenceChangeListener valueChangedListener) {
    sharedPreferences.registerOnSharedPreferenceChangeListener(valueChangedListener);
    this.valueChangedListener = valueChangedListener;
  }

  /**
   * Ulozeni hodnoty LAST_SUBSCRIPTION_VALUE do SharedPrefs.
   *
   * @param value true, false
   */
  public void setLastInventarisedSubscription(boolean value) {
    String key = "LAST_SUBSCRIPTION_VALUE";
    checkNotNull(key);
    ensureEditor();
    editor.putBoolean(key, value);
    Timber.i("putBoolean: %s value: %b", key, value);
    applyEditor();
  }

  public void setVersionCode(int value) {
    String key = "VersionCode";
    checkNotNull(key);

    ensureEditor();
    editor.putInt(key, value);
    Timber.i("putInt: %s value: %s", key, value);
    applyEditor();
  }
}
