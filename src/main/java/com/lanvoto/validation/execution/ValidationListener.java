package com.lanvoto.validation.execution;

import com.lanvoto.validation.Validator;
import com.lanvoto.validation.message.Message;
import com.lanvoto.validation.message.MessageListener;

/**
 * Order per run: preValidation(), then preValidation(v) and postValidation(v, ...) for each
 * validator, then postValidation(...). A call with no arguments resolves to the run-complete
 * overload.
 */
public interface ValidationListener extends MessageListener {
    /**
     * The validation has just started. No validators have run
     */
    public void preValidation();
    
    /**
     * About to run this validator
     * @param validator
     */
    public void preValidation(Validator validator);
    
    /**
     * Just completed this validator, with the resulting messsages.
     * @param validator
     * @param message
     */
    public void postValidation(Validator validator, Message... message);
    
    /**
     * The validation run is complete.
     * @param message
     */
    public void postValidation(Message... message);
}
