/*
 * Adds the apkplaceholder drawable to a Glide request, which Glide shows while the real image
 * loads; the returned builder can take further options.
 */
package com.example.smartswitch.features.history.subfragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.example.smartswitch.R

internal object ListItemPlaceholder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return requestBuilder.placeholder(R.drawable.apkplaceholder)
    }
}
