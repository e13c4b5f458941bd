/*
 * Empty abstract class with no fields or methods to inherit.
 */
package app.device;

public abstract class UnusedSignalBaseE {}
