package com.privinix.spinthebottle.model.popup.decor

/**
 * Returns the first match by single-id rule, or null when none matches.
 */
internal fun List<DecorItem>.findById(id: String) = find { it.isSame(id) }

internal fun List<DecorItemViewModel>.findViewModelById(id: String) = find { it.decorItem.isSame(id) }
