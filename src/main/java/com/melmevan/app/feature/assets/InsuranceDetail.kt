/*
 * Models an insurance policy's plan, coverage, premium, returns, holder and nominee for
 * kotlinx.serialization, with each snake_case JSON key mapped onto a camelCase property.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when any of these
 * keys is absent, and an object built with no arguments is valid.
 */
@Serializable
data class InsuranceDetail(
    @SerialName("insurance_plan_type") val insurancePlanType: String? = null,
    @SerialName("coverage_amount") val coverageAmount: Double? = null,
    @SerialName("policy_term") val policyTerm: Int? = null,
    @SerialName("premium_amount") val premiumAmount: Double? = null,
    @SerialName("invested_amount") val investedAmount: Double? = null,
    @SerialName("current_value") val currentValue: Double? = null,
    @SerialName("expected_return") val expectedReturn: Double? = null,
    @SerialName("maturity_amount") val maturityAmount: Double? = null,
    @SerialName("policy_holder") val policyHolder: String? = null,
    @SerialName("nominee_name") val nomineeName: String? = null,
    @SerialName("nominee_relationship") val nomineeRelationship: String? = null,
)
