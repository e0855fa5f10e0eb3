/*
 * Logs the outcome of an attribution request under the tag AttributionCallback, with the channel
 * when attributed; it keeps no state and triggers nothing else.
 */
package com.bytedance.android.app.ui.activity

import android.util.Log
import com.tracking.connect.AttributionListener

/**
 * Receives the answer to the attribution request that WelcomeActivity makes on start.
 */
class AttributionCallback : AttributionListener {
    override fun onAttribution(attributed: Boolean, channel: String?) {
        Log.d("AttributionCallback", if (attributed) "attributed to $channel" else "not attributed")
    }
}
