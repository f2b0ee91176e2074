package cn.com.dalbelia.cloud.monitor.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Registers every component under cn.com.dalbelia.cloud.monitor, subpackages included, as beans.
 */
@Configuration
@ComponentScan(basePackages = {"cn.com.dalbelia.cloud.monitor"})
public class MonitorAutoConfiguration {
}
