/*
 * Immutable pair of a field name and a message, created through a Lombok builder.
 */
package cn.com.dalbelia.cloud.framework.core.exception;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class FieldErrorVM {

    String field;

    String message;
}
