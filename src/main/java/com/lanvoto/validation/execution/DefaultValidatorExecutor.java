/*
 * Runs each validator in the collection's iteration order and gathers their messages into one
 * list. Listeners hear a start call, then, for each validator, a pre call, each message, and a
 * post call with that validator's messages. A last post call carries all messages.
 */
package com.lanvoto.validation.execution;

import com.lanvoto.validation.Validator;
import com.lanvoto.validation.message.Message;
import com.lanvoto.validation.message.MessageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefaultValidatorExecutor implements ValidatorExecutor {

	private final List<ValidationListener> validationListeners = new ArrayList<>();
	private final List<MessageListener> messageListeners = new ArrayList<>();

	@Override
	public List<Message> execute(Collection<Validator> validators) {
		validationListeners.forEach(ValidationListener::preValidation);
		List<Message> all = new ArrayList<>();
		for (Validator validator : validators) {
			validationListeners.forEach(listener -> listener.preValidation(validator));
			// The messages are copied once, so listeners and the result share the same array
			// contents. An exception from validate propagates and cancels every later callback.
			Message[] messages = validator.validate().toArray(new Message[0]);
			for (Message message : messages) {
				messageListeners.forEach(listener -> listener.messageCreated(message));
			}
			validationListeners.forEach(listener -> listener.postValidation(validator, messages));
			all.addAll(List.of(messages));
		}
		Message[] messages = all.toArray(new Message[0]);
		validationListeners.forEach(listener -> listener.postValidation(messages));
		return all;
	}

	@Override
	public void addValidationListener(ValidationListener validationListener) {
		validationListeners.add(validationListener);
		// A validation listener also receives messageCreated, after any message listeners
		// registered before it.
		messageListeners.add(validationListener);
	}

	@Override
	public void addMessageListener(MessageListener messageListener) {
		messageListeners.add(messageListener);
	}
}
