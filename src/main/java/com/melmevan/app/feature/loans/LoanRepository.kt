/*
 * Wraps each LoanApi call in a Kotlin Result, so callers get either the response data or an
 * exception carrying the server message or a fixed fallback text. Reads succeed only when the
 * response status is true and data is non-null. Create and update also send a month-by-month EMI
 * schedule as a JSON string. That schedule is built locally from the start date and tenure, or on
 * update copied from the existing items. The class keeps no state between calls.
 */
package com.melmevan.app.feature.loans

import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class LoanRepository @Inject constructor(private val loanApi: LoanApi) {

    /**
     * The throw inside the try is caught by the same catch, so a false status, null data and
     * exceptions from the API call all end as Result.failure.
     */
    suspend fun listLoans(): Result<List<Loan>> = try {
        val resp = loanApi.list()
        Result.success(
            resp.data.takeIf { resp.status && it != null } ?: throw Exception(resp.message ?: "Unable to load loans.")
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getLoan(id: Int): Result<LoanDetail> = try {
        val resp = loanApi.get(id)
        Result.success(
            resp.data.takeIf { resp.status && it != null } ?: throw Exception(resp.message ?: "Unable to load loan.")
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listLoanTypes(): Result<List<LoanType>> = try {
        val resp = loanApi.loanTypes()
        Result.success(
            resp.data.takeIf { resp.status && it != null } ?: throw Exception(resp.message ?: "Unable to load loan types.")
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Yields one entry per month, numbered from 1 and all with status 0. For example, a start in
     * month 11 with tenure 3 gives months 11 and 12, then month 1 of the next year. A tenure of
     * zero or less gives an empty list.
     */
    private fun buildSchedule(startDate: LocalDate, tenureMonths: Int): List<ScheduleEntry> =
        (0 until tenureMonths).map { i ->
            val d = startDate.plusMonths(i.toLong())
            ScheduleEntry(emiNo = i + 1, year = d.year, month = d.monthValue, status = 0)
        }

    suspend fun createLoan(
        loanName: String,
        loanTypeId: Int,
        lenderName: String,
        principalAmount: String,
        outstandingAmount: String,
        interestRate: String?,
        emiAmount: String,
        tenureMonths: Int,
        startDate: String,
        remarks: String?,
    ): Result<Unit> = try {
        // A startDate not in ISO yyyy-MM-dd form throws here, so the failure is returned before
        // any request is sent.
        val start = LocalDate.parse(startDate)
        val schedule = buildSchedule(start, tenureMonths)
        val scheduleJson = Json.encodeToString(schedule)
        val resp = loanApi.create(
            loanName, loanTypeId, lenderName, principalAmount, outstandingAmount,
            interestRate, emiAmount, tenureMonths, startDate, remarks, scheduleJson,
        )
        // Only the status flag is checked, and any data in the response is ignored.
        if (!resp.status) throw Exception(resp.message ?: "Unable to save loan.")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun updateLoan(
        id: Int,
        loanName: String,
        loanTypeId: Int,
        lenderName: String,
        principalAmount: String,
        outstandingAmount: String,
        interestRate: String?,
        emiAmount: String,
        tenureMonths: Int,
        startDate: String,
        remarks: String?,
        originalSchedule: List<LoanScheduleItem>,
        originalTenureMonths: Int,
        originalStartDate: String,
    ): Result<Unit> = try {
        // Keep the existing schedule (with its statuses) unless tenure or start date changed
        val schedule = if (tenureMonths == originalTenureMonths && startDate == originalStartDate) {
            // Carries over each item's number, year, month and status, so EMIs already marked stay
            // marked.
            originalSchedule.map { ScheduleEntry(it.emiNo, it.emiYear, it.emiMonth, it.status) }
        } else {
            // Because dates are compared as strings, a rebuild happens even if only the date's
            // formatting differs. A rebuild resets every status to 0.
            buildSchedule(LocalDate.parse(startDate), tenureMonths)
        }
        val scheduleJson = Json.encodeToString(schedule)
        val resp = loanApi.update(
            id, loanName, loanTypeId, lenderName, principalAmount, outstandingAmount,
            interestRate, emiAmount, tenureMonths, startDate, remarks, scheduleJson,
        )
        if (!resp.status) throw Exception(resp.message ?: "Unable to update loan.")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteLoan(id: Int): Result<Unit> = try {
        val resp = loanApi.delete(id)
        if (!resp.status) throw Exception(resp.message ?: "Unable to delete loan.")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The status change happens on the server, and nothing is cached here to update.
     */
    suspend fun toggleScheduleStatus(scheduleId: Int): Result<Unit> = try {
        val resp = loanApi.toggleScheduleStatus(scheduleId)
        if (!resp.status) throw Exception(resp.message ?: "Unable to update status.")
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
