// Stand-in for the WiEngine TargetSelector: a target, a method named "name" or "name(float,String)" and its
// arguments, invoked by reflection (plain Java over Android; nothing is drawn).
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.selector = selector;
		this.args = args;
	}

	/** Calls the method on the target with the arguments given at construction. */
	public void invoke() {
		int open = selector.indexOf('(');
		String name = open < 0 ? selector : selector.substring(0, open);
		Class<?>[] types = new Class<?>[0];
		if (open >= 0) {
			String list = selector.substring(open + 1, selector.lastIndexOf(')')).trim();
			if (list.length() > 0) {
				String[] names = list.split(",");
				types = new Class<?>[names.length];
				for (int i = 0; i < names.length; i++) {
					types[i] = typeOf(names[i].trim());
				}
			}
		}
		try {
			Method m = target.getClass().getMethod(name, types);
			m.invoke(target, types.length == 0 ? new Object[0] : args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("selector " + selector + " on " + target.getClass().getName(), e);
		}
	}

	private static Class<?> typeOf(String name) {
		switch (name) {
		case "float":
			return float.class;
		case "int":
			return int.class;
		case "boolean":
			return boolean.class;
		case "String":
			return String.class;
		default:
			throw new IllegalArgumentException("selector parameter type " + name);
		}
	}
}
