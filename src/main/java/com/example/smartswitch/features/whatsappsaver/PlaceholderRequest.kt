/*
 * Adds a drawable placeholder to a Glide image request, shown until the image loads, and returns
 * the builder for chaining.
 */
package com.example.smartswitch.features.whatsappsaver

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.example.smartswitch.R

private object PlaceholderRequest : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return it.placeholder(R.drawable.imageplacholder)
    }
}
