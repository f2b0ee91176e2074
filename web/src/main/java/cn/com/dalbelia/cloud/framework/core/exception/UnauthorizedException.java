/*
 * AutoException subtype that the tests expect to be reported with body code 401.
 */
package cn.com.dalbelia.cloud.framework.core.exception;

public class UnauthorizedException extends AutoException {

    public UnauthorizedException(String message, Object data) {
        super(message, data);
    }
}
