/*
 * Produces the sign value for a request from the bean's params map. Any existing sign entry is
 * skipped, so the result does not depend on it.
 */
package com.lorrenia.mgps.Util;

import com.lorrenia.mgps.dto.SignedRequestBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SignUtil {
    /** MD5 (hex) of the form's other fields as "name=value" pairs in name order, joined by "&". */
    public static String getSign(SignedRequestBean bean) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : bean.getParams().entrySet()) {
            if (!entry.getKey().equals("sign")) {
                // The separator is added only once text is non-empty. Params a=1 and b=2 therefore
                // give a=1&b=2, with no leading "&".
                text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the lowercase hex back to 32
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
