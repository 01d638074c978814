package com.melmevan.app.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Dashboard ─────────────────────────────────────────────────────────────────

@Serializable
data class DashboardData(
    @SerialName("bank_accounts")         val bankAccounts: Int,
    @SerialName("bank_balance")          val bankBalance: Double,
    @SerialName("bank_minimum_balance")  val bankMinimumBalance: Double,
    @SerialName("credit_cards")          val creditCards: Int,
    @SerialName("credit_due")            val creditDue: Double,
    val thisMonthIncome: Double,
    val thisMonthIncomeCount: Int,
    val thisMonthExpense: Double,
    val thisMonthExpenseCount: Int,
    val currentMonth: String,
    val savings: Double,
    @SerialName("pendingEMIAmount")      val pendingEmiAmount: Double,
    @SerialName("pendingEMICount")       val pendingEmiCount: Int,
    val pendingPayments: List<PendingPayment> = emptyList(),
    val investmentValue: Double,
    val notifications: List<DashboardNotification> = emptyList(),
)
