/*
 * Backs the deadline sheet. On creation it follows the repository's selected source and starts a
 * fresh ScheduleSetupCoroutine for each new source. save uploads the deadlines, stores the
 * server's list with the edited time, and publishes every result in saved.
 */
package deadlines.bottomdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.ScheduleRepository
import app.util.Result
import app.util.isUnauthorized
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import deadlinesstore.DeadlinesStore
import gatewaywrapper.DeadlinesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The deadline sheet: the selected source's schedule (its lessons are the subjects offered) and
 * saving the account's deadlines.
 */
class DeadlinesBottomSheetViewModel(
    val repository: ScheduleRepository,
    private val useCase: DeadlinesUseCase,
    private val store: DeadlinesStore,
    private val authUseCase: AuthUseCase
) : ViewModel() {
    /**
     * A StateFlow, so collectors see only the latest schedule, and assigning an equal value emits
     * nothing.
     */
    val schedule = MutableStateFlow<Schedule?>(null)

    /** null until saved. */
    val saved = MutableStateFlow<Result<List<Deadline>>?>(null)

    init {
        viewModelScope.launch {
            // collectLatest cancels the setup for the previous source as soon as a new source is
            // selected, rather than letting both run.
            repository.selectedSource.collectLatest { ScheduleSetupCoroutine(it, this@DeadlinesBottomSheetViewModel).setUp() }
        }
    }

    /** The lesson titles of [schedule], sorted. */
    fun subjects(schedule: Schedule?): List<String> =
        schedule?.dailySchedules.orEmpty().flatten().flatMap { it.lessons }.map { it.title }.distinct().sorted()

    /** The time the app's database keeps for the deadline of [id] ("" for none). */
    suspend fun time(id: Int): String = store.getAll().find { it.id == id }?.time.orEmpty()

    /**
     * Saves [deadlines]; the one with [id] is kept in the app's database with [time]. An expired
     * session is renewed once, and they are saved again; a failed renewal is the save's failure.
     */
    fun save(deadlines: List<Deadline>, id: Int, time: String) {
        viewModelScope.launch {
            upload(deadlines, id, time)
            // Checked against the value left by upload, which is the last result its flow emitted.
            if (saved.value.isUnauthorized()) {
                // On renewal success the upload is repeated with the same arguments; on failure,
                // saved takes the renewal error. The repeated upload's result is not checked
                // again, so each save renews the session at most once.
                authUseCase.refresh().collect {
                    if (it is Result.Success) upload(deadlines, id, time)
                    if (it is Result.Failure) saved.value = it
                }
            }
        }
    }

    private suspend fun upload(deadlines: List<Deadline>, id: Int, time: String) {
        useCase.saveDeadlines(deadlines).collect {
            // The database keeps what the server returned, not the list sent. Only the deadline
            // with the given id takes the new time; the others keep their stored times.
            if (it is Result.Success) store.keep(it.data, mapOf(id to time))
            // Set after the store write, so anyone reacting to a success can already read the
            // stored time.
            saved.value = it
        }
    }
}
