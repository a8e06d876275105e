/*
 * Holds one SharedPreferences handle for the private file NAME, opened by init, and reads or
 * writes string and boolean values through it.
 */
package com.cndll.shapetest.tools

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings, in one preferences file. init must run before read and put.
 */
class SharedPreferenceUtil {
    companion object {
        private const val NAME = "drugpin"
        /**
         * lateinit, so calling read or put before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        }

        fun read(key: String, defValue: String): String {
            // The elvis makes the platform-typed result non-null, falling back to defValue.
            return preferences.getString(key, defValue) ?: defValue
        }

        fun read(key: String, defValue: Boolean): Boolean {
            return preferences.getBoolean(key, defValue)
        }

        fun put(key: String, value: String) {
            // apply saves in the background, while read sees the new value at once.
            preferences.edit().putString(key, value).apply()
        }

        fun put(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }
}
