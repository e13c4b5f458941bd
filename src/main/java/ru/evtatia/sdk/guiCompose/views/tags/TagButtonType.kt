package ru.evtatia.sdk.guiCompose.views.tags

/** The look of a tag in a list item's right slot. */
enum class TagButtonType {
    DEFAULT,
    FADE,
}
