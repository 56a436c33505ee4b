package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.utils.NetworkResult

interface UpdateAccountInfoUseCase {
    /**
     * avatar is required here, with no default.
     */
    suspend operator fun invoke(
        email: String,
        name: String,
        country: String,
        avatar: String
    ): NetworkResult<Unit>
}
