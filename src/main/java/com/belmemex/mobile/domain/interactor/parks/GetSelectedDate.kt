package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import java.time.LocalDate
import javax.inject.Inject

/**
 * The date the user picked; today when none is saved.
 */
class GetSelectedDate @Inject constructor(private val repository: ParkRepository) :
    BaseUseCase<Unit, LocalDate>() {

    operator fun invoke(): LocalDate = execute(Unit)

    override fun execute(params: Unit): LocalDate = repository.getSelectedDate()
}
