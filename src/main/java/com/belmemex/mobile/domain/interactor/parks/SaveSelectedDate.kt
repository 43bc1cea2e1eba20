/*
 * Passes the chosen calendar date to the park repository to be saved. The returned Completable
 * reports when the repository finishes or fails.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import javax.inject.Inject

/**
 * Save the selected date
 */
class SaveSelectedDate @Inject constructor(private val repository: ParkRepository) :
    CompletableUseCase<LocalDate>() {

    /**
     * The LocalDate is passed unchanged, so the repository decides how it is stored.
     */
    override fun execute(params: LocalDate): Completable {
        return repository.saveSelectedDate(params)
    }

}
