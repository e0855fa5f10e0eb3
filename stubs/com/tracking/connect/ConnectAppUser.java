// Stand-in for the ad-attribution SDK (not served by any registry here): with no attribution
// server to ask, every request is answered at once as not attributed to an ad.
package com.tracking.connect;

import com.tracking.connect.dto.AttributionDto;

public final class ConnectAppUser {
    private ConnectAppUser() {
    }

    public static void attributionAccurate(AttributionDto dto, AttributionListener listener) {
        listener.onAttribution(false, null);
    }
}
