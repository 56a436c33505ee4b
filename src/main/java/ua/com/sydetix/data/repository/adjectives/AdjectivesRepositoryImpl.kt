/*
 * Serves adjectives from the data source's local cache, either as a full list, by id, or by a text
 * search over that cached list. Search checks each model's Ukrainian and English context strings.
 * The matching rule depends on whether the query contains non-letter characters and whether it has
 * a backtick or apostrophe.
 */
package ua.com.sydetix.data.repository.adjectives

import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSource
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.repository.AdjectivesRepository

class AdjectivesRepositoryImpl(
    private val adjectivesDataSource: AdjectivesDataSource
) : AdjectivesRepository {

    override suspend fun get(): List<AdjectiveModel> {
        return adjectivesDataSource.getAdjectivesCache()
    }

    override suspend fun get(id: Int): AdjectiveModel {
        return adjectivesDataSource.get(id)
    }


    override suspend fun search(query: String): List<AdjectiveModel> =
        get().filter { model ->
            val filteredQuery = query.filterLetters()
            when {
                // An all-letter query such as "kit" is matched against contextUa with its
                // non-letters stripped, so a context of "k'it" still matches.
                filteredQuery.length == query.length -> {
                    model.contextUa.filterLetters().contains(query, true) ||
                            model.contextEn.contains(query, true)
                }

                // A query containing a backtick or apostrophe is matched against both contexts
                // unchanged.
                query.contains("`") || query.contains("'") -> {
                    model.contextUa.contains(query, true) ||
                            model.contextEn.contains(query, true)
                }

                else -> {
                    // Any other query with non-letters, e.g. "red car", compares "redcar" with the
                    // letters of contextUa, and the raw query with contextEn.
                    model.contextUa.filterLetters()
                        .contains(query.filterLetters(), true) || model.contextEn.contains(
                        query.replace("`", ""), true
                    )
                }
            }
        }

    private fun String.filterLetters(): String = filter { it.isLetter() }

}
