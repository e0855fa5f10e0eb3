// Stand-in for the ad-attribution SDK (not served by any registry here): it keeps the app's
// registration and starts no connection.
package com.tracking.connect;

import android.app.Application;

import com.tracking.connect.enums.ServeEnum;

public final class ConnectApplication {
    private final Application application;
    private ServeEnum serve;
    private String appId;

    private ConnectApplication(Application application) {
        this.application = application;
    }

    public static ConnectApplication starter(Application application) {
        return new ConnectApplication(application);
    }

    public ConnectApplication setApp(ServeEnum serve, String appId) {
        this.serve = serve;
        this.appId = appId;
        return this;
    }
}
