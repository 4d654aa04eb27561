/*
 * Declares an empty class that has no fields or methods.
 */
package com.ralbetec.jalnoren.shoes.particle;

public class Test {
}
