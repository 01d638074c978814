/*
 * Wraps each BillApi call in a Kotlin Result, so callers get a success or failure value rather
 * than a thrown Exception. A response counts as success only when its status flag is true and, for
 * reads, its data is non-null. Otherwise the failure carries the server message, or a fixed
 * fallback text when the message is null. Create and update both go through the single save call
 * and differ only in the id and the field values they send.
 */
package com.melmevan.app.feature.bills

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds only the injected api and keeps no state between calls, so the methods
 * may be called in any order.
 */
@Singleton
class BillRepository @Inject constructor(
    private val billApi: BillApi,
) {
    suspend fun listBills(): Result<List<Bill>> {
        return try {
            val response: ApiResponse<List<Bill>> = billApi.list()
            val data = response.data
            // A true status with null data is still a failure, so a success always holds a
            // non-null list. For example, status true, data null and message null gives the
            // failure text "Unable to load bills.".
            if (response.status && data != null) Result.success(data) else Result.failure(Exception(response.message ?: "Unable to load bills."))
        } catch (error: Exception) {
            // Network and parsing exceptions thrown by billApi end up here as a failure instead of
            // propagating to the caller.
            Result.failure(error)
        }
    }

    suspend fun getBill(id: Int): Result<BillDetail> {
        return try {
            val response: ApiResponse<BillDetail> = billApi.get(id)
            val data = response.data
            if (response.status && data != null) Result.success(data) else Result.failure(Exception(response.message ?: "Unable to load bill."))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    suspend fun listBillTypes(): Result<List<BillType>> {
        return try {
            val response: ApiResponse<List<BillType>> = billApi.billTypes()
            val data = response.data
            if (response.status && data != null) Result.success(data) else Result.failure(Exception(response.message ?: "Unable to load bill types."))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    /**
     * Every field except billTypeId is nullable and is passed to save unchanged.
     */
    suspend fun createBill(
        billName: String?,
        billTypeId: Int,
        serviceNo: String?,
        frequency: String?,
        providerName: String?,
        billingDate: String?,
        dueDate: String?,
        amount: String?,
        paymentStatus: String?,
        remarks: String?,
    ): Result<Unit> {
        return try {
            // An empty id asks the server to create a new bill.
            val response: MessageResponse = billApi.save(
                "",
                billName,
                billTypeId,
                serviceNo,
                frequency,
                providerName,
                billingDate,
                dueDate,
                amount,
                paymentStatus,
                remarks,
            )
            // Save responses carry no data, so the status flag alone decides the result.
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to save bill."))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    suspend fun updateBill(
        id: Int,
        billName: String?,
        billTypeId: Int,
        serviceNo: String?,
        frequency: String?,
        providerName: String?,
    ): Result<Unit> {
        return try {
            // The id is sent as text. Billing date, due date and amount go as empty strings,
            // payment status as "Due" and remarks as null, whatever the bill held before.
            val response: MessageResponse = billApi.save(
                id.toString(),
                billName,
                billTypeId,
                serviceNo,
                frequency,
                providerName,
                "",
                "",
                "",
                "Due",
                null,
            )
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to update bill."))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    /**
     * Delete follows the same status-only rule as save.
     */
    suspend fun deleteBill(id: Int): Result<Unit> {
        return try {
            val response: MessageResponse = billApi.delete(id)
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to delete bill."))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
