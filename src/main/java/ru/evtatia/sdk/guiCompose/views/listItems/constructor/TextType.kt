/*
 * Title text styles for a list item; the detail item uses PRIMARY unless told otherwise.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

enum class TextType {
    PRIMARY, SECONDARY
}
