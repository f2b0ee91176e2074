/*
 * Immutable envelope of code, message and data. makeResponse is the generated all-args factory,
 * and fail fixes the code at 500.
 */
package cn.com.dalbelia.cloud.framework.core.support;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(staticName = "makeResponse")
public class AutoResponse {

    int code;

    String message;

    Object data;

    public static AutoResponse fail(String message, Object data) {
        return makeResponse(AutoResponseCode.FAIL.code, message, data);
    }
}
