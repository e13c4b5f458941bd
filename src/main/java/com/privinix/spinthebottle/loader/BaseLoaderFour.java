/*
 * Empty abstract base type; it declares no fields, methods or constructors.
 */
package com.privinix.spinthebottle.loader;

public abstract class BaseLoaderFour {
}
