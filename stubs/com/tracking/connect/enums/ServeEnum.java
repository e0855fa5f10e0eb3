// Stand-in for the ad-attribution SDK (not served by any registry here): the kinds of serving
// that an app registers with.
package com.tracking.connect.enums;

public enum ServeEnum {
    AD,
    WZ
}
