/*
 * Receives each message a validator returns.
 */
package com.lanvoto.validation.message;

public interface MessageListener {
	void messageCreated(Message message);
}
