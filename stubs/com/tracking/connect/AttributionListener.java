// Stand-in for the ad-attribution SDK (not served by any registry here): the callback that an
// attribution request answers.
package com.tracking.connect;

public interface AttributionListener {
    /** attributed is false when the install came from no ad; channel is then null. */
    void onAttribution(boolean attributed, String channel);
}
