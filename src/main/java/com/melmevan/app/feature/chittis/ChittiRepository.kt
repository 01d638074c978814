/*
 * Wraps the chitti network calls for list, fetch, create, update and delete, and turns each into a
 * Kotlin Result. Every method catches any exception, and it turns a false status flag into a
 * failure that carries the server message or a fixed fallback text. Create and update flatten
 * their input into a string map with schedule[index][field] keys. Create builds a default monthly
 * schedule from the start date, while update resends the transactions the caller passes in.
 */
package com.melmevan.app.feature.chittis

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChittiRepository @Inject constructor(private val chittiApi: ChittiApi) {
    suspend fun listChittis(): Result<ChittiList> =
        try {
            val response = chittiApi.list()
            val data = response.data
            // A success needs both a true status and non-null data. A missing summary is replaced
            // by a default ChittiSummary, so callers always receive one.
            if (response.status && data != null) Result.success(ChittiList(data, response.summary ?: ChittiSummary())) else Result.failure(Exception(response.message ?: "Unable to load chittis."))
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun getChitti(id: Int): Result<ChittiDetail> =
        try {
            val response = chittiApi.get(id)
            val data = response.data
            // Uses the same rule as the list call: a true status with null data still counts as a
            // failure.
            if (response.status && data != null) Result.success(data) else Result.failure(Exception(response.message ?: "Unable to load chitti."))
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun createChitti(
        chittiName: String?,
        chittiValue: String?,
        groupCount: String?,
        startDate: String?,
        noOfMonths: Int,
        completed: Boolean,
    ): Result<Unit> =
        try {
            // Values may be null here and become empty strings only when the request is sent. The
            // completed flag is encoded as "1" or "0".
            val fields = mutableMapOf<String, String?>(
                "chitti_name" to chittiName,
                "chitti_value" to chittiValue,
                "group_count" to groupCount,
                "start_date" to startDate,
                "no_of_months" to noOfMonths.toString(),
                "completed" to if (completed) "1" else "0",
            )
            // The date is parsed before any request is made, so an unparseable start date is
            // caught below and returned as a failure with no save call.
            val start = LocalDate.parse(startDate)
            fields.putAll(buildScheduleFields(start, noOfMonths))
            // Turns every null value into an empty string, so the API always receives a non-null
            // string map.
            val response = chittiApi.save(fields.mapValues { it.value.orEmpty() })
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to save chitti."))
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun updateChitti(
        id: Int,
        chittiName: String?,
        chittiValue: String?,
        groupCount: String?,
        startDate: String?,
        noOfMonths: Int,
        completed: Boolean,
        existingTransactions: List<ChittiTransaction>,
    ): Result<Unit> =
        try {
            val fields = mutableMapOf<String, String?>(
                "chitti_id" to id.toString(),
                "chitti_name" to chittiName,
                "chitti_value" to chittiValue,
                "group_count" to groupCount,
                "start_date" to startDate,
                "no_of_months" to noOfMonths.toString(),
                "completed" to if (completed) "1" else "0",
            )
            // The schedule is taken from existingTransactions in list order, starting at index 0,
            // and each entry keeps its transaction_id. No entries are generated from noOfMonths
            // here.
            existingTransactions.forEachIndexed { index, transaction ->
                fields["schedule[$index][transaction_id]"] = transaction.id.toString()
                fields["schedule[$index][month_number]"] = transaction.monthNumber.toString()
                fields["schedule[$index][schedule_month]"] = transaction.monthDate.orEmpty()
                fields["schedule[$index][pata]"] = transaction.pata.toString()
                fields["schedule[$index][prize_amount]"] = transaction.prizeAmount.toString()
                fields["schedule[$index][amount_to_paid]"] = transaction.amountToPaid.toString()
                fields["schedule[$index][dividend]"] = transaction.dividend.toString()
                fields["schedule[$index][payment_status]"] = transaction.paymentStatus
                fields["schedule[$index][chitti_availed]"] = transaction.chittiAvailed.toString()
                fields["schedule[$index][availed_date]"] = transaction.availedDate.orEmpty()
            }
            // Nulls such as a missing month date or availed date are sent as empty strings.
            val response = chittiApi.update(fields.mapValues { it.value.orEmpty() })
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to update chitti."))
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun deleteChitti(id: Int): Result<Unit> =
        try {
            val response = chittiApi.delete(id)
            if (response.status) Result.success(Unit) else Result.failure(Exception(response.message ?: "Unable to delete chitti."))
        } catch (e: Exception) {
            Result.failure(e)
        }

    // Builds one default "Due" schedule entry per month, each dated the first of its month.
    private fun buildScheduleFields(startDate: LocalDate, noOfMonths: Int): Map<String, String> {
        // A linked map keeps each entry's fields grouped by index in insertion order.
        val fields = linkedMapOf<String, String>()
        // A zero or negative noOfMonths yields no entries. For example, a start of 15 March with 3
        // months gives month_number values 1, 2 and 3, dated March, April and May, each on day 01.
        repeat(noOfMonths) { index ->
            val scheduleMonth = startDate.plusMonths(index.toLong()).withDayOfMonth(1).let {
                "%04d-%02d-01".format(it.year, it.monthValue)
            }
            fields["schedule[$index][month_number]"] = (index + 1).toString()
            fields["schedule[$index][schedule_month]"] = scheduleMonth
            fields["schedule[$index][pata]"] = "0"
            fields["schedule[$index][prize_amount]"] = "0.00"
            fields["schedule[$index][amount_to_paid]"] = "0.00"
            fields["schedule[$index][dividend]"] = "0.00"
            fields["schedule[$index][payment_status]"] = "Due"
            fields["schedule[$index][chitti_availed]"] = "0"
        }
        return fields
    }
}
