/*
 * Tests startup validation end to end, and the executor on its own. The Spring config wires the
 * finder, the manager, PostSpringInitializeExecutor and an executor with a JPA message listener,
 * so refreshing a context runs its validators and its parent's and stores their messages. A
 * throwing validator must abort startup, and a recording listener pins the exact callback order.
 */
package com.lanvoto.validation;

import static org.junit.Assert.*;

import com.lanvoto.validation.execution.*;
import com.lanvoto.validation.message.*;

import java.util.*;

import javax.persistence.EntityManagerFactory;

import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.ApplicationContextException;
import org.springframework.context.annotation.*;
import org.springframework.context.annotation.aspectj.EnableSpringConfigured;
import org.springframework.orm.jpa.*;
import org.springframework.transaction.annotation.EnableTransactionManagement;

public class ValidationTest {

	@Configuration
	@EnableSpringConfigured
	@EnableTransactionManagement(mode = AdviceMode.ASPECTJ)
	@Import({ DefaultValidatorFinder.class, ValidatorsManager.class, PostSpringInitializeExecutor.class })
	public static class Config {

		@Bean
		public LocalEntityManagerFactoryBean entityManagerFactory() {
			return new LocalEntityManagerFactoryBean();
		}

		@Bean
		public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
			return new JpaTransactionManager(entityManagerFactory);
		}

		@Bean
		public DefaultValidatorExecutor validatorExecutor() {
			DefaultValidatorExecutor executor = new DefaultValidatorExecutor();
			// Makes messages reach the database that the first test queries after refresh.
			executor.addMessageListener(new JpaPersistenceMessageListener());
			return executor;
		}
	}

	/**
	 * Parent's order 1 sorts before Child's order 2, so the texts come out as a, then b, c. An
	 * unannotated validator such as Failing would sort first with -1.
	 */
	@Order(2)
	static class Child implements Validator {
		public List<Message> validate() {
			return List.of(new Message("b"), new Message("c"));
		}
	}

	@Order(1)
	static class Parent implements Validator {
		public List<Message> validate() {
			return List.of(new Message("a"));
		}
	}

	static class Failing implements Validator {
		public List<Message> validate() {
			throw new IllegalStateException("invalid");
		}
	}

	@Test
	public void startRunsValidatorsOfContextAndParentsInOrderAndStoresTheirMessages() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// The parent context holds only Parent, so its "a" proves validators in ancestor contexts
		// are run too.
		context.setParent(new AnnotationConfigApplicationContext(Parent.class));
		context.register(Config.class, Child.class);
		context.refresh();
		// Sorting by generated id checks the order in which messages were stored.
		assertEquals(List.of("a", "b", "c"), context.getBean(EntityManagerFactory.class).createEntityManager()
				.createQuery("select text from Message order by id", String.class).getResultList());
		context.close();
	}

	@Test
	public void validatorThatThrowsStopsTheStart() {
		BeanCreationException e = assertThrows(BeanCreationException.class,
				() -> new AnnotationConfigApplicationContext(Config.class, Failing.class));
		// The validator's exception arrives wrapped, as a bean creation failure caused by an
		// ApplicationContextException.
		assertTrue(e.getCause() instanceof ApplicationContextException);
	}

	@Test
	public void executorTellsEachListenerWhatHappens() {
		Message a = new Message("a"), b = new Message("b"), c = new Message("c");
		Validator first = () -> List.of(a, b), second = () -> List.of(c);
		List<Object> calls = new ArrayList<>();
		DefaultValidatorExecutor executor = new DefaultValidatorExecutor();
		// The message listener logs bare messages, while the validation listener wraps each in a
		// list, so the log tells them apart.
		executor.addMessageListener(calls::add);
		executor.addValidationListener(new ValidationListener() {
			public void messageCreated(Message message) {
				calls.add(List.of(message));
			}

			public void preValidation() {
				calls.add("start");
			}

			public void preValidation(Validator validator) {
				calls.add(validator);
			}

			public void postValidation(Validator validator, Message... messages) {
				calls.add(List.of(validator, List.of(messages)));
			}

			public void postValidation(Message... messages) {
				calls.add(List.of(messages));
			}
		});
		assertEquals(List.of(a, b, c), executor.execute(List.of(first, second)));
		// Message a is logged first by the message listener, as a, and then by the validation
		// listener, as List.of(a), because the latter was added afterwards.
		assertEquals(List.of("start", first, a, List.of(a), b, List.of(b), List.of(first, List.of(a, b)), second, c,
				List.of(c), List.of(second, List.of(c)), List.of(a, b, c)), calls);
	}
}
