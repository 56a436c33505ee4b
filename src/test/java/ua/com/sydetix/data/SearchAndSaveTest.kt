/*
 * Checks word search in the three word repositories and the per-type save list. Three words are
 * written straight into each item table. assertSearchRules runs the same queries on whichever
 * repository search it is given and compares the ids found. The last test toggles a saved verb and
 * checks that SearchUseCaseImpl marks it in results.
 */
package ua.com.sydetix.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.sydetix.data.manager.time.TimeManagerImpl
import ua.com.sydetix.data.manager.token.TokenManagerImpl
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse
import ua.com.sydetix.data.processor.content.ContentProcessorImpl
import ua.com.sydetix.data.repository.adjectives.AdjectivesRepositoryImpl
import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSourceImpl
import ua.com.sydetix.data.repository.ideoms.IdeomsRepositoryImpl
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSourceImpl
import ua.com.sydetix.data.repository.save.SaveRepositoryImpl
import ua.com.sydetix.data.repository.verbs.VerbsRepositoryImpl
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSourceImpl
import ua.com.sydetix.data.service.offline.adjectives.AdjectivesDataBase
import ua.com.sydetix.data.service.offline.data.DataDataBase
import ua.com.sydetix.data.service.offline.ideoms.IdeomsDataBase
import ua.com.sydetix.data.service.offline.save.SaveDataBase
import ua.com.sydetix.data.service.offline.verbs.VerbsDataBase
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.usecase.search.SearchUseCaseImpl

@RunWith(RobolectricTestRunner::class)
class SearchAndSaveTest {
    /**
     * Two of the three Ukrainian words hold an apostrophe, so the queries can test how it is
     * matched.
     */
    private val words = listOf(1 to ("обов'язок" to "duty"), 2 to ("читати" to "to read"), 3 to ("п'ять" to "five"))
    private val api = TestBackend().api
    private val tokens = TokenManagerImpl(prefs())
    private val dataDao = memoryDb(DataDataBase::class.java).dao
    private val verbsDao = memoryDb(VerbsDataBase::class.java).dao
    private val ideomsDao = memoryDb(IdeomsDataBase::class.java).dao
    private val adjectivesDao = memoryDb(AdjectivesDataBase::class.java).dao
    private val verbs = VerbsRepositoryImpl(VerbsDataSourceImpl(TimeManagerImpl(prefs()), tokens, api, ContentProcessorImpl(), dataDao, verbsDao))
    private val ideoms = IdeomsRepositoryImpl(IdeomsDataSourceImpl(TimeManagerImpl(prefs()), tokens, api, ContentProcessorImpl(), dataDao, ideomsDao))
    private val adjectives = AdjectivesRepositoryImpl(AdjectivesDataSourceImpl(TimeManagerImpl(prefs()), tokens, api, ContentProcessorImpl(), dataDao, adjectivesDao))
    private val saves = SaveRepositoryImpl(memoryDb(SaveDataBase::class.java).getDao())

    /** Letters only match the Ukrainian text without its signs; an apostrophe or backtick matches it as written; other signs are dropped. */
    private fun assertSearchRules(search: suspend (String) -> List<Int>) = runBlocking {
        // No apostrophe in the query, yet it matches 1, because the stored text is compared with
        // its signs removed.
        assertEquals(listOf(1), search("обовязок"))
        // Matched on the English text, ignoring case.
        assertEquals(listOf(2), search("READ"))
        assertEquals(listOf(3), search("п'ять"))
        // The apostrophe is in the wrong place; once a query holds one, it must match as written,
        // so nothing is found.
        assertEquals(emptyList<Int>(), search("пя'ть"))
        // A backtick is not treated as the apostrophe in word 1, so nothing matches.
        assertEquals(emptyList<Int>(), search("обов`язок"))
        // The hyphen is dropped, which leaves читати.
        assertEquals(listOf(2), search("чи-тати"))
        // Both the hyphen and the space are dropped.
        assertEquals(listOf(1), search("обов-я зок"))
        // An empty query returns every word in id order.
        assertEquals(words.map { it.first }, search(""))
    }

    @Test fun verbsSearch() {
        // Only the id and the two texts are set; the other item fields keep their defaults.
        runBlocking { verbsDao.insert(words.map { (id, t) -> ItemVerbsResponse(id = id, contextUa = t.first, contextEn = t.second) }) }
        assertSearchRules { q -> verbs.search(q).map { it.id } }
    }

    @Test fun idiomsSearch() {
        runBlocking { ideomsDao.insert(words.map { (id, t) -> ItemIdeomsResponse(id = id, contextUa = t.first, contextEn = t.second) }) }
        assertSearchRules { q -> ideoms.search(q).map { it.id } }
    }

    @Test fun adjectivesSearch() {
        runBlocking { adjectivesDao.insert(words.map { (id, t) -> ItemAdjectivesResponse(id = id, contextUa = t.first, contextEn = t.second) }) }
        assertSearchRules { q -> adjectives.search(q).map { it.id } }
    }

    @Test fun saveTogglesPerTypeAndSearchMarksTheSavedWords() = runBlocking {
        verbsDao.insert(words.map { (id, t) -> ItemVerbsResponse(id = id, contextUa = t.first, contextEn = t.second) })
        // Saves are keyed by id and type, so verb 2 is saved while idiom 2 is not.
        saves.toggleSave(2, DataModel.Type.VERB)
        assertEquals(true, saves.isSaved(2, DataModel.Type.VERB))
        assertEquals(false, saves.isSaved(2, DataModel.Type.IDEOM))
        assertEquals(listOf(2), saves.getAll(DataModel.Type.VERB))
        val search = SearchUseCaseImpl(adjectives, verbs, ideoms, saves)
        // An empty search returns all three verbs, and only id 2 is flagged as saved.
        assertEquals(listOf(false, true, false), search.searchVerbs("").map { it.isSaved })

        // A second toggle removes the save.
        saves.toggleSave(2, DataModel.Type.VERB)
        assertEquals(false, saves.isSaved(2, DataModel.Type.VERB))
        assertEquals(emptyList<Int>(), saves.getAll(DataModel.Type.VERB))
    }
}
