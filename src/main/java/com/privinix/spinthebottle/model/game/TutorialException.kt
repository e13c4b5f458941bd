/*
 * Plain Exception subclass that carries only a message string.
 */
package com.privinix.spinthebottle.model.game

class TutorialException(message: String) : Exception(message)
