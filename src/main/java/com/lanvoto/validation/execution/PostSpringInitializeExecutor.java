/*
 * Runs the ValidatorsManager's validators once Spring has set this bean's properties, wrapping any
 * failure in an ApplicationContextException so context startup fails.
 */
package com.lanvoto.validation.execution;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationContextException;

public class PostSpringInitializeExecutor implements InitializingBean,
		ApplicationContextAware {

	Logger logger = LoggerFactory.getLogger(PostSpringInitializeExecutor.class);
	private ApplicationContext applicationContext;

	/**
	 * This depends on setApplicationContext having run first, which Spring does for
	 * ApplicationContextAware beans before afterPropertiesSet.
	 */
	public void afterPropertiesSet() throws Exception {
		try {
			logger.info("Started Running Deploy time Validators");
			// A missing or ambiguous ValidatorsManager bean also throws here and is wrapped like a
			// validator failure.
			applicationContext.getBean(ValidatorsManager.class).executeValidators();
		} catch (Exception e) {
			throw new ApplicationContextException(
					"Error executing spring-initialization validators ", e);
		}

	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;

	}

}
