package app.app.merchant.usecase

import app.account.Merchant
import app.profile.repository.AccountDataSource
import app.resources3.UseCase2

/**
 * Loads the merchant of the logged-in user (GET active/merchant/info).
 */
class GetMerchantInfoUseCase(private val dataSource: AccountDataSource) : UseCase2<Merchant, Unit>() {
    override suspend fun execute(params: Unit?): Merchant = dataSource.getMerchantInfo()
}
