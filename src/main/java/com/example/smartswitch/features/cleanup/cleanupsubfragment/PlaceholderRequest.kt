/*
 * Glide request step that adds the apkplaceholder drawable as the placeholder, returning the same
 * builder type so calls can chain.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.example.smartswitch.R

 object PlaceholderRequest : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return requestBuilder.placeholder(R.drawable.apkplaceholder)
    }
}
