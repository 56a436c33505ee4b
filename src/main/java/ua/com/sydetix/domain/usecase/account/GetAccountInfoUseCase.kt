package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.model.account.AccountInfoModel

interface GetAccountInfoUseCase {
    /**
     * Null when no account is stored.
     */
    suspend operator fun invoke(): AccountInfoModel?
}
