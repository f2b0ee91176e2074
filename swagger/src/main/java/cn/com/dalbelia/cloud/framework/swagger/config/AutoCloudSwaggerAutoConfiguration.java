/*
 * Makes Spring register every component found under the swagger framework package once this class
 * is loaded.
 */
package cn.com.dalbelia.cloud.framework.swagger.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The empty body is intentional; the annotations alone drive the component scan.
 */
@Configuration
@ComponentScan(basePackages = {"cn.com.dalbelia.cloud.framework.swagger"})
public class AutoCloudSwaggerAutoConfiguration {

}
