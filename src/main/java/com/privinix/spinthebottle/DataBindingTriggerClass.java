/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.privinix.spinthebottle;

public class DataBindingTriggerClass {}
