/*
 * Wraps controller return values in the common AutoResponse envelope just before Jackson writes
 * them. Spring calls supports first and calls beforeBodyWrite only when it returns true, passing
 * in the body the handler returned.
 */
package cn.com.dalbelia.cloud.framework.web.handler;

import cn.com.dalbelia.cloud.framework.core.support.AutoResponse;
import cn.com.dalbelia.cloud.framework.core.support.AutoResponseCode;
import cn.com.dalbelia.cloud.framework.web.annotation.AutoResponseFormat;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.server.*;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 说明: 按 @AutoResponseFormat 统一响应格式
 */
@ControllerAdvice
public class AutoResponseFormatHandler implements ResponseBodyAdvice<Object> {

    @Override
    public boolean supports(MethodParameter returnType,
            Class<? extends HttpMessageConverter<?>> converterType) {
        // Applies only to bodies written by the Jackson converter, and only to methods that carry
        // the annotation themselves or sit in an annotated class. For example, the test's Plain
        // controller uses the method form and ExampleApplication uses the class form.
        return MappingJackson2HttpMessageConverter.class.isAssignableFrom(converterType)
                && (returnType.hasMethodAnnotation(AutoResponseFormat.class)
                || returnType.getContainingClass().isAnnotationPresent(AutoResponseFormat.class));
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType contentType,
            Class<? extends HttpMessageConverter<?>> converterType, ServerHttpRequest request,
            ServerHttpResponse response) {
        // A body that is already an envelope passes through, so a handler can choose its own code.
        // Anything else, null included, gets code 200 and message success: 7 becomes
        // {code:200,message:success,data:7}.
        return body instanceof AutoResponse ? body
                : AutoResponse.makeResponse(AutoResponseCode.SUCCESS.code, "success", body);
    }
}
