/*
 * Holds the add/edit expense screen's state: picker option lists, current selections and typed
 * text, and loading, saving and error flags. Derived properties filter subcategories by the chosen
 * category and pick which payment picker to show from the payment mode's text.
 */
package com.melmevan.app.feature.expense

import com.melmevan.app.feature.banks.BankAccount
import com.melmevan.app.feature.creditcards.CreditCard

data class AddExpenseUiState(
    val isEditMode: Boolean = false,
    val categoryOptions: List<ExpenseCategory> = emptyList(),
    val subcategoryOptions: List<ExpenseSubcategory> = emptyList(),
    val paymentModeOptions: List<PaymentMode> = emptyList(),
    val merchantOptions: List<Merchant> = emptyList(),
    val merchantSuggestions: List<String> = emptyList(),
    val bankOptions: List<BankAccount> = emptyList(),
    val cardOptions: List<CreditCard> = emptyList(),
    val selectedCategory: ExpenseCategory? = null,
    val selectedSubcategory: ExpenseSubcategory? = null,
    val selectedPaymentMode: PaymentMode? = null,
    val selectedMerchant: Merchant? = null,
    val merchantName: String = "",
    val selectedBank: BankAccount? = null,
    val selectedCard: CreditCard? = null,
    val expenseDate: String = "",
    val amount: String = "",
    val expenseType: String = "",
    val description: String = "",
    val isLoadingOptions: Boolean = true,
    val isLoadingExpense: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false
) {
    /**
     * Empty when no category is selected; otherwise only subcategories whose categoryId equals the
     * selected category's id.
     */
    val subcategoriesForSelectedCategory: List<ExpenseSubcategory>
        get() = selectedCategory?.let { category ->
            subcategoryOptions.filter { it.categoryId == category.id }
        }.orEmpty()

    /**
     * Lowercased so matching ignores case; a missing mode becomes "", which matches neither
     * picker.
     */
    private val paymentModeText: String
        get() = selectedPaymentMode?.paymentMode.orEmpty().lowercase()

    val showCreditCardPicker: Boolean
        get() = paymentModeText.contains("credit")

    /**
     * Substring match, so "Debit Card" shows this picker; a mode containing both "credit" and
     * "net" shows both pickers.
     */
    val showBankAccountPicker: Boolean
        get() = listOf("bank", "upi", "debit", "net").any { paymentModeText.contains(it) }
}
