/*
 * Request with type pass_info; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class BottlePassInfoRequest : BaseData("pass_info")
