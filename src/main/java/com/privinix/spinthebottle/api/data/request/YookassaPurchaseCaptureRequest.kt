/*
 * Asks to capture a YooKassa payment identified by its payment id.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class YookassaPurchaseCaptureRequest(val payment_id: String) : BaseData("yookassa_purchase_capture")
