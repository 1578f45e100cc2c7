/*
 * Holds one ad provider's name and id, three optional YumiProviderBean slots, and two integer
 * states. Both states start at 1, and isReady reports true only once both have been set to 0.
 * getDisplayName gives three fixed ids fixed labels and builds every other label from
 * providerName.
 */
package com.zenrimex.android.sdk.ads.mediation.status;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;

public class MediationProvider {
    private String providerName;
    private String providerId;
    /**
     * 1 is the starting state for both load and show; isReady treats only 0 as done.
     */
    private int loadState = 1;
    private int showState = 1;
    private YumiProviderBean primaryBean = null;
    private YumiProviderBean secondaryBean = null;
    private YumiProviderBean tertiaryBean = null;

    public MediationProvider(String providerName, String providerId) {
        this.providerName = providerName;
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * Ids other than the three listed get a label with only the first letter in upper case, so
     * "ADNAME" becomes "Adname".
     */
    public String getDisplayName() {
        try {
            // Calling equals on the literal lets a null providerId fall through to the else branch
            // without an exception.
            if ("10054".equals(providerId)) {
                return "Toutiao";
            } else if ("10062".equals(providerId)) {
                return "ZPLAYAds";
            } else if ("10060".equals(providerId)) {
                return "Mintegral(Mobvista)";
            }
            else {
                // An empty name makes substring throw and a null name throws too; both cases reach
                // the catch and return providerName unchanged.
                String nameUpFront = providerName.substring(0, 1).toUpperCase();
                String nameMiddle = providerName.substring(1).toLowerCase();
                return nameUpFront + nameMiddle;
            }
        } catch (Exception e) {
            return providerName;
        }
    }

    public YumiProviderBean getPrimaryBean() {
        return primaryBean;
    }

    public void setPrimaryBean(YumiProviderBean primaryBean) {
        this.primaryBean = primaryBean;
    }

    public YumiProviderBean getSecondaryBean() {
        return secondaryBean;
    }

    public void setSecondaryBean(YumiProviderBean secondaryBean) {
        this.secondaryBean = secondaryBean;
    }

    public YumiProviderBean getTertiaryBean() {
        return tertiaryBean;
    }

    public void setTertiaryBean(YumiProviderBean tertiaryBean) {
        this.tertiaryBean = tertiaryBean;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    /**
     * Ready needs both states at 0; a provider that is loaded but still has showState 1 is not
     * ready.
     */
    public boolean isReady() {
        return loadState == 0 && showState == 0;
    }
}
