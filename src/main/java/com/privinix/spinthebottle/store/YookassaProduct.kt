/*
 * Sealed base holding the id, title, description and price shared by the hearts, pass and welcome
 * products.
 */
package com.privinix.spinthebottle.store

sealed class YookassaProduct(val id: String, val title: String, val description: String, val price: Float)
