/*
 * Adds the audio placeholder drawable to a Glide image request, so it shows until the load
 * finishes, and returns the builder for further chaining.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.example.smartswitch.R

object AudioPlaceholderTransform :
    (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return it.placeholder(R.drawable.audioplaceholder)
    }
}
