/*
 * Registers every Spring component under the web package, including the exception handler, when
 * this configuration is loaded.
 */
package cn.com.dalbelia.cloud.framework.web.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = "cn.com.dalbelia.cloud.framework.web")
public class AutoCloudWebAutoConfiguration {

}
