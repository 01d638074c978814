/*
 * Picks a category, one of its subcategories, the first payment mode and a merchant of that
 * category from the master lists. It then creates, lists, updates and deletes one expense,
 * checking merchant suggestions in between.
 */
package com.melmevan.app.feature.expense

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpenseRepositoryTest : AppTest() {

    @Test
    fun expenseLifecycleWithMerchantSuggestions() = runBlocking<Unit> {
        signedIn()
        val expenses = ExpenseRepository_Factory.newInstance(NetworkModule_ProvideExpenseApiFactory.provideExpenseApi(Wired(context).retrofit))
        val category = expenses.listCategories().getOrThrow().first()
        val sub = expenses.listSubcategories().getOrThrow().first { it.categoryId == category.id }
        val cash = expenses.listPaymentModes().getOrThrow().first()
        val knownMerchant = expenses.listMerchants().getOrThrow().first { it.categoryId == category.id }

        expenses.createExpense("2024-03-04", category.id, sub.id, null, "Hill Top Diner", cash.id, null, null, "320", null, "Lunch").getOrThrow()
        val saved = expenses.listExpenses().getOrThrow().single()
        assertEquals(sub.subcategoryName, saved.subcategoryName)
        assertEquals(cash.paymentMode, saved.paymentMode)

        val suggestions = expenses.merchantSuggestions(category.id, null).getOrThrow()
        // A merchant name typed on a stored expense is expected at the head of the suggestions,
        // ahead of the master merchants of the same category, which must still appear.
        assertEquals("Hill Top Diner", suggestions.first())
        assertTrue(knownMerchant.merchantName in suggestions)

        // The update passes knownMerchant.id with a null merchant name, and the name read back is
        // expected to be that merchant's, resolved from the id.
        expenses.updateExpense(saved.id, "2024-03-04", category.id, sub.id, knownMerchant.id, null, cash.id, null, null, "350", null, null).getOrThrow()
        val updated = expenses.getExpense(saved.id).getOrThrow()
        assertEquals(knownMerchant.merchantName, updated.merchantName)
        assertEquals(350.0, updated.amount, 0.0)

        expenses.deleteExpense(saved.id).getOrThrow()
        assertTrue(expenses.listExpenses().getOrThrow().isEmpty())
    }
}
