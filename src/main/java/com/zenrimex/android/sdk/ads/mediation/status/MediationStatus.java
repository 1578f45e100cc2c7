/*
 * Records in one static list, shared by every caller, which provider names are prepared.
 * addPreparedProvider stores each name only once, and isProviderPrepared answers with an int flag
 * instead of a boolean. Each instance only keeps the provider list passed to its constructor.
 */
package com.zenrimex.android.sdk.ads.mediation.status;

import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import java.util.ArrayList;
import java.util.List;

public class MediationStatus {

    public final List<MediationProvider> providers;

    public static List<String> preparedProviders = new ArrayList<>();

    public MediationStatus(List<MediationProvider> providers) {
        this.providers = providers;
    }

    public static void addPreparedProvider(String providerName) {
        try {
            ZplayDebug.d("MediationStatus", "addPreparedAdpaterList providerName : " + providerName, false);
            // The contains check stops duplicate names; if anything throws, the empty catch skips
            // the add without notice.
            if (!preparedProviders.contains(providerName)) {
                preparedProviders.add(providerName);
            }
        } catch (Exception e) {
        }
    }

    // Returns 0 when the provider has been prepared, 1 otherwise.
    public static int isProviderPrepared(String providerName) {
        try {
            ZplayDebug.d("MediationStatus",
                    "getProviderIsPrepared providerName : " + providerName, false);
            if (preparedProviders.contains(providerName)) {
                return 0;
            }
        } catch (Exception e) {
        }
        // Also reached when the lookup throws, so an error reads as not prepared.
        return 1;
    }
}
