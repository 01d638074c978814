/*
 * Turns each call on the expense API into a Kotlin Result, so callers get either a value or an
 * exception and never have to handle a thrown error. Every method has the same shape: call the
 * API, check the reply's status flag, and throw inside a try so that server rejections and network
 * errors end in the same catch. Read methods also need a non-null data field, while create, update
 * and delete check only the status. The repository holds no state besides the injected API, so its
 * methods can be called in any order.
 */
package com.melmevan.app.feature.expense

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector provides one shared instance, which is safe to share because there are no mutable
 * fields.
 */
@Singleton
class ExpenseRepository @Inject constructor(
    private val expenseApi: ExpenseApi
) {
    suspend fun listExpenses(): Result<List<Expense>> = try {
        val response = expenseApi.list()
        // A true status is not enough; for example, status true with data null still throws and
        // yields a failure with "Unable to load expenses." The default text is used only when the
        // server's message is null.
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load expenses.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The id is sent to the API unchanged, so an unknown id fails only if the server answers with
     * a false status or no data.
     */
    suspend fun getExpense(id: Int): Result<Expense> = try {
        val response = expenseApi.get(id)
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load expense.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listCategories(): Result<List<ExpenseCategory>> = try {
        val response = expenseApi.categories()
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load categories.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listSubcategories(): Result<List<ExpenseSubcategory>> = try {
        val response = expenseApi.subcategories()
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load subcategories.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listPaymentModes(): Result<List<PaymentMode>> = try {
        val response = expenseApi.paymentModes()
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load payment modes.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listMerchants(): Result<List<Merchant>> = try {
        val response = expenseApi.merchants()
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load merchants.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A null subcategoryId is passed through as is, leaving it to the API to handle the
     * category-only case.
     */
    suspend fun merchantSuggestions(categoryId: Int, subcategoryId: Int?): Result<List<String>> = try {
        val response = expenseApi.merchantSuggestions(categoryId, subcategoryId)
        if (response.status && response.data != null) Result.success(response.data) else throw Exception(response.message ?: "Unable to load merchant suggestions.")
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun createExpense(
        expenseDate: String,
        categoryId: Int,
        subcategoryId: Int?,
        merchantId: Int?,
        merchantName: String?,
        paymentModeId: Int,
        bankAccountId: Int?,
        creditCardId: Int?,
        amount: String,
        expenseType: String?,
        description: String?
    ): Result<Unit> = try {
        // The arguments are positional, so their order must match the parameter order of
        // expenseApi.create exactly; swapping two values of the same type, such as two Int? ids,
        // would still compile.
        val response = expenseApi.create(
            expenseDate,
            categoryId,
            subcategoryId,
            merchantId,
            merchantName,
            paymentModeId,
            bankAccountId,
            creditCardId,
            amount,
            expenseType,
            description
        )
        // Any data in the reply is ignored, and success carries only Unit, so callers must reload
        // to see the saved expense.
        if (!response.status) {
            throw Exception(response.message ?: "Unable to save expense.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun updateExpense(
        id: Int,
        expenseDate: String,
        categoryId: Int,
        subcategoryId: Int?,
        merchantId: Int?,
        merchantName: String?,
        paymentModeId: Int,
        bankAccountId: Int?,
        creditCardId: Int?,
        amount: String,
        expenseType: String?,
        description: String?
    ): Result<Unit> = try {
        // The id comes first, followed by the same fields in the same order as create.
        val response = expenseApi.update(
            id,
            expenseDate,
            categoryId,
            subcategoryId,
            merchantId,
            merchantName,
            paymentModeId,
            bankAccountId,
            creditCardId,
            amount,
            expenseType,
            description
        )
        if (!response.status) {
            throw Exception(response.message ?: "Unable to update expense.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteExpense(id: Int): Result<Unit> = try {
        val response = expenseApi.delete(id)
        // As with the other writes, only the status flag decides the outcome.
        if (!response.status) {
            throw Exception(response.message ?: "Unable to delete expense.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
