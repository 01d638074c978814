/*
 * Fixed list of account type labels offered for selection.
 */
@file:JvmName("AccountTypeOptions")

package com.melmevan.app.feature.banks

val accountTypeOptions = listOf("Savings", "Current", "Salary", "NRI", "Fixed Deposit")
