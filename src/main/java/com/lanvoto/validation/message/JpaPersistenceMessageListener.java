/*
 * Persists each created Message inside a Spring transaction; @Configurable lets Spring configure
 * instances created outside the container.
 */
package com.lanvoto.validation.message;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.transaction.annotation.Transactional;

@Configurable
public class JpaPersistenceMessageListener implements MessageListener{

    @Override
    @Transactional
    public void messageCreated(Message message) {
        message.persist();
    }
}
