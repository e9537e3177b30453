/*
 * Declares an empty final class with no members or behavior.
 */
package com.my.gearcalc;

public final class EmptyHolder {
}
