/*
 * Holds the app's navigation route strings as constants, and pairs each route that takes an
 * argument with a builder that fills it in. Constants with braces, like "banks/{bankId}", are
 * patterns. Builders such as bankDetail(7) return concrete destinations like "banks/7". Each
 * builder must keep the same segments as its pattern, so changing one means changing the other.
 */
package com.melmevan.app.navigation

import android.net.Uri

object Routes {
    // Auth
    const val ONBOARDING   = "onboarding"
    const val LOGIN        = "login"
    const val REGISTER     = "register"
    const val FORGOT_PASSWORD = "forgot-password"

    // Passcode
    const val PASSCODE_SETUP  = "passcode/setup"
    const val PASSCODE_VERIFY = "passcode/verify"

    // Main
    const val DASHBOARD = "dashboard"
    const val BILLS     = "bills"
    const val CARDS     = "cards"
    const val CHITTIS   = "chittis"
    const val LOANS     = "loans"
    const val ASSETS    = "assets"

    // Secondary
    const val TRACKER  = "tracker"
    const val BANKS    = "banks"
    const val INCOME   = "income"
    const val EXPENSES = "expenses"
    const val PROFILE  = "profile"

    // Banks
    const val BANK_DETAIL = "banks/{bankId}"
    /**
     * BANKS_ADD shares the "banks/" prefix with BANK_DETAIL, but the builders take Int ids, so
     * they never produce the literal segment "add".
     */
    const val BANKS_ADD   = "banks/add"
    const val BANK_EDIT   = "banks/{bankId}/edit"
    /**
     * The Int is written in as is, so bankDetail(-3) gives "banks/-3", and no range check is done
     * here.
     */
    fun bankDetail(bankId: Int) = "banks/$bankId"
    fun bankEdit(bankId: Int)   = "banks/$bankId/edit"

    // Income
    const val INCOME_ADD    = "income/add"
    const val INCOME_DETAIL = "income/{incomeId}"
    const val INCOME_EDIT   = "income/{incomeId}/edit"
    fun incomeDetail(incomeId: Int) = "income/$incomeId"
    fun incomeEdit(incomeId: Int)   = "income/$incomeId/edit"

    // Expenses
    const val EXPENSES_ADD    = "expenses/add"
    const val EXPENSE_DETAIL  = "expenses/{expenseId}"
    const val EXPENSE_EDIT    = "expenses/{expenseId}/edit"
    fun expenseDetail(expenseId: Int) = "expenses/$expenseId"
    fun expenseEdit(expenseId: Int)   = "expenses/$expenseId/edit"

    // Cards
    const val CARDS_ADD    = "cards/add"
    const val CARD_DETAIL  = "cards/{cardId}"
    const val CARD_EDIT    = "cards/{cardId}/edit"
    fun cardDetail(cardId: Int) = "cards/$cardId"
    fun cardEdit(cardId: Int)   = "cards/$cardId/edit"

    // Assets — the asset type is URL-encoded into the query string.
    const val ASSETS_ADD = "assets/add"
    /**
     * assetId is a path segment and assetType is an optional query argument named type, and
     * assetEdit is the builder that matches this pattern.
     */
    const val ASSET_EDIT = "assets/{assetId}/edit?type={assetType}"
    /**
     * Uri.encode percent-encodes the value, so "Gold Bar" becomes "Gold%20Bar" (space as "%20",
     * which Navigation decodes back to a space, unlike "+"), and "&" or "=" cannot split the query.
     */
    fun assetEdit(assetId: Int, assetType: String) = "assets/$assetId/edit?type=${Uri.encode(assetType)}"

    // Loans
    const val LOANS_ADD    = "loans/add"
    const val LOAN_DETAIL  = "loans/{loanId}"
    const val LOAN_EDIT    = "loans/{loanId}/edit"
    fun loanDetail(loanId: Int) = "loans/$loanId"
    fun loanEdit(loanId: Int)   = "loans/$loanId/edit"

    // Bills
    const val BILLS_ADD    = "bills/add"
    const val BILL_DETAIL  = "bills/{billId}"
    const val BILL_EDIT    = "bills/{billId}/edit"
    fun billDetail(billId: Int) = "bills/$billId"
    fun billEdit(billId: Int)   = "bills/$billId/edit"

    // Chittis
    const val CHITTIS_ADD    = "chittis/add"
    const val CHITTI_DETAIL  = "chittis/{chittiId}"
    const val CHITTI_EDIT    = "chittis/{chittiId}/edit"
    fun chittiDetail(chittiId: Int) = "chittis/$chittiId"
    /**
     * This has the same shape as the other edit builders: the id followed by a literal "/edit"
     * segment.
     */
    fun chittiEdit(chittiId: Int)   = "chittis/$chittiId/edit"
}
