/*
 * Declares StringDecodeException, a checked exception with only the default constructor and no
 * added state.
 */
package com.intellij.crypt;

public class StringDecodeException extends Exception{}
