/*
 * Declares suspending lookups: all verbs, or one verb by id or null.
 */
package ua.com.sydetix.domain.usecase.verbs

import ua.com.sydetix.domain.model.data.VerbModel

interface GetVerbsUseCase {

    suspend operator fun invoke(): List<VerbModel>
    suspend operator fun invoke(id: Int): VerbModel?

}
