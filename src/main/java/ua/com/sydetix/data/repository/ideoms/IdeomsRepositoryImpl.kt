/*
 * Serves idioms from the idioms data source: the list comes from its cache, single items come by
 * id, and search filters that list in memory.
 */
package ua.com.sydetix.data.repository.ideoms

import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSource
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.repository.IdeomsRepository

class IdeomsRepositoryImpl(
    private val ideomsDataSource: IdeomsDataSource
) : IdeomsRepository {
    override suspend fun get(): List<IdeomModel> {
        return ideomsDataSource.getIdeomsCache()
    }

    override suspend fun get(id: Int): IdeomModel? {
        return ideomsDataSource.getIdeom(id)
    }

    // Letters-only queries match the Ukrainian text with non-letters stripped;
    // queries with apostrophes match the raw text.
    override suspend fun search(query: String): List<IdeomModel> {
        // Any other query, such as one with spaces or digits, has its non-letters stripped and is
        // matched against the stripped Ukrainian text, while the English text is matched against
        // the query with only backticks removed.
        return get().filter {
            // An empty query counts as letters-only and matches every idiom, since any string
            // contains the empty string.
            if (query.filter(Char::isLetter).length == query.length)
                it.contextUa.filter(Char::isLetter).contains(query, ignoreCase = true) ||
                        it.contextEn.contains(query, ignoreCase = true)
            else if (query.contains("`") || query.contains("'"))
                it.contextUa.contains(query, ignoreCase = true) ||
                        it.contextEn.contains(query, ignoreCase = true)
            else it.contextUa.filter(Char::isLetter)
                .contains(query.filter(Char::isLetter), ignoreCase = true) ||
                    it.contextEn.contains(query.replace("`", ""), ignoreCase = true)
        }
    }
}
