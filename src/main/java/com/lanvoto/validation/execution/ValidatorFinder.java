package com.lanvoto.validation.execution;

import com.lanvoto.validation.Validator;

import java.util.Collection;

/**
 * Responsible to finding additional validators.
 */
public interface ValidatorFinder {
/**
 * 
 * @return All validators
 */
    Collection<Validator> find();
}
