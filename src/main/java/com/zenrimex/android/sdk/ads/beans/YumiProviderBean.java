/*
 * Immutable pair of a provider name and a request type. YumiBaseLayer.init passes the name to
 * MediationStatus.
 */
package com.zenrimex.android.sdk.ads.beans;

public class YumiProviderBean {
    private final String providerName;
    private final int reqType;

    public YumiProviderBean(String providerName, int reqType) {
        this.providerName = providerName;
        this.reqType = reqType;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getReqType() {
        return reqType;
    }
}
