/*
 * Empty abstract base class with no members or behavior of its own.
 */
package app.device;

public abstract class SignalHolder
{
}
