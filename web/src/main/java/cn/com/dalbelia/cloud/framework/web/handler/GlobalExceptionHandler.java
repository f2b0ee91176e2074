/*
 * Turns exceptions thrown from controllers into AutoResponse bodies, so clients always get the
 * same response shape rather than a raw error page. Validation failures get HTTP 400, the
 * ARGUMENT_NOT_VALID code and a list of per-field errors. Business exceptions go through
 * AutoResponse.fail with their message and data. Unauthorized exceptions carry the UNAUTHORIZED
 * code; neither of these two handlers sets an HTTP status here.
 */
package cn.com.dalbelia.cloud.framework.web.handler;

import cn.com.dalbelia.cloud.framework.core.exception.AutoException;
import cn.com.dalbelia.cloud.framework.core.exception.FieldErrorVM;
import cn.com.dalbelia.cloud.framework.core.exception.UnauthorizedException;
import cn.com.dalbelia.cloud.framework.core.support.AutoResponse;
import cn.com.dalbelia.cloud.framework.core.support.AutoResponseCode;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintViolationException;
import javax.validation.ValidationException;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class GlobalExceptionHandler {

    /**
     * 请求参数校验失败
     */
    @ExceptionHandler({MethodArgumentNotValidException.class, ValidationException.class})
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ResponseBody
    public AutoResponse processValidationError(Exception e) {

        // Both stay empty unless a branch below fills them, so any other ValidationException
        // subtype yields an empty message and an empty list.
        List<FieldErrorVM> fieldErrorVMS = new ArrayList<>();
        StringBuilder msg = new StringBuilder();
        if (e instanceof MethodArgumentNotValidException) {
            BindingResult result = ((MethodArgumentNotValidException) e).getBindingResult();
            List<FieldError> fieldErrors = result.getFieldErrors();
            for (FieldError fieldError : fieldErrors) {
                // Each field error adds "[field]message " to the summary; for example, errors on
                // name and age give "[name]must not be blank [age]must be positive " with a
                // trailing space.
                msg.append("[").append(fieldError.getField()).append("]")
                .append(fieldError.getDefaultMessage())
                        .append(" ");
                fieldErrorVMS.add(
                        FieldErrorVM.builder().field(fieldError.getField())
                                .message(fieldError.getDefaultMessage())
                                .build());
            }
        }else if (e instanceof ConstraintViolationException) {
            // ConstraintViolationException extends ValidationException, so it arrives here; only
            // its toString text is used and no field entries are added.
            msg.append(e.toString());
        }

        return AutoResponse.makeResponse(AutoResponseCode.ARGUMENT_NOT_VALID.code,
            msg.toString(), fieldErrorVMS);
    }

    /**
     * 业务异常
     */
    @ExceptionHandler(AutoException.class)
    @ResponseBody
    public AutoResponse processBusinessException(AutoException businessException) {

        return AutoResponse.fail(businessException.getMessage(),
            businessException.getData());
    }


    /**
     * 未授权
     */
    @ExceptionHandler(UnauthorizedException.class)
    @ResponseBody
    public AutoResponse processUnauthorizedException(UnauthorizedException e) {

        // The exception's data is returned unchanged as the response payload.
        return AutoResponse.makeResponse(AutoResponseCode.UNAUTHORIZED.code, e.getMessage(), e.getData());
    }

}
