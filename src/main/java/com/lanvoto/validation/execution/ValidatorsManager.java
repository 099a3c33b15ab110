/*
 * Passes the validators the injected finder returns to the injected executor and returns the
 * collected messages.
 */
package com.lanvoto.validation.execution;

import com.lanvoto.validation.message.Message;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ValidatorsManager {

	@Autowired
	ValidatorFinder validatorFinder;

	@Autowired
	ValidatorExecutor validatorExecutor;

	public List<Message> executeValidators() {
		return validatorExecutor.execute(validatorFinder.find());
	}
}
