/*
 * Request with type fix_referrer_type that wraps the given ReferrerData.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

private const val TYPE = "fix_referrer_type"

class FixReferrerTypeRequest(val referrer: ReferrerData) : BaseData(TYPE)
