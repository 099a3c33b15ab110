package com.lanvoto.validation.execution;

import com.lanvoto.validation.Validator;
import com.lanvoto.validation.message.Message;
import com.lanvoto.validation.message.MessageListener;

import java.util.Collection;
import java.util.List;

/**
 * Executes validators
 */
public interface ValidatorExecutor {

    /**
     * Run these validators.
     * @param validators
     */
    List<Message> execute(Collection<Validator> validators);
    
    /**
     * @see ValidationListener
     * @param validationListener
     */
    void addValidationListener(ValidationListener validationListener);
    
    /**
     * @see MessageListener
     * @param messageListener
     */
    void addMessageListener(MessageListener messageListener);
}
