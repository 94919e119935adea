/*
 * Declares an empty class with no fields or methods.
 */
package com.selrerix.util;

public class CommonTools {

}
