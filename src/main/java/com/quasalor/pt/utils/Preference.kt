/*
 * Used as a property delegate, so every read and write goes straight to the shared app_store file
 * with no in-memory copy. The default value's runtime type picks the SharedPreferences getter, and
 * the written value's type picks the putter. Any other type round-trips through one shared Gson
 * instance.
 */
package com.quasalor.pt.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored value in the app's SharedPreferences. A blank [key] stores under the property's name.
 * Boolean/String/Int/Long/Float are stored as they are, anything else as Gson JSON of [type]
 * (the default value's class unless given).
 */
class Preference<T>(
    private val key: String,
    private val default: T,
    private val type: Type? = null
) : ReadWriteProperty<Any?, T> {

    companion object {
        private val gson = Gson()
        /**
         * Opened once on first access and shared by every Preference.
         */
        val prefs: SharedPreferences by lazy {
            Utils.getApp().getSharedPreferences("app_store", Context.MODE_PRIVATE)
        }
    }

    private fun name(property: KProperty<*>) = key.ifBlank { property.name }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = name(property)
        // For example, a default of 0 reads with getInt, while a data-class default is read from
        // JSON.
        return when (default) {
            is Boolean -> prefs.getBoolean(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Long -> prefs.getLong(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> prefs.getString(name, null)?.let {
                // JSON that fails to parse yields null here, so the default is returned instead.
                runCatching { gson.fromJson<T>(it, type ?: default!!::class.java) }.getOrNull()
            } ?: default
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = name(property)
        // apply writes to disk in the background, but getValue sees the new value at once through
        // the same SharedPreferences instance.
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, gson.toJson(value, type ?: default!!::class.java))
            }
        }.apply()
    }
}
