/*
 * Checks, against a scripted backend and in-memory databases, that loading content fills and
 * refreshes the local cache. The three data sources share one token store and one data table, and
 * ContentRepositoryImpl loads all three. serve sets the replies for the three content paths, and
 * the tests read the cache back through the repositories. A missing token and an error status are
 * checked as well.
 */
package ua.com.sydetix.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.sydetix.data.manager.time.TimeManagerImpl
import ua.com.sydetix.data.manager.token.TokenManagerImpl
import ua.com.sydetix.data.processor.content.ContentProcessorImpl
import ua.com.sydetix.data.repository.adjectives.AdjectivesRepositoryImpl
import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSourceImpl
import ua.com.sydetix.data.repository.content.ContentRepositoryImpl
import ua.com.sydetix.data.repository.data.DataRepositoryImpl
import ua.com.sydetix.data.repository.ideoms.IdeomsRepositoryImpl
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSourceImpl
import ua.com.sydetix.data.repository.verbs.VerbsRepositoryImpl
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSourceImpl
import ua.com.sydetix.data.service.offline.adjectives.AdjectivesDataBase
import ua.com.sydetix.data.service.offline.data.DataDataBase
import ua.com.sydetix.data.service.offline.ideoms.IdeomsDataBase
import ua.com.sydetix.data.service.offline.verbs.VerbsDataBase
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.VerbModel

@RunWith(RobolectricTestRunner::class)
class ContentCacheTest {
    private val backend = TestBackend()
    private val tokens = TokenManagerImpl(prefs())
    private val dataDao = memoryDb(DataDataBase::class.java).dao
    /**
     * Each source gets its own time manager and item table but the same dataDao, so one load
     * writes one category row per source there.
     */
    private val verbs = VerbsDataSourceImpl(TimeManagerImpl(prefs()), tokens, backend.api, ContentProcessorImpl(), dataDao, memoryDb(VerbsDataBase::class.java).dao)
    private val ideoms = IdeomsDataSourceImpl(TimeManagerImpl(prefs()), tokens, backend.api, ContentProcessorImpl(), dataDao, memoryDb(IdeomsDataBase::class.java).dao)
    private val adjectives = AdjectivesDataSourceImpl(TimeManagerImpl(prefs()), tokens, backend.api, ContentProcessorImpl(), dataDao, memoryDb(AdjectivesDataBase::class.java).dao)
    private val content = ContentRepositoryImpl(verbs, adjectives, ideoms)

    /**
     * verbEn is the only value that changes between calls, so a second load can show that the
     * cached verb text is replaced. The adjective reply has no picture and the idiom reply no
     * tags, so the load must cope without those fields.
     */
    private fun serve(verbEn: String) {
        backend.replies["content/verbs"] = """{"status":"ok","data":{"id":1,"title":"Verbs","description":"Actions","picture":"v.png",
            "words":[{"id":10,"context_ua":"читати","context_en":"$verbEn","premium_content":1,"sound_file":"read.mp3",
            "tags":[{"left_column":"я читаю","right_column":"I read"}]}]}}"""
        backend.replies["content/adjectives"] = """{"status":"ok","data":{"id":2,"title":"Adjectives","description":"Qualities",
            "words":[{"id":20,"context_ua":"добрий","context_en":"kind","tags":[]}]}}"""
        backend.replies["content/ideoms"] = """{"status":"ok","data":{"id":3,"title":"Idioms","description":"Sayings",
            "words":[{"id":30,"context_ua":"бити байдики","context_en":"to idle","picture_idiom":"i.png"}]}}"""
    }

    @Test fun contentLoadFillsTheCacheAndASecondLoadRefreshesIt() = runBlocking {
        tokens.saveToken("t1")
        serve("to read")
        assertTrue(content.loadContent().isSuccess())
        // Category rows come back in the order verbs, adjectives, idioms.
        assertEquals(listOf(DataModel.Type.VERB, DataModel.Type.ADJECTIVE, DataModel.Type.IDEOM),
            DataRepositoryImpl(dataDao).get().map { it.type })
        val verb = VerbsRepositoryImpl(verbs).get().single()
        assertEquals(listOf(VerbModel.Tags("я читаю", "I read")), verb.tags)
        // premium_content 1 in the reply becomes true.
        assertEquals(true, verb.premiumContent)
        assertEquals("to idle", IdeomsRepositoryImpl(ideoms).get().single().contextEn)
        assertEquals("kind", AdjectivesRepositoryImpl(adjectives).get(20).contextEn)

        serve("to read aloud")
        assertTrue(content.loadContent().isSuccess())
        // Still three rows after the second load: refreshing replaces the category rows instead of
        // adding new ones.
        assertEquals(3, DataRepositoryImpl(dataDao).get().size)
        assertEquals("to read aloud", VerbsRepositoryImpl(verbs).get(10).contextEn)
    }

    @Test fun withoutATokenNothingIsAskedAndTheCacheStaysEmpty() = runBlocking {
        val result = content.loadContent()
        assertTrue(result.isBadToken())
        // backend.calls stays empty: without a saved token the load stops before any request.
        assertEquals(emptyList<String>(), backend.calls)
        assertEquals(emptyList<DataModel>(), DataRepositoryImpl(dataDao).get())
    }

    @Test fun anErrorStatusCarriesTheServersMessage() = runBlocking {
        tokens.saveToken("gone")
        serve("to read")
        // Only the verbs reply is an error and the other two are still served, yet the result
        // carries the first entry of errors as its message.
        backend.replies["content/verbs"] = """{"status":"error","errors":["Token expired"]}"""
        assertEquals("Token expired", content.loadContent().exception()?.message)
    }
}
