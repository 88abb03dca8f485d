/*
 * Answers content queries in Robolectric. install fills the shared rows and registers
 * FakeMediaStore under the MediaStore and Contacts authorities, and query reads those rows back by
 * exact URI. Inserts, updates and deletes change nothing.
 */
package com.example.smartswitch

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's media store (and contacts) for a test: rows that the test puts in, answered by collection URI
 * with the columns the query asks for.
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    /**
     * selection, args and sortOrder are ignored: every row stored for the URI is returned, in
     * stored order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val rowsOfUri = rows[uri].orEmpty()
        // Columns come from the projection, or else from the first row's keys. A column that a row
        // lacks reads as null, so projection [DATA, _ID] over a row with only DATA gives a null
        // _ID.
        val columns = projection ?: rowsOfUri.firstOrNull()?.keys?.toTypedArray() ?: emptyArray()
        return MatrixCursor(columns).apply { rowsOfUri.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val rows = mutableMapOf<Uri, List<Map<String, Any?>>>()

        fun install(vararg content: Pair<Uri, List<Map<String, Any?>>>) {
            // Earlier rows are cleared, so each install starts from only its own content.
            rows.clear()
            rows.putAll(content)
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            Robolectric.setupContentProvider(FakeMediaStore::class.java, ContactsContract.AUTHORITY)
        }
    }
}
