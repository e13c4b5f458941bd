/*
 * Reports a rewarded video failure; the message may be null.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class RewardedVideoError(val message: String?) : BaseData("rewarded_video_error")
