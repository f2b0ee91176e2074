/*
 * Boots the whole application with MockMvc and compares each body as lenient JSON. It covers
 * validation failures, exceptions reported as body codes, the wrapping advice, and the API-docs
 * and health endpoints. A nested controller imported into the context shows both wrapping paths:
 * it returns either a ready-made envelope or a bare value.
 */
package cn.com.dalbelia.cloud.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import cn.com.dalbelia.cloud.framework.core.support.AutoResponse;
import cn.com.dalbelia.cloud.framework.web.annotation.AutoResponseFormat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.test.web.servlet.*;
import org.springframework.web.bind.annotation.*;

@SpringBootTest
@AutoConfigureMockMvc
@Import(ExampleApplicationTest.Plain.class)
class ExampleApplicationTest {

    @Autowired
    MockMvc mvc;

    @RestController
    static class Plain {

        @AutoResponseFormat
        @GetMapping("/plain")
        Object plain(boolean ready) {
            // A missing ready parameter binds to false for a primitive boolean, so the handler
            // returns 7 and the advice wraps it. With ready=true it returns an AutoResponse, which
            // passes through unchanged.
            return ready ? AutoResponse.makeResponse(201, "ready", null) : 7;
        }
    }

    /**
     * The comparison is lenient, so only the fields listed are asserted. For example, the /plain
     * case omits message, although the advice sets it to success.
     */
    void expect(RequestBuilder request, int status, String json) throws Exception {
        mvc.perform(request).andExpect(status().is(status)).andExpect(content().json(json));
    }

    @Test
    void validation() throws Exception {
        expect(post("/users").contentType("application/json").content("{}"), 400,
                "{code:400,message:'[name]must not be blank ',data:[{field:name,message:'must not be blank'}]}");
        expect(get("/users?name="), 400, "{code:400,message:'javax.validation."
                + "ConstraintViolationException: find.name: must not be blank',data:[]}");
    }

    @Test
    void exceptions() throws Exception {
        // The HTTP status stays 200 while the body code carries the failure: 500 for AutoException
        // and 401 for its unauthorized subtype.
        expect(get("/users?name=bob"), 200, "{code:500,message:'user not found',data:bob}");
        expect(get("/users?name=guest"), 200, "{code:401,message:'guest not allowed',data:guest}");
    }

    @Test
    void responseFormat() throws Exception {
        expect(get("/users?name=admin"), 200, "{code:200,message:success,data:[{name:admin}]}");
        expect(get("/plain"), 200, "{code:200,data:7}");
        expect(get("/plain?ready=true"), 200, "{code:201,message:ready}");
    }

    @Test
    void swaggerAndMonitor() throws Exception {
        expect(get("/v3/api-docs"), 200, "{paths:{'/users':{}}}");
        expect(get("/actuator/health"), 200, "{status:UP}");
    }
}
