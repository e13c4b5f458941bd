/*
 * Carries a store purchase's product id, order id, token and developer payload; as a data class it
 * gets value equality and copy.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

private const val TYPE="huawei_purchase"

data class HuaweiPurchaseRequest(
    val product_id: String,
    val order_id: String,
    val token: String,
    val developer_payload: String
) : BaseData(TYPE)
