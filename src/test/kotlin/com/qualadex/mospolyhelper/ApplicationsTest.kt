/*
 * Robolectric tests of account data. One test signs in and opens the applications list through the
 * UI. The other calls the payments data source directly from the app's Koin container after
 * launch.
 */
package com.qualadex.mospolyhelper

import app.util.Result
import io.ktor.client.features.ResponseException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import payments.remote.PaymentsRemoteDataSource

/** Applications from the account list, and payments through the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class ApplicationsTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun applicationsScreenListsTheAccountsApplications() {
        val activity = launchMain()
        // Signs in as an explicitly given account rather than the default one.
        activity.signIn("anna", "qwerty12")
        activity.tap(activity.getString(R.string.applications_title))
        waitFor { activity.texts().contains("Certificate of study for the pension fund") }
        // Another application's text must be absent, so the list holds only this account's
        // applications.
        assertTrue("Transcript of records" !in activity.texts())
    }

    @Test
    fun paymentsAreTheStudentsContractsAndAnUnknownStudentFails() = runBlocking {
        // launchMain comes first so that Koin holds the app's modules when GlobalContext.get is
        // called.
        launchMain()
        val payments = GlobalContext.get().get<PaymentsRemoteDataSource>()
        // If the result is not a Success, the cast throws and the test fails.
        val contracts = (payments.getPayments("191042") as Result.Success).data.contracts
        assertEquals(setOf("tuition", "library"), contracts.keys)
        assertEquals(1500, contracts.getValue("library").debt)
        val unknown = payments.getPayments("000000") as Result.Failure
        // The failure carries the HTTP error: a ResponseException with status 404 for the unknown
        // student number.
        assertEquals(404, (unknown.exception as ResponseException).response.status.value)
    }
}
