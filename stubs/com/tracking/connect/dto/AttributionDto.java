// Stand-in for the ad-attribution SDK (not served by any registry here): the device identifiers
// sent with an attribution request.
package com.tracking.connect.dto;

public class AttributionDto {
    private String mac;
    private String imei;
    private String oaid;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
