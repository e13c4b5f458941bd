/*
 * Request with type items_get; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class ItemsGetRequest : BaseData("items_get")
