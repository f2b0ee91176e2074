/*
 * Unchecked exception that carries a message plus an arbitrary data payload, read through a
 * generated getter.
 */
package cn.com.dalbelia.cloud.framework.core.exception;

import lombok.Getter;

@Getter
public class AutoException extends RuntimeException {

    private final Object data;

    public AutoException(String message, Object data) {
        super(message);
        this.data = data;
    }
}
