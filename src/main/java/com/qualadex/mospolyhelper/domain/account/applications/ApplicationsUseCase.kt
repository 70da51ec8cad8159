/*
 * Returns the repository's getApplications result unchanged; no Loading state is added here.
 */
package com.qualadex.mospolyhelper.domain.account.applications

import app.applications.repository.ApplicationsRepository

class ApplicationsUseCase(val repository: ApplicationsRepository) {
    suspend fun getApplications() = repository.getApplications()
}
