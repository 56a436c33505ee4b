package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.model.account.AccountInfoModel

interface GetAccountInfoUseCase {
    /**
     * The result is nullable, but the implementation never returns null.
     */
    suspend operator fun invoke(): AccountInfoModel?
}
