/*
 * Reflection helpers that resolve classes by name, build objects with their no-argument
 * constructor, read public static fields and call public methods found by argument match.
 */
package com.jalnoren.bbmodule.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 反射工具类
 * Every call may throw; callers catch.
 */
public class ReflectUtil {

	public static Object getStaticProperty(String className, String fieldName) throws Exception {
		// getField finds public fields only, and get(null) needs a static field.
		return Class.forName(className).getField(fieldName).get(null);
	}

	public static Object newInstance(String className) throws Exception {
		// The class needs a no-argument constructor that the caller can reach.
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/** The method is found by name and by the runtime classes of the arguments (null fits any object). */
	public static Object invokeMethod(Object target, String methodName, Object[] args) throws Exception {
		return findMethod(target.getClass(), methodName, args).invoke(target, args);
	}

	public static Object invokeStaticMethod(String className, String methodName) throws Exception {
		return invokeStaticMethod(className, methodName, new Object[0]);
	}

	public static Object invokeStaticMethod(String className, String methodName, Object[] args) throws Exception {
		Method method = findMethod(Class.forName(className), methodName, args);
		// A matching instance method is rejected here instead of being invoked with a null target.
		if (!Modifier.isStatic(method.getModifiers())) {
			throw new NoSuchMethodException(className + "." + methodName + " is not static");
		}
		return method.invoke(null, args);
	}

	private static Method findMethod(Class<?> cls, String methodName, Object[] args) throws NoSuchMethodException {
		// getMethods lists public methods, inherited ones included; the first fitting one in that
		// list wins, which with overloads of the same arity may not be the most specific.
		for (Method method : cls.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(methodName) || types.length != args.length) {
				continue;
			}
			boolean fits = true;
			for (int i = 0; i < types.length; i++) {
				// A primitive parameter type never passes isInstance, so a non-null boxed argument
				// such as an Integer does not fit an int parameter.
				if (args[i] != null && !types[i].isInstance(args[i])) {
					fits = false;
				}
			}
			if (fits) {
				return method;
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + methodName);
	}
}
