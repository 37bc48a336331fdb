/*
 * Declares an empty public class with no fields or methods.
 */
package com.minezo.hubmove;

public class data {
}
