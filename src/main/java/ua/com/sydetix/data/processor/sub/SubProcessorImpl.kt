/*
 * Converts raw subscription network results into domain results, passing Exception and Error
 * results through unchanged and remapping only Success payloads. A successful list response saves
 * the returned user through the account manager before the domain model is built, so processing
 * also updates the stored account. Each method wraps its body in runCatching, so a failed non-null
 * assertion or a throwing save becomes NetworkResult.Exception instead of propagating.
 */
package ua.com.sydetix.data.processor.sub

import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.model.response.simple.SimpleResponse
import ua.com.sydetix.data.model.response.sub.SubModel
import ua.com.sydetix.data.model.response.sub.SubModel.BaseAuthUser.Companion.toEntity
import ua.com.sydetix.data.model.response.sub.SubModel.SubscriptionModel.Android.Companion.toEntity
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.utils.NetworkResult

class SubProcessorImpl(
    private val accountManager: AccountManager
) : SubProcessor {

    override fun processSubList(response: NetworkResult<SubModel>): NetworkResult<ua.com.sydetix.domain.model.sub.SubModel> {
        return runCatching {
            when (response) {
                is NetworkResult.Success -> {
                    // The server message is read first so that both the error branch and the
                    // missing-data branch can use it; it is null whenever data is null.
                    val message = response.data.data?.message?.message
                    if (response.data.data != null) {
                        // Any message other than this exact success phrase counts as a failure,
                        // while a null message counts as success.
                        if (message != null && message != "Action code successful use") {
                            NetworkResult.Error(message)
                        } else {
                            accountManager.saveAccount(
                                response.data.data!!.user!!.toEntity()
                            )
                            // A "Free-use" subscribe id skips the subscription block and fills
                            // every domain field with that same marker, so subscription is never
                            // dereferenced on this path.
                            if (response.data.data?.user?.subscribe?.idAppSubscribe == "Free-use") {
                                NetworkResult.Success(
                                    ua.com.sydetix.domain.model.sub.SubModel(
                                        "Free-use",
                                        "Free-use",
                                        "Free-use",
                                        "Free-use",
                                    )
                                )
                            } else {
                                // The paid path needs subscription, its android part and user to
                                // be non-null; if one is missing it throws, and runCatching turns
                                // that into an Exception result.
                                NetworkResult.Success(
                                    response.data.data!!.subscription!!.android!!.toEntity(
                                        response.data.data!!.subscription!!,
                                        response.data.data!!.user!!
                                    )
                                )
                            }
                        }
                    } else {
                        NetworkResult.Exception(Throwable(message = message ?: "Unknown error"))
                    }
                }

                is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
                is NetworkResult.Error -> NetworkResult.Error(response.message)
            }
        }.getOrElse { NetworkResult.Exception(it) }
    }

    override fun processSubSave(response: NetworkResult<SimpleResponse>): NetworkResult<Unit> {
        return runCatching {
            when (response) {
                is NetworkResult.Success -> {
                    // Any status other than STATUS_OK is reported as a BadTokenException, whatever
                    // the server actually returned.
                    if (response.data.status == ApiHandler.STATUS_OK) {
                        NetworkResult.Success(Unit)
                    } else
                        NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
                }

                is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
                is NetworkResult.Error -> NetworkResult.Error(response.message)
            }
        }.getOrElse { NetworkResult.Exception(it) }
    }
}
