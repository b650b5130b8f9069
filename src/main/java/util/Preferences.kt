package util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's default shared preferences, where the IAB TCF consent strings are kept. */
fun Context.preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
