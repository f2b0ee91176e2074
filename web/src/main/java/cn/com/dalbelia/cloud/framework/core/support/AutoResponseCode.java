/*
 * Codes placed in response bodies, each stored in a public int field.
 */
package cn.com.dalbelia.cloud.framework.core.support;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum AutoResponseCode {

    SUCCESS(200),
    FAIL(500),
    ARGUMENT_NOT_VALID(400),
    UNAUTHORIZED(401);

    public final int code;
}
