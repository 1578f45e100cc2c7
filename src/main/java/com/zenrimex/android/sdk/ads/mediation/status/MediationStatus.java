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

    public static void addPreparedProvider(String paramString) {
        try {
            ZplayDebug.d("MediationStatus", "addPreparedAdpaterList providerName : " + paramString, false);
            if (!preparedProviders.contains(paramString)) {
                preparedProviders.add(paramString);
            }
        } catch (Exception localException) {
        }
    }

    // Returns 0 when the provider has been prepared, 1 otherwise.
    public static int isProviderPrepared(String paramString) {
        try {
            ZplayDebug.d("MediationStatus",
                    "getProviderIsPrepared providerName : " + paramString, false);
            if (preparedProviders.contains(paramString)) {
                return 0;
            }
        } catch (Exception localException) {
        }
        return 1;
    }
}
