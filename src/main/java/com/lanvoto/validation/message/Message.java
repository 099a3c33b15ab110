/*
 * Persistent validation text with a generated id. persist uses an entity manager that Spring
 * injects even into instances built with new, when configurable support is enabled.
 */
package com.lanvoto.validation.message;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Configurable;

@Entity
@Configurable
public class Message {

	@PersistenceContext
	transient EntityManager entityManager;

	@Id
	@GeneratedValue
	Long id;

	String text;

	public Message() {
	}

	public Message(String text) {
		this.text = text;
	}

	public void persist() {
		entityManager.persist(this);
	}
}
