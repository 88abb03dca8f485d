/*
 * Keeps app settings in a single Preferences DataStore that every call reaches through the
 * application context, so all callers share one store. Getters map the store's data flow to one
 * typed value and give the caller's default while the key is absent. Setters write one key inside
 * a suspending edit transaction, after which the flows emit the new value. The key constants are
 * plain names, and the typed key built from a name picks the entry, so a name should always be
 * used with the same type.
 */
package com.example.smartswitch.utill.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate creates the store on first access and returns that same instance on every later
 * read.
 */
private val Context.settings: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's stored settings, one preferences file; each getter's flow gives the default until its
 * key is stored.
 */
object DataStore {
    const val ISPRIVACYACCEPTED = "is_privacy_accepted"
    const val AD_FREE_PRODUCT_TOKEN = "ad_free_product_token"
    const val DARK_MODE = "dark_mode"

    // The flow emits again on every change to the store, including changes to other keys, so
    // collectors may see the same value repeated.
    fun getBoolean(context: Context, key: String, default: Boolean): Flow<Boolean> =
        context.applicationContext.settings.data.map { it[booleanPreferencesKey(key)] ?: default }

    fun getString(context: Context, key: String, default: String): Flow<String> =
        context.applicationContext.settings.data.map { it[stringPreferencesKey(key)] ?: default }

    fun getInt(context: Context, key: String, default: Int): Flow<Int> =
        context.applicationContext.settings.data.map { it[intPreferencesKey(key)] ?: default }

    // The parameter order here is value then key, while the getters take key then default, so
    // positional calls must not be swapped.
    suspend fun setBoolean(context: Context, value: Boolean, key: String) {
        context.applicationContext.settings.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun setString(context: Context, value: String, key: String) {
        context.applicationContext.settings.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun setInt(context: Context, value: Int, key: String) {
        context.applicationContext.settings.edit { it[intPreferencesKey(key)] = value }
    }
}
