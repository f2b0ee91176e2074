/*
 * Runs a Spring Boot service with one controller. POST echoes a validated user. GET returns a list
 * only for the name admin and throws for any other name. The class-level AutoResponseFormat makes
 * the response advice wrap each JSON result in the common envelope.
 */
package cn.com.dalbelia.cloud.example;

import cn.com.dalbelia.cloud.framework.core.exception.AutoException;
import cn.com.dalbelia.cloud.framework.core.exception.UnauthorizedException;
import cn.com.dalbelia.cloud.framework.web.annotation.AutoResponseFormat;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.*;

/**
 * Example service: adds the three modules and shows each of their jobs.
 */
@SpringBootApplication
@RestController
@Validated
@AutoResponseFormat
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    public record User(@NotBlank String name) {
    }

    @PostMapping("/users")
    public User create(@Valid @RequestBody User user) {
        return user;
    }

    @GetMapping("/users")
    public List<User> find(@RequestParam @NotBlank String name) {
        // The guest check runs before the admin test, so guest raises the unauthorized subtype
        // instead of the generic not-found error. Both exceptions carry the name as data.
        if ("guest".equals(name)) {
            throw new UnauthorizedException("guest not allowed", name);
        }
        if (!"admin".equals(name)) {
            throw new AutoException("user not found", name);
        }
        return List.of(new User(name));
    }
}
