/*
 * An empty class with no fields or methods.
 */
package com.ralbetec.jalnoren.shoes;

public class XXXSoundResourceDecoder{
}
