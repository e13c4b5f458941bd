/*
 * Request with type get_favorite_songs that carries the folder to read.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

private const val TYPE = "get_favorite_songs"

class FavoriteSongsRequest(val folder: String) : BaseData(TYPE)
