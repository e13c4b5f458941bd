/*
 * Declares an empty abstract class with no state or methods.
 */
package text;

public abstract class TextNode {}
