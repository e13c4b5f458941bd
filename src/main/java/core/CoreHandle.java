/*
 * Declares an empty abstract class with no state or methods.
 */
package core;

public abstract class CoreHandle {}
