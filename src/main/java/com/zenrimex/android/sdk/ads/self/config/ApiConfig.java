package com.zenrimex.android.sdk.ads.self.config;

import com.zenrimex.android.sdk.ads.publish.YumiDebug;
import com.zenrimex.android.sdk.ads.utils.crypto.StringDecryptor;

/**
 * Api 统一构建参数
 */
public class ApiConfig {
    public static final String configValue = StringDecryptor.decrypt("itgTGJvDwd84f+FoVLcnjg==");
    public static int sequence = 0;

    public static final class Endpoints {
        private static final String baseUrl = StringDecryptor.decrypt("nAGqWZw6f00EXVW3QCyQBvTOq7xBrkclxfW90WIy7kM=");

        // 请求
        public static String getAdRequestUrl() {
            return (YumiDebug.isDebugMode() ? "http://203.0.113.10:8085/" : baseUrl) + "ad/ssp/3.0/" + "adRequest";
        }

        // 上报
        public static String getReportUrl() {
            return (YumiDebug.isDebugMode() ? "http://203.0.113.10:8085/" : baseUrl) + "ad/ssp/3.0/" + "report";
        }
    }
}
