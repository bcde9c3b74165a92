package com.app.maskparty.entity

/** pay_info is what the payment SDK takes: Alipay's order string, or WeChat's request as JSON. */
data class OrderEntity(val pay_info: String)

/** The data of an order-create answer. */
data class OrderCreateEntity(val order: OrderEntity)
