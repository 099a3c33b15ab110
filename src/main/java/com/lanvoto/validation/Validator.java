package com.lanvoto.validation;

import com.lanvoto.validation.message.Message;

import java.util.List;

/**
 * A deploy time check.
 */
public interface Validator {

	List<Message> validate();

	/**
	 * By the {@link Order} of the class, -1 without one.
	 */
	enum Comparator implements java.util.Comparator<Validator> {
		INSTANCE;

		@Override
		public int compare(Validator a, Validator b) {
			// Integer.compare, unlike subtraction, cannot overflow on extreme order values.
			return Integer.compare(order(a), order(b));
		}

		private static int order(Validator validator) {
			Order order = validator.getClass().getAnnotation(Order.class);
			// Without the annotation -1, so unannotated validators come before any with an order
			// of 0 or more.
			return order == null ? -1 : order.value();
		}
	}
}
