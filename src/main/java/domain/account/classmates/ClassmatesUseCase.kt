/*
 * Wraps the repository's classmates flow so that every collector first receives Result.Loading,
 * followed by whatever the repository emits.
 */
package domain.account.classmates

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class ClassmatesUseCase(
    private val repository: ClassmatesRepository
) {
    suspend fun getInfo(): Flow<Result<List<Classmate>>> {
        return repository.getInfo()
            .onStart {
                emit(Result.Loading)
            }
    }
}
