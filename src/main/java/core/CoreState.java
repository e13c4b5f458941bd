/*
 * Declares an empty abstract class with no fields or methods.
 */
package core;

public abstract class CoreState {}
