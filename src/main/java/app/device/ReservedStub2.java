package app.device;

/**
 * Declares an empty abstract class with no members or behavior.
 */
public abstract class ReservedStub2 {}
