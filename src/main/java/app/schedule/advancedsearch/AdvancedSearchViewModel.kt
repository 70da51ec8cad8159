/*
 * Holds the state of an advanced schedule search: five filter selections, the locally kept data
 * whose lists supply their options, and the latest search result. Each options list is a StateFlow
 * derived from mutableLocalData, and each selection reads its current options through a lambda.
 * getAdvancedSearchData publishes new local data first and then searches. Every search, and every
 * source added, rebuilds its filters from the selections at the moment of the call. A separate
 * picking list (itemIds, checkState, registry) is updated through checkBoxChanged.
 */
package app.schedule.advancedsearch

import app.util.ValueCallbackRegistry
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import viewmodel.Mediator
import com.qualadex.mospolyhelper.domain.schedule.model.AdvancedSearchScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import local.LocalData
import search.SearchData
import usecase.AdvancedSearchUseCase

class AdvancedSearchViewModel(mediator: Mediator<String, Any>, private val useCase: AdvancedSearchUseCase) : BaseViewModel(mediator, AdvancedSearchViewModel::class.java.simpleName) {
    /**
     * These are getters, not initializers, so they may name the backing flows declared just below
     * without reading them before they exist.
     */
    val searchData: StateFlow<SearchData?> get() = mutableSearchData
    val localData: StateFlow<LocalData?> get() = mutableLocalData

    private val mutableSearchData = MutableStateFlow<SearchData?>(null)
    private val mutableLocalData = MutableStateFlow<LocalData?>(null)
    /**
     * The lambda defers the read, so typeOptions, which is initialized further down, is only read
     * when the selection calls the lambda.
     */
    val typeSelection = OptionCheckState { typeOptions.value }
    val groupSelection = OptionCheckState { groupOptions.value }
    val teacherSelection = OptionCheckState { teacherOptions.value }
    val auditoriumSelection = OptionCheckState { auditoriumOptions.value }
    val subjectSelection = OptionCheckState { subjectOptions.value }
    /**
     * Built from the five selections on each read, so every search-data request and every source
     * added searches with the current choices.
     */
    private val searchSource get() = AdvancedSearchScheduleSource(ScheduleFilters(
        subjectSelection.checked, typeSelection.checked, teacherSelection.checked, groupSelection.checked, auditoriumSelection.checked
    ))

    /**
     * The list being picked from, set by its screen: the ids of its shown rows by position and
     * their check state. registry hears, after each check, whether every shown row is checked.
     */
    @JvmField var itemIds: List<Int> = emptyList()
    /**
     * Starts as the group selection. The screen may replace it with any other ScheduleCheckState.
     */
    @JvmField var checkState: ScheduleCheckState = groupSelection
    @JvmField val registry = ValueCallbackRegistry<Boolean>()

    /**
     * Each call builds a new CheckBoxChangedAdapter around this view model and hands it the
     * position and the new state.
     */
    fun checkBoxChanged(position: Int, checked: Boolean) {
        CheckBoxChangedAdapter(this).invoke(position, checked)
    }

    /**
     * With SharingStarted.Lazily, collection starts at the first subscriber and then lasts as long
     * as viewModelScope. Until something collects, value stays emptyList(), so a selection reading
     * it sees no options. StateFlow also skips equal values: a null followed by data with no
     * groups gives no second emission.
     */
    var groupOptions = GroupOptionsFlow(mutableLocalData)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    var teacherOptions = TeacherOptionsFlow(mutableLocalData)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    var auditoriumOptions = AuditoriumOptionsFlow(mutableLocalData)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    var subjectOptions = SubjectOptionsFlow(mutableLocalData)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    var typeOptions = TypeOptionsFlow(mutableLocalData)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Local data is published before the search so the option flows already carry the new lists.
     * If loadData throws, neither value changes and the exception propagates.
     */
    suspend fun getAdvancedSearchData(onProgress: (Float) -> Unit) {
        useCase.repository.loadData(onProgress).also {
            mutableLocalData.value = it

        }
        mutableSearchData.value = useCase.repository.getSearchData(searchSource)
    }

    /**
     * On failure, local data is cleared to null.
     */
    suspend fun getAdvancedSearchDataLocal() {
        // A null here makes all five option flows emit empty lists.
        useCase.repository.getLocalData()
            .onSuccess { mutableLocalData.value = it }
            .onFailure { mutableLocalData.value = null }
    }

    /** Searches the kept schedule again with the current choices. */
    suspend fun search() {
        mutableSearchData.value = useCase.repository.getSearchData(searchSource)
    }

    /** Adds a source searching with the current choices to the user's schedule sources, selected. */
    suspend fun addSearchSource() = useCase.addSource(searchSource)

    /**
     * Initializers and init run in declaration order, so the option flows and selections already
     * exist here. This first search is launched without waiting for any data load and uses
     * whatever the selections hold at that point.
     */
    init {
        viewModelScope.launch {
            mutableSearchData.value = useCase.repository.getSearchData(searchSource)
        }

    }

    /**
     * Each collect wraps the downstream collector in a mapping collector. For every LocalData?
     * value upstream, exactly one list of groups goes downstream, and null becomes an empty list.
     */
    private class GroupOptionsFlow(private val upstream: Flow<LocalData?>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(GroupOptionsCollector(collector))
        }

        /**
         * The collector emits straight into downstream inside the same coroutine, so nothing is
         * buffered between the two flows.
         */
        private class GroupOptionsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<LocalData?> {
            override suspend fun emit(value: LocalData?) {
                downstream.emit(value?.groups ?: emptyList())
            }
        }
    }

    /**
     * Works like GroupOptionsFlow but takes the teachers list.
     */
    private class TeacherOptionsFlow(private val upstream: Flow<LocalData?>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(TeacherOptionsCollector(collector))
        }

        private class TeacherOptionsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<LocalData?> {
            override suspend fun emit(value: LocalData?) {
                downstream.emit(value?.teachers ?: emptyList())
            }
        }
    }

    /**
     * Works like GroupOptionsFlow but takes the auditoriums list.
     */
    private class AuditoriumOptionsFlow(private val upstream: Flow<LocalData?>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(AuditoriumOptionsCollector(collector))
        }

        private class AuditoriumOptionsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<LocalData?> {
            override suspend fun emit(value: LocalData?) {
                downstream.emit(value?.auditoriums ?: emptyList())
            }
        }
    }

    /**
     * Works like GroupOptionsFlow but takes the subjects list.
     */
    private class SubjectOptionsFlow(private val upstream: Flow<LocalData?>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(SubjectOptionsCollector(collector))
        }

        private class SubjectOptionsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<LocalData?> {
            override suspend fun emit(value: LocalData?) {
                downstream.emit(value?.subjects ?: emptyList())
            }
        }
    }

    /**
     * Works like GroupOptionsFlow but takes the types list, which feeds typeSelection.
     */
    private class TypeOptionsFlow(private val upstream: Flow<LocalData?>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(TypeOptionsCollector(collector))
        }

        private class TypeOptionsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<LocalData?> {
            override suspend fun emit(value: LocalData?) {
                downstream.emit(value?.types ?: emptyList())
            }
        }
    }


}
