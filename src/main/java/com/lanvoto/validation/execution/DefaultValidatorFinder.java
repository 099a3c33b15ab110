/*
 * Gathers every Validator bean from the given Spring context and each ancestor context, then
 * returns them as one list sorted by Validator.Comparator.INSTANCE.
 */
package com.lanvoto.validation.execution;

import com.lanvoto.validation.Validator;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DefaultValidatorFinder implements ValidatorFinder, ApplicationContextAware {

    private ApplicationContext applicationContext;
    
    @Override
    public Collection<Validator> find() {
        List<Validator> sortedInstances = new LinkedList<Validator>();
        // If no context was set, the loop never runs and an empty list is returned.
        ApplicationContext ac = this.applicationContext;
        while(ac != null){
            sortedInstances.addAll(ac.getBeansOfType(Validator.class).values());
            ac = ac.getParent();
        }
        // Collections.sort is stable, so validators that compare equal keep child-before-parent
        // order.
        Collections.sort(sortedInstances,Validator.Comparator.INSTANCE);
        return sortedInstances;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
    
}
