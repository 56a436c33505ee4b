/*
 * Registers a Koin module that builds five separate Room databases, each in its own file, and
 * exposes only their DAOs. Each builder runs at most once, when its DAO is first requested, using
 * the Context supplied by the container.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.Context
import androidx.room.Room
import org.koin.dsl.module
import ua.com.sydetix.data.service.offline.adjectives.AdjectivesDao
import ua.com.sydetix.data.service.offline.adjectives.AdjectivesDataBase
import ua.com.sydetix.data.service.offline.data.DataDao
import ua.com.sydetix.data.service.offline.data.DataDataBase
import ua.com.sydetix.data.service.offline.ideoms.IdeomsDao
import ua.com.sydetix.data.service.offline.ideoms.IdeomsDataBase
import ua.com.sydetix.data.service.offline.save.SaveDao
import ua.com.sydetix.data.service.offline.save.SaveDataBase
import ua.com.sydetix.data.service.offline.verbs.VerbsDao
import ua.com.sydetix.data.service.offline.verbs.VerbsDataBase

val databaseDi = module {
    // Each single binding is created lazily and then shared; get() resolves the Context from the
    // container, so the first lookup fails if no Context is bound.
    single<DataDao> { provideDataDao(context = get()) }
    single<VerbsDao> { provideVerbsDao(context = get()) }
    single<IdeomsDao> { provideIdeomsDao(context = get()) }
    single<AdjectivesDao> { provideAdjectivesDao(context = get()) }
    single<SaveDao> { provideSaveDao(context = get()) }
}

private fun provideDataDao(context: Context): DataDao {
    // If the schema version changes and no migration exists, Room drops and recreates the tables,
    // so stored rows are lost.
    return Room.databaseBuilder(context, DataDataBase::class.java, "data.db")
        .fallbackToDestructiveMigration()
        .build()
        .dao
}

private fun provideVerbsDao(context: Context): VerbsDao {
    return Room.databaseBuilder(context, VerbsDataBase::class.java, "verbs.db")
        .fallbackToDestructiveMigration()
        .build()
        .dao
}

private fun provideIdeomsDao(context: Context): IdeomsDao {
    return Room.databaseBuilder(context, IdeomsDataBase::class.java, "ideoms.db")
        .fallbackToDestructiveMigration()
        .build()
        .dao
}

private fun provideAdjectivesDao(context: Context): AdjectivesDao {
    return Room.databaseBuilder(context, AdjectivesDataBase::class.java, "adjectives.db")
        .fallbackToDestructiveMigration()
        .build()
        .dao
}

/**
 * save.db uses the same destructive fallback, so its saved entries are also wiped on an unmigrated
 * version change.
 */
private fun provideSaveDao(context: Context): SaveDao {
    return Room.databaseBuilder(context, SaveDataBase::class.java, "save.db")
        .fallbackToDestructiveMigration()
        .build()
        .getDao()
}
