// Stand-in for the cloud-play SDK (host service not available here): the session token.
package com.privilin.hmcp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    /** SHA-1 (hex) over the session's values joined in order; an unset value counts as "null". */
    public static String generateCToken(String appName, String userId, String userToken, String bid,
                                        String appChannel, String accessKey) {
        String text = appName + userId + userToken + bid + appChannel + accessKey;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
