/*
 * Serves verbs from the data source's cache and filters them by a query matched against each
 * verb's Ukrainian and English text, comparing more strictly when the query holds apostrophes or
 * backticks.
 */
package ua.com.sydetix.data.repository.verbs

import ua.com.sydetix.data.repository.verbs.source.VerbsDataSource
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.repository.VerbsRepository

class VerbsRepositoryImpl(
    private val verbsDataSource: VerbsDataSource
): VerbsRepository{

    override suspend fun get(): List<VerbModel> {
        return verbsDataSource.getVerbsCache()
    }

    override suspend fun get(id: Int): VerbModel {
        return verbsDataSource.getVerb(id)
    }

    /**
     * An empty query keeps every verb, because its filtered form also has length zero and every
     * string contains the empty string.
     */
    override suspend fun search(query: String): List<VerbModel> {
        return  get().filter { verb ->
            val filteredQuery = query.filter { char -> char.isLetter() }
            // Letters-only queries and queries without apostrophes are matched against
            // the Ukrainian text with non-letters stripped; otherwise the raw text is used.
            if (filteredQuery.length == query.length) {
                // Example: query "йти" is all letters, so it matches "іти, йти" after the comma
                // and space are stripped, giving "ітийти".
                verb.contextUa.filter { char -> char.isLetter() }
                    .contains(filteredQuery, ignoreCase = true)
                        || verb.contextEn.contains(filteredQuery, ignoreCase = true)
            } else if (!query.contains("`") && !query.contains("'")) {
                // Example: "to go" becomes "togo" for the stripped Ukrainian text, while the
                // English text must contain "to go" with its space.
                verb.contextUa.filter { char -> char.isLetter() }
                    .contains(filteredQuery, ignoreCase = true)
                        || verb.contextEn.contains(query.replace("`",""), ignoreCase = true)
            } else {
                verb.contextUa.contains(query, ignoreCase = true)
                        || verb.contextEn.contains(query, ignoreCase = true)
            }
        }
    }

}
