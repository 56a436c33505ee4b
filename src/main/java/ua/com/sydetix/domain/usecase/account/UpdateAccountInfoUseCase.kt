package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.utils.NetworkResult

interface UpdateAccountInfoUseCase {
    /**
     * A null field is not sent, so only the given fields change.
     */
    suspend operator fun invoke(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?
    ): NetworkResult<Unit>
}
