/*
 * Pairs a name with a floating-point score.
 */
package com.app.maskparty.entity

data class EstimateItemEntity(val name: String, val score: Float)
