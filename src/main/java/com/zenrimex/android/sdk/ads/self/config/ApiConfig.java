/*
 * Holds a decoded config value and a shared sequence counter, and builds the ad request and report
 * URLs.
 */
package com.zenrimex.android.sdk.ads.self.config;

import com.zenrimex.android.sdk.ads.publish.YumiDebug;
import com.zenrimex.android.sdk.ads.utils.encrypt.StringDecoder;

/**
 * Api 统一构建参数
 */
public class ApiConfig {
    public static final String configValue = StringDecoder.decode("itgTGJvDwd84f+FoVLcnjg==");
    public static int sequence = 0;

    public static final class Endpoints {
        private static final String DEBUG_SERVER = "http://203.0.113.10:8085/";
        private static final String baseUrl = StringDecoder.decode("nAGqWZw6f00EXVW3QCyQBvTOq7xBrkclxfW90WIy7kM=");

        // 请求
        public static String getAdRequestUrl() {
            // In debug mode the host comes from the ads.debug.server system property, falling back
            // to DEBUG_SERVER; otherwise the decoded base is used. The path is then appended, so
            // the base must end with a slash.
            return (YumiDebug.isDebugMode() ? System.getProperty("ads.debug.server", DEBUG_SERVER) : baseUrl) + "ad/ssp/3.0/" + "adRequest";
        }

        // 上报
        public static String getReportUrl() {
            return (YumiDebug.isDebugMode() ? System.getProperty("ads.debug.server", DEBUG_SERVER) : baseUrl) + "ad/ssp/3.0/" + "report";
        }
    }
}
