/*
 * Starts a YooKassa purchase for a product, sending the payment token, receipt email and payment
 * method type.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class YookassaPurchaseRequest(val product_id: String,
                              val payment_token: String,
                              val receipt_email: String,
                              val payment_method_type: String) : BaseData("yookassa_purchase")
