/*
 * Declares an empty abstract class that has no members or behavior.
 */
package core;

public abstract class CoreEvent {}
