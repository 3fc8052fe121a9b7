/*
 * Wires the app's Room databases, their DAOs and the repository interfaces into Hilt's
 * application-wide component, so each consumer shares one instance of each. Each database provider
 * names an on-device file and copies a packaged asset into it when that file is missing. It then
 * applies registered migrations, falls back to destructive recreation (only the first and third
 * providers below do this), or does neither. Each DAO provider takes its singleton database as a
 * parameter, so Hilt builds the database before the DAO. The repository providers hand out
 * implementation objects under their interface types. Hilt matches bindings by type, so the order
 * of declarations here has no effect.
 */
package com.evmerio.lovemessageforgf.di

import android.content.Context

import androidx.room.Room

import com.evmerio.lovemessageforgf.data.db.AppDao
import com.evmerio.lovemessageforgf.data.db.AppDaoAr
import com.evmerio.lovemessageforgf.data.db.AppDaoCa
import com.evmerio.lovemessageforgf.data.db.AppDaoCs
import com.evmerio.lovemessageforgf.data.db.AppDaoDa
import com.evmerio.lovemessageforgf.data.db.AppDaoDe
import com.evmerio.lovemessageforgf.data.db.AppDaoEl
import com.evmerio.lovemessageforgf.data.db.AppDaoEs
import com.evmerio.lovemessageforgf.data.db.AppDaoFa
import com.evmerio.lovemessageforgf.data.db.AppDaoFi
import com.evmerio.lovemessageforgf.data.db.AppDaoFr
import com.evmerio.lovemessageforgf.data.db.AppDaoHr
import com.evmerio.lovemessageforgf.data.db.AppDaoHu
import com.evmerio.lovemessageforgf.data.db.AppDaoIn
import com.evmerio.lovemessageforgf.data.db.AppDaoIt
import com.evmerio.lovemessageforgf.data.db.AppDaoIw
import com.evmerio.lovemessageforgf.data.db.AppDaoJa
import com.evmerio.lovemessageforgf.data.db.AppDaoKo
import com.evmerio.lovemessageforgf.data.db.AppDaoMs
import com.evmerio.lovemessageforgf.data.db.AppDaoNl
import com.evmerio.lovemessageforgf.data.db.AppDaoNo
import com.evmerio.lovemessageforgf.data.db.AppDaoPl
import com.evmerio.lovemessageforgf.data.db.AppDaoPt
import com.evmerio.lovemessageforgf.data.db.AppDaoRo
import com.evmerio.lovemessageforgf.data.db.AppDaoRu
import com.evmerio.lovemessageforgf.data.db.AppDaoSk
import com.evmerio.lovemessageforgf.data.db.AppDaoSv
import com.evmerio.lovemessageforgf.data.db.AppDaoTh
import com.evmerio.lovemessageforgf.data.db.AppDaoTr
import com.evmerio.lovemessageforgf.data.db.AppDaoUk
import com.evmerio.lovemessageforgf.data.db.AppDaoVi
import com.evmerio.lovemessageforgf.data.db.AppDaoZh
import com.evmerio.lovemessageforgf.data.db.DaoLoveStories
import com.evmerio.lovemessageforgf.data.db.GfDatabaseAr
import com.evmerio.lovemessageforgf.data.db.GfDatabaseCa
import com.evmerio.lovemessageforgf.data.db.GfDatabaseCs
import com.evmerio.lovemessageforgf.data.db.GfDatabaseDa
import com.evmerio.lovemessageforgf.data.db.GfDatabaseDe
import com.evmerio.lovemessageforgf.data.db.GfDatabaseEl
import com.evmerio.lovemessageforgf.data.db.GfDatabaseEs
import com.evmerio.lovemessageforgf.data.db.GfDatabaseFa
import com.evmerio.lovemessageforgf.data.db.GfDatabaseFi
import com.evmerio.lovemessageforgf.data.db.GfDatabaseFr
import com.evmerio.lovemessageforgf.data.db.GfDatabaseHr
import com.evmerio.lovemessageforgf.data.db.GfDatabaseHu
import com.evmerio.lovemessageforgf.data.db.GfDatabaseIn
import com.evmerio.lovemessageforgf.data.db.GfDatabaseIt
import com.evmerio.lovemessageforgf.data.db.GfDatabaseIw
import com.evmerio.lovemessageforgf.data.db.GfDatabaseJa
import com.evmerio.lovemessageforgf.data.db.GfDatabaseKo
import com.evmerio.lovemessageforgf.data.db.GfDatabaseMs
import com.evmerio.lovemessageforgf.data.db.GfDatabaseNl
import com.evmerio.lovemessageforgf.data.db.GfDatabaseNo
import com.evmerio.lovemessageforgf.data.db.GfDatabasePl
import com.evmerio.lovemessageforgf.data.db.GfDatabasePt
import com.evmerio.lovemessageforgf.data.db.GfDatabaseRo
import com.evmerio.lovemessageforgf.data.db.GfDatabaseRu
import com.evmerio.lovemessageforgf.data.db.GfDatabaseSk
import com.evmerio.lovemessageforgf.data.db.GfDatabaseSv
import com.evmerio.lovemessageforgf.data.db.GfDatabaseTh
import com.evmerio.lovemessageforgf.data.db.GfDatabaseTr
import com.evmerio.lovemessageforgf.data.db.GfDatabaseUk
import com.evmerio.lovemessageforgf.data.db.GfDatabaseVi
import com.evmerio.lovemessageforgf.data.db.GfDatabaseZh
import com.evmerio.lovemessageforgf.data.db.GifDao
import com.evmerio.lovemessageforgf.data.db.GifDatabase
import com.evmerio.lovemessageforgf.data.db.LLGeneratorDao
import com.evmerio.lovemessageforgf.data.db.LLGeneratorDatabase
import com.evmerio.lovemessageforgf.data.db.LoveStoriesDatabase
import com.evmerio.lovemessageforgf.data.db.MyDatabase
import com.evmerio.lovemessageforgf.data.db.ValentineDao
import com.evmerio.lovemessageforgf.data.db.ValentineDatabase
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ar
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ca
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Fa
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Cs
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Da
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_De
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_El
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Fi
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Fr
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Hr
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Hu
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_In
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_It
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Iw
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ja
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ms
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Nl
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_No
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Pl
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ro
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ru
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Sk
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Th
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Vi
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Es
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Ko
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Pt
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Sv
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Tr
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Uk
import com.evmerio.lovemessageforgf.data.db.MIGRATION_1_2_Zh
import com.evmerio.lovemessageforgf.data.db.GIF_DB_MIGRATION_1_2
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryArImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryCaImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryCsImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryDaImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryDeImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryElImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryEsImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryFaImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryFiImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryFrImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryHrImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryHuImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryInImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryItImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryIwImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryJaImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryKoImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryMsImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryNlImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryNoImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryPlImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryPtImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryRoImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryRuImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositorySkImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositorySvImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryThImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryTrImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryUkImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryViImpl
import com.evmerio.lovemessageforgf.data.repository.AppRepositoryZhImpl
import com.evmerio.lovemessageforgf.data.repository.GifRepositoryImpl
import com.evmerio.lovemessageforgf.data.repository.LLGeneratorRepositoryImpl
import com.evmerio.lovemessageforgf.data.repository.LoveStoriesRepositoryImpl
import com.evmerio.lovemessageforgf.data.repository.ValentineRepositoryImpl
import com.evmerio.lovemessageforgf.domain.repository.AppRepository
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryAr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryCs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryDe
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryEs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryFr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryHu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIn
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryIw
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryJa
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryKo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryMs
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryNo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPl
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryPt
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRo
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryRu
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositorySv
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTh
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryTr
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryUk
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryVi
import com.evmerio.lovemessageforgf.domain.repository.AppRepositoryZh
import com.evmerio.lovemessageforgf.domain.repository.GifRepository
import com.evmerio.lovemessageforgf.domain.repository.LLGeneratorRepository
import com.evmerio.lovemessageforgf.domain.repository.LoveStoriesRepository
import com.evmerio.lovemessageforgf.domain.repository.ValentineRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Backs the file "wafgf-1", seeded from the asset "waf". Room opens the file lazily, so the
     * asset copy and the version check run on the first query, not when build() returns. No
     * migrations are registered here. If the stored version and this class's version differ,
     * fallbackToDestructiveMigration lets Room drop and recreate the schema instead of throwing,
     * and anything written locally to this file is lost.
     */
    @Provides
    @Singleton
    fun provideMyDatabase(
        @ApplicationContext context: Context
    ): MyDatabase = Room
        .databaseBuilder(
            context,
            MyDatabase::class.java,
            "wafgf-1"
        )
        .createFromAsset("waf")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Seeds from the same asset "waf" as MyDatabase but under its own file name "waf-lovestories".
     * The device therefore holds an independent copy, and writes through one database are not seen
     * by the other. There is no migration and no destructive fallback, so a version difference
     * between the stored file and this class makes Room throw when the database is first opened.
     */
    @Provides
    @Singleton
    fun provideLoveStoriesDatabase(
        @ApplicationContext context: Context
    ): LoveStoriesDatabase = Room
        .databaseBuilder(
            context,
            LoveStoriesDatabase::class.java,
            "waf-lovestories"
        )
        .createFromAsset("waf")
        .build()

    /**
     * A third independent copy of "waf", in the file "waf-llgenerator". Like MyDatabase, it
     * recreates its schema destructively on an unmapped version change rather than failing.
     */
    @Provides
    @Singleton
    fun provideLLGeneratorDatabase(
        @ApplicationContext context: Context
    ): LLGeneratorDatabase = Room
        .databaseBuilder(
            context,
            LLGeneratorDatabase::class.java,
            "waf-llgenerator"
        )
        .createFromAsset("waf")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * The file name "valentine" differs from the asset name "valentine.db". The asset is copied
     * only when "valentine" does not yet exist on the device, so a changed asset reaches new
     * installs but not existing ones. No migration or fallback is set, so a version mismatch
     * throws on first open.
     */
    @Provides
    @Singleton
    fun provideValentineDatabase(
        @ApplicationContext context: Context
    ): ValentineDatabase = Room
        .databaseBuilder(
            context,
            ValentineDatabase::class.java,
            "valentine"
        )
        .createFromAsset("valentine.db")
        .build()

    /**
     * Sets the pattern that each per-language database repeats: file "gf-xx", asset "gf-xx.db",
     * and a single registered migration. Trace for a fresh install: "gf-ar" is absent, so Room
     * copies "gf-ar.db" and reads its stored version. If that version is older than this class's,
     * Room runs MIGRATION_1_2_Ar when it covers that step. With no destructive fallback, any gap
     * it does not cover throws on first open.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseAr(
        @ApplicationContext context: Context
    ): GfDatabaseAr = Room
        .databaseBuilder(
            context,
            GfDatabaseAr::class.java,
            "gf-ar"
        )
        .createFromAsset("gf-ar.db")
        .addMigrations(MIGRATION_1_2_Ar)
        .build()

    /**
     * Migration objects are not tied to a database class at compile time. Passing another
     * language's migration here would still build, and its SQL would run against "gf-ca".
     */
    @Provides
    @Singleton
    fun provideGfDatabaseCa(
        @ApplicationContext context: Context
    ): GfDatabaseCa = Room
        .databaseBuilder(
            context,
            GfDatabaseCa::class.java,
            "gf-ca"
        )
        .createFromAsset("gf-ca.db")
        .addMigrations(MIGRATION_1_2_Ca)
        .build()

    /**
     * Placed out of alphabetical order; this is harmless, because Hilt resolves bindings by type
     * and not by position.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseFa(
        @ApplicationContext context: Context
    ): GfDatabaseFa = Room
        .databaseBuilder(
            context,
            GfDatabaseFa::class.java,
            "gf-fa"
        )
        .createFromAsset("gf-fa.db")
        .addMigrations(MIGRATION_1_2_Fa)
        .build()

    /**
     * Changing the name "gf-cs" would make Room create and seed a fresh file and leave the old
     * "gf-cs" file untouched on the device.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseCs(
        @ApplicationContext context: Context
    ): GfDatabaseCs = Room
        .databaseBuilder(
            context,
            GfDatabaseCs::class.java,
            "gf-cs"
        )
        .createFromAsset("gf-cs.db")
        .addMigrations(MIGRATION_1_2_Cs)
        .build()

    /**
     * The asset string is a path inside the app's assets folder. If "gf-da.db" is missing from the
     * package, the failure shows up at the first query, not at injection.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseDa(
        @ApplicationContext context: Context
    ): GfDatabaseDa = Room
        .databaseBuilder(
            context,
            GfDatabaseDa::class.java,
            "gf-da"
        )
        .createFromAsset("gf-da.db")
        .addMigrations(MIGRATION_1_2_Da)
        .build()

    @Provides
    @Singleton
    fun provideGfDatabaseDe(
        @ApplicationContext context: Context
    ): GfDatabaseDe = Room
        .databaseBuilder(
            context,
            GfDatabaseDe::class.java,
            "gf-de"
        )
        .createFromAsset("gf-de.db")
        .addMigrations(MIGRATION_1_2_De)
        .build()

    /**
     * build() only assembles the configuration. Copying "gf-el.db" and running MIGRATION_1_2_El
     * happen later, on whichever thread issues the first query.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseEl(
        @ApplicationContext context: Context
    ): GfDatabaseEl = Room
        .databaseBuilder(
            context,
            GfDatabaseEl::class.java,
            "gf-el"
        )
        .createFromAsset("gf-el.db")
        .addMigrations(MIGRATION_1_2_El)
        .build()

    /**
     * If the SQL inside MIGRATION_1_2_Fi throws, the exception reaches the caller of that first
     * query, and the database stays unopened.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseFi(
        @ApplicationContext context: Context
    ): GfDatabaseFi = Room
        .databaseBuilder(
            context,
            GfDatabaseFi::class.java,
            "gf-fi"
        )
        .createFromAsset("gf-fi.db")
        .addMigrations(MIGRATION_1_2_Fi)
        .build()

    /**
     * Same asset-plus-migration shape; the file is "gf-fr" and the packaged source is "gf-fr.db".
     */
    @Provides
    @Singleton
    fun provideGfDatabaseFr(
        @ApplicationContext context: Context
    ): GfDatabaseFr = Room
        .databaseBuilder(
            context,
            GfDatabaseFr::class.java,
            "gf-fr"
        )
        .createFromAsset("gf-fr.db")
        .addMigrations(MIGRATION_1_2_Fr)
        .build()

    /**
     * Same shape as the other language databases. The migration keeps the existing user file
     * rather than replacing it with a new copy of "gf-hr.db".
     */
    @Provides
    @Singleton
    fun provideGfDatabaseHr(
        @ApplicationContext context: Context
    ): GfDatabaseHr = Room
        .databaseBuilder(
            context,
            GfDatabaseHr::class.java,
            "gf-hr"
        )
        .createFromAsset("gf-hr.db")
        .addMigrations(MIGRATION_1_2_Hr)
        .build()

    /**
     * Exposes its DAO through a property (see provideAppDaoHu), unlike the function getters used
     * by several other languages. The database setup itself is identical.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseHu(
        @ApplicationContext context: Context
    ): GfDatabaseHu = Room
        .databaseBuilder(
            context,
            GfDatabaseHu::class.java,
            "gf-hu"
        )
        .createFromAsset("gf-hu.db")
        .addMigrations(MIGRATION_1_2_Hu)
        .build()

    /**
     * The file "gf-in" is seeded from "gf-in.db" and upgraded only through MIGRATION_1_2_In.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseIn(
        @ApplicationContext context: Context
    ): GfDatabaseIn = Room
        .databaseBuilder(
            context,
            GfDatabaseIn::class.java,
            "gf-in"
        )
        .createFromAsset("gf-in.db")
        .addMigrations(MIGRATION_1_2_In)
        .build()

    /**
     * Created only when something first requests GfDatabaseIt or its DAO. A language that is never
     * injected never has its file copied.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseIt(
        @ApplicationContext context: Context
    ): GfDatabaseIt = Room
        .databaseBuilder(
            context,
            GfDatabaseIt::class.java,
            "gf-it"
        )
        .createFromAsset("gf-it.db")
        .addMigrations(MIGRATION_1_2_It)
        .build()

    /**
     * Seeds "gf-iw" from "gf-iw.db". An upgrade that MIGRATION_1_2_Iw does not cover fails instead
     * of wiping the file.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseIw(
        @ApplicationContext context: Context
    ): GfDatabaseIw = Room
        .databaseBuilder(
            context,
            GfDatabaseIw::class.java,
            "gf-iw"
        )
        .createFromAsset("gf-iw.db")
        .addMigrations(MIGRATION_1_2_Iw)
        .build()

    /**
     * Same configuration as the other language databases, for "gf-ja" seeded from "gf-ja.db".
     */
    @Provides
    @Singleton
    fun provideGfDatabaseJa(
        @ApplicationContext context: Context
    ): GfDatabaseJa = Room
        .databaseBuilder(
            context,
            GfDatabaseJa::class.java,
            "gf-ja"
        )
        .createFromAsset("gf-ja.db")
        .addMigrations(MIGRATION_1_2_Ja)
        .build()

    /**
     * Seeds "gf-ms" from "gf-ms.db", with MIGRATION_1_2_Ms as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseMs(
        @ApplicationContext context: Context
    ): GfDatabaseMs = Room
        .databaseBuilder(
            context,
            GfDatabaseMs::class.java,
            "gf-ms"
        )
        .createFromAsset("gf-ms.db")
        .addMigrations(MIGRATION_1_2_Ms)
        .build()

    /**
     * Seeds "gf-nl" from "gf-nl.db", with MIGRATION_1_2_Nl as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseNl(
        @ApplicationContext context: Context
    ): GfDatabaseNl = Room
        .databaseBuilder(
            context,
            GfDatabaseNl::class.java,
            "gf-nl"
        )
        .createFromAsset("gf-nl.db")
        .addMigrations(MIGRATION_1_2_Nl)
        .build()

    /**
     * Seeds "gf-no" from "gf-no.db", with MIGRATION_1_2_No as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseNo(
        @ApplicationContext context: Context
    ): GfDatabaseNo = Room
        .databaseBuilder(
            context,
            GfDatabaseNo::class.java,
            "gf-no"
        )
        .createFromAsset("gf-no.db")
        .addMigrations(MIGRATION_1_2_No)
        .build()

    /**
     * Seeds "gf-pl" from "gf-pl.db", with MIGRATION_1_2_Pl as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabasePl(
        @ApplicationContext context: Context
    ): GfDatabasePl = Room
        .databaseBuilder(
            context,
            GfDatabasePl::class.java,
            "gf-pl"
        )
        .createFromAsset("gf-pl.db")
        .addMigrations(MIGRATION_1_2_Pl)
        .build()

    /**
     * Seeds "gf-ro" from "gf-ro.db", with MIGRATION_1_2_Ro as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseRo(
        @ApplicationContext context: Context
    ): GfDatabaseRo = Room
        .databaseBuilder(
            context,
            GfDatabaseRo::class.java,
            "gf-ro"
        )
        .createFromAsset("gf-ro.db")
        .addMigrations(MIGRATION_1_2_Ro)
        .build()

    /**
     * Seeds "gf-ru" from "gf-ru.db", with MIGRATION_1_2_Ru as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseRu(
        @ApplicationContext context: Context
    ): GfDatabaseRu = Room
        .databaseBuilder(
            context,
            GfDatabaseRu::class.java,
            "gf-ru"
        )
        .createFromAsset("gf-ru.db")
        .addMigrations(MIGRATION_1_2_Ru)
        .build()

    /**
     * Seeds "gf-sk" from "gf-sk.db", with MIGRATION_1_2_Sk as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseSk(
        @ApplicationContext context: Context
    ): GfDatabaseSk = Room
        .databaseBuilder(
            context,
            GfDatabaseSk::class.java,
            "gf-sk"
        )
        .createFromAsset("gf-sk.db")
        .addMigrations(MIGRATION_1_2_Sk)
        .build()

    /**
     * Seeds "gf-th" from "gf-th.db", with MIGRATION_1_2_Th as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseTh(
        @ApplicationContext context: Context
    ): GfDatabaseTh = Room
        .databaseBuilder(
            context,
            GfDatabaseTh::class.java,
            "gf-th"
        )
        .createFromAsset("gf-th.db")
        .addMigrations(MIGRATION_1_2_Th)
        .build()

    /**
     * Seeds "gf-vi" from "gf-vi.db". The providers from here through Zh sit after Vi rather than
     * in alphabetical order, which does not affect Hilt.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseVi(
        @ApplicationContext context: Context
    ): GfDatabaseVi = Room
        .databaseBuilder(
            context,
            GfDatabaseVi::class.java,
            "gf-vi"
        )
        .createFromAsset("gf-vi.db")
        .addMigrations(MIGRATION_1_2_Vi)
        .build()

    /**
     * Seeds "gf-es" from "gf-es.db", with MIGRATION_1_2_Es as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseEs(
        @ApplicationContext context: Context
    ): GfDatabaseEs = Room
        .databaseBuilder(
            context,
            GfDatabaseEs::class.java,
            "gf-es"
        )
        .createFromAsset("gf-es.db")
        .addMigrations(MIGRATION_1_2_Es)
        .build()

    /**
     * Seeds "gf-ko" from "gf-ko.db", with MIGRATION_1_2_Ko as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseKo(
        @ApplicationContext context: Context
    ): GfDatabaseKo = Room
        .databaseBuilder(
            context,
            GfDatabaseKo::class.java,
            "gf-ko"
        )
        .createFromAsset("gf-ko.db")
        .addMigrations(MIGRATION_1_2_Ko)
        .build()

    /**
     * Seeds "gf-pt" from "gf-pt.db", with MIGRATION_1_2_Pt as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabasePt(
        @ApplicationContext context: Context
    ): GfDatabasePt = Room
        .databaseBuilder(
            context,
            GfDatabasePt::class.java,
            "gf-pt"
        )
        .createFromAsset("gf-pt.db")
        .addMigrations(MIGRATION_1_2_Pt)
        .build()

    /**
     * Seeds "gf-sv" from "gf-sv.db", with MIGRATION_1_2_Sv as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseSv(
        @ApplicationContext context: Context
    ): GfDatabaseSv = Room
        .databaseBuilder(
            context,
            GfDatabaseSv::class.java,
            "gf-sv"
        )
        .createFromAsset("gf-sv.db")
        .addMigrations(MIGRATION_1_2_Sv)
        .build()

    /**
     * Seeds "gf-tr" from "gf-tr.db", with MIGRATION_1_2_Tr as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseTr(
        @ApplicationContext context: Context
    ): GfDatabaseTr = Room
        .databaseBuilder(
            context,
            GfDatabaseTr::class.java,
            "gf-tr"
        )
        .createFromAsset("gf-tr.db")
        .addMigrations(MIGRATION_1_2_Tr)
        .build()

    /**
     * Seeds "gf-uk" from "gf-uk.db", with MIGRATION_1_2_Uk as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseUk(
        @ApplicationContext context: Context
    ): GfDatabaseUk = Room
        .databaseBuilder(
            context,
            GfDatabaseUk::class.java,
            "gf-uk"
        )
        .createFromAsset("gf-uk.db")
        .addMigrations(MIGRATION_1_2_Uk)
        .build()

    /**
     * Seeds "gf-zh" from "gf-zh.db", with MIGRATION_1_2_Zh as the only upgrade path.
     */
    @Provides
    @Singleton
    fun provideGfDatabaseZh(
        @ApplicationContext context: Context
    ): GfDatabaseZh = Room
        .databaseBuilder(
            context,
            GfDatabaseZh::class.java,
            "gf-zh"
        )
        .createFromAsset("gf-zh.db")
        .addMigrations(MIGRATION_1_2_Zh)
        .build()

    /**
     * Takes the singleton MyDatabase, so this DAO reads and writes the "wafgf-1" file. Injecting
     * it is enough to make Hilt build that database first.
     */
    @Provides
    @Singleton
    fun provideAppDao(
        myDatabase: MyDatabase
    ): AppDao = myDatabase.appDao

    /**
     * Bound to the "valentine" file through the singleton ValentineDatabase.
     */
    @Provides
    @Singleton
    fun provideValentineDao(
        valentineDatabase: ValentineDatabase
    ): ValentineDao = valentineDatabase.valentineDao

    /**
     * Bound to the "waf-lovestories" copy, not to "wafgf-1", even though both were seeded from the
     * same asset.
     */
    @Provides
    @Singleton
    fun provideLoveStoriesDao(
        loveStoriesDatabase: LoveStoriesDatabase
    ): DaoLoveStories = loveStoriesDatabase.daoLoveStories

    /**
     * Bound to the "waf-llgenerator" copy. Because that database falls back to destructive
     * recreation, data reached through this DAO can be reset after a version change.
     */
    @Provides
    @Singleton
    fun provideLLGeneratorDao(
        llGeneratorDatabase: LLGeneratorDatabase
    ): LLGeneratorDao = llGeneratorDatabase.daoLLGenerator

    /**
     * Reads "gf-ca" through a getter function on the database; the property-style providers
     * further down reach the same kind of object.
     */
    @Provides
    @Singleton
    fun provideAppDaoCa(
        gfDatabaseCa: GfDatabaseCa
    ): AppDaoCa = gfDatabaseCa.getAppDaoCa()

    /**
     * Reads "gf-fa" through the singleton GfDatabaseFa.
     */
    @Provides
    @Singleton
    fun provideAppDaoFa(
        gfDatabaseFa: GfDatabaseFa
    ): AppDaoFa = gfDatabaseFa.getAppDaoFa()

    /**
     * Reads "gf-ar"; the first query through this DAO is what triggers the asset copy and
     * migration set up in provideGfDatabaseAr.
     */
    @Provides
    @Singleton
    fun provideAppDaoAr(
        gfDatabaseAr: GfDatabaseAr
    ): AppDaoAr = gfDatabaseAr.getAppDaoAr()

    /**
     * Reads "gf-cs" through the singleton GfDatabaseCs.
     */
    @Provides
    @Singleton
    fun provideAppDaoCs(
        gfDatabaseCs: GfDatabaseCs
    ): AppDaoCs = gfDatabaseCs.getAppDaoCs()

    /**
     * Reads "gf-da" through the singleton GfDatabaseDa.
     */
    @Provides
    @Singleton
    fun provideAppDaoDa(
        gfDatabaseDa: GfDatabaseDa
    ): AppDaoDa = gfDatabaseDa.getAppDaoDa()

    /**
     * Reads "gf-de" through the singleton GfDatabaseDe.
     */
    @Provides
    @Singleton
    fun provideAppDaoDe(
        gfDatabaseDe: GfDatabaseDe
    ): AppDaoDe = gfDatabaseDe.getAppDaoDe()

    /**
     * Reads "gf-el" through the singleton GfDatabaseEl.
     */
    @Provides
    @Singleton
    fun provideAppDaoEl(
        gfDatabaseEl: GfDatabaseEl
    ): AppDaoEl = gfDatabaseEl.getAppDaoEl()

    /**
     * Reads "gf-fi" through the singleton GfDatabaseFi.
     */
    @Provides
    @Singleton
    fun provideAppDaoFi(
        gfDatabaseFi: GfDatabaseFi
    ): AppDaoFi = gfDatabaseFi.getAppDaoFi()

    /**
     * Reads "gf-fr" through the singleton GfDatabaseFr.
     */
    @Provides
    @Singleton
    fun provideAppDaoFr(
        gfDatabaseFr: GfDatabaseFr
    ): AppDaoFr = gfDatabaseFr.getAppDaoFr()

    /**
     * Reads "gf-hr" through the singleton GfDatabaseHr.
     */
    @Provides
    @Singleton
    fun provideAppDaoHr(
        gfDatabaseHr: GfDatabaseHr
    ): AppDaoHr = gfDatabaseHr.getAppDaoHr()

    /**
     * Uses the property accessor appDaoHu instead of a get function, matching how GfDatabaseHu
     * declares it.
     */
    @Provides
    @Singleton
    fun provideAppDaoHu(
        gfDatabaseHu: GfDatabaseHu
    ): AppDaoHu = gfDatabaseHu.appDaoHu

    /**
     * Reads "gf-in" through the appDaoIn property.
     */
    @Provides
    @Singleton
    fun provideAppDaoIn(
        gfDatabaseIn: GfDatabaseIn
    ): AppDaoIn = gfDatabaseIn.appDaoIn

    /**
     * Reads "gf-it" through the appDaoIt property.
     */
    @Provides
    @Singleton
    fun provideAppDaoIt(
        gfDatabaseIt: GfDatabaseIt
    ): AppDaoIt = gfDatabaseIt.appDaoIt

    /**
     * Reads "gf-iw" through the appDaoIw property.
     */
    @Provides
    @Singleton
    fun provideAppDaoIw(
        gfDatabaseIw: GfDatabaseIw
    ): AppDaoIw = gfDatabaseIw.appDaoIw

    /**
     * Reads "gf-ja" through a getter function.
     */
    @Provides
    @Singleton
    fun provideAppDaoJa(
        gfDatabaseJa: GfDatabaseJa
    ): AppDaoJa = gfDatabaseJa.getAppDaoJa()

    /**
     * Reads "gf-ms" through a getter function.
     */
    @Provides
    @Singleton
    fun provideAppDaoMs(
        gfDatabaseMs: GfDatabaseMs
    ): AppDaoMs = gfDatabaseMs.getAppDaoMs()

    /**
     * Reads "gf-nl" through a getter function.
     */
    @Provides
    @Singleton
    fun provideAppDaoNl(
        gfDatabaseNl: GfDatabaseNl
    ): AppDaoNl = gfDatabaseNl.getAppDaoNl()

    /**
     * Reads "gf-no" through the appDaoNo property.
     */
    @Provides
    @Singleton
    fun provideAppDaoNo(
        gfDatabaseNo: GfDatabaseNo
    ): AppDaoNo = gfDatabaseNo.appDaoNo

    /**
     * Reads "gf-pl" through the appDaoPl property.
     */
    @Provides
    @Singleton
    fun provideAppDaoPl(
        gfDatabasePl: GfDatabasePl
    ): AppDaoPl = gfDatabasePl.appDaoPl

    /**
     * Reads "gf-ro" through the appDaoRo property.
     */
    @Provides
    @Singleton
    fun provideAppDaoRo(
        gfDatabaseRo: GfDatabaseRo
    ): AppDaoRo = gfDatabaseRo.appDaoRo

    /**
     * Reads "gf-ru" through the appDaoRu property.
     */
    @Provides
    @Singleton
    fun provideAppDaoRu(
        gfDatabaseRu: GfDatabaseRu
    ): AppDaoRu = gfDatabaseRu.appDaoRu

    /**
     * Reads "gf-sk" through the appDaoSk property.
     */
    @Provides
    @Singleton
    fun provideAppDaoSk(
        gfDatabaseSk: GfDatabaseSk
    ): AppDaoSk = gfDatabaseSk.appDaoSk

    /**
     * Reads "gf-th" through the appDaoTh property.
     */
    @Provides
    @Singleton
    fun provideAppDaoTh(
        gfDatabaseTh: GfDatabaseTh
    ): AppDaoTh = gfDatabaseTh.appDaoTh

    /**
     * Reads "gf-vi" through the appDaoVi property.
     */
    @Provides
    @Singleton
    fun provideAppDaoVi(
        gfDatabaseVi: GfDatabaseVi
    ): AppDaoVi = gfDatabaseVi.appDaoVi

    /**
     * Reads "gf-es" through a getter function.
     */
    @Provides
    @Singleton
    fun provideAppDaoEs(
        gfDatabaseEs: GfDatabaseEs
    ): AppDaoEs = gfDatabaseEs.getAppDaoEs()

    /**
     * Reads "gf-ko" through a getter function.
     */
    @Provides
    @Singleton
    fun provideAppDaoKo(
        gfDatabaseKo: GfDatabaseKo
    ): AppDaoKo = gfDatabaseKo.getAppDaoKo()

    /**
     * Reads "gf-pt" through the appDaoPt property.
     */
    @Provides
    @Singleton
    fun provideAppDaoPt(
        gfDatabasePt: GfDatabasePt
    ): AppDaoPt = gfDatabasePt.appDaoPt

    /**
     * Reads "gf-sv" through the appDaoSv property.
     */
    @Provides
    @Singleton
    fun provideAppDaoSv(
        gfDatabaseSv: GfDatabaseSv
    ): AppDaoSv = gfDatabaseSv.appDaoSv

    /**
     * Reads "gf-tr" through the appDaoTr property.
     */
    @Provides
    @Singleton
    fun provideAppDaoTr(
        gfDatabaseTr: GfDatabaseTr
    ): AppDaoTr = gfDatabaseTr.appDaoTr

    /**
     * Reads "gf-uk" through the appDaoUk property.
     */
    @Provides
    @Singleton
    fun provideAppDaoUk(
        gfDatabaseUk: GfDatabaseUk
    ): AppDaoUk = gfDatabaseUk.appDaoUk

    /**
     * Reads "gf-zh" through the appDaoZh property.
     */
    @Provides
    @Singleton
    fun provideAppDaoZh(
        gfDatabaseZh: GfDatabaseZh
    ): AppDaoZh = gfDatabaseZh.appDaoZh

    //----- REPOSITORY ----
    @Provides
    @Singleton
    fun provideAppRepository(
        appRepositoryImpl: AppRepositoryImpl
    ): AppRepository = appRepositoryImpl

    @Provides
    @Singleton
    fun provideValentineRepository(
        valentineRepositoryImpl: ValentineRepositoryImpl
    ): ValentineRepository = valentineRepositoryImpl

    /**
     * Exposes LoveStoriesRepositoryImpl under its interface. The same-instance rule noted for
     * ValentineRepository applies.
     */
    @Provides
    @Singleton
    fun provideLoveStoriesRepository(
        loveStoriesRepositoryImpl: LoveStoriesRepositoryImpl
    ): LoveStoriesRepository = loveStoriesRepositoryImpl

    /**
     * Exposes LLGeneratorRepositoryImpl under its interface.
     */
    @Provides
    @Singleton
    fun provideLLGeneratorRepository(
        llGeneratorRepositoryImpl: LLGeneratorRepositoryImpl
    ): LLGeneratorRepository = llGeneratorRepositoryImpl

    /**
     * Exposes AppRepositoryArImpl as AppRepositoryAr. Each language has its own interface type, so
     * Hilt never has to choose between languages for one binding.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryAr(
        appRepositoryArImpl: AppRepositoryArImpl
    ): AppRepositoryAr = appRepositoryArImpl

    /**
     * Exposes AppRepositoryCaImpl as AppRepositoryCa.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryCa(
        appRepositoryCaImpl: AppRepositoryCaImpl
    ): AppRepositoryCa = appRepositoryCaImpl

    /**
     * Exposes AppRepositoryFaImpl as AppRepositoryFa.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryFa(
        appRepositoryFaImpl: AppRepositoryFaImpl
    ): AppRepositoryFa = appRepositoryFaImpl

    /**
     * Exposes AppRepositoryCsImpl as AppRepositoryCs.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryCs(
        appRepositoryCsImpl: AppRepositoryCsImpl
    ): AppRepositoryCs = appRepositoryCsImpl

    /**
     * Exposes AppRepositoryDaImpl as AppRepositoryDa.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryDa(
        appRepositoryDaImpl: AppRepositoryDaImpl
    ): AppRepositoryDa = appRepositoryDaImpl

    /**
     * Exposes AppRepositoryDeImpl as AppRepositoryDe.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryDe(
        appRepositoryDeImpl: AppRepositoryDeImpl
    ): AppRepositoryDe = appRepositoryDeImpl

    /**
     * Exposes AppRepositoryElImpl as AppRepositoryEl.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryEl(
        appRepositoryElImpl: AppRepositoryElImpl
    ): AppRepositoryEl = appRepositoryElImpl

    /**
     * Exposes AppRepositoryFiImpl as AppRepositoryFi.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryFi(
        appRepositoryFiImpl: AppRepositoryFiImpl
    ): AppRepositoryFi = appRepositoryFiImpl

    /**
     * Exposes AppRepositoryFrImpl as AppRepositoryFr.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryFr(
        appRepositoryFrImpl: AppRepositoryFrImpl
    ): AppRepositoryFr = appRepositoryFrImpl

    /**
     * Exposes AppRepositoryHrImpl as AppRepositoryHr.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryHr(
        appRepositoryHrImpl: AppRepositoryHrImpl
    ): AppRepositoryHr = appRepositoryHrImpl

    /**
     * Exposes AppRepositoryHuImpl as AppRepositoryHu.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryHu(
        appRepositoryHuImpl: AppRepositoryHuImpl
    ): AppRepositoryHu = appRepositoryHuImpl

    /**
     * Exposes AppRepositoryInImpl as AppRepositoryIn.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryIn(
        appRepositoryInImpl: AppRepositoryInImpl
    ): AppRepositoryIn = appRepositoryInImpl

    /**
     * Exposes AppRepositoryItImpl as AppRepositoryIt.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryIt(
        appRepositoryItImpl: AppRepositoryItImpl
    ): AppRepositoryIt = appRepositoryItImpl

    /**
     * Exposes AppRepositoryIwImpl as AppRepositoryIw.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryIw(
        appRepositoryIwImpl: AppRepositoryIwImpl
    ): AppRepositoryIw = appRepositoryIwImpl

    /**
     * Exposes AppRepositoryJaImpl as AppRepositoryJa.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryJa(
        appRepositoryJaImpl: AppRepositoryJaImpl
    ): AppRepositoryJa = appRepositoryJaImpl

    /**
     * Exposes AppRepositoryMsImpl as AppRepositoryMs.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryMs(
        appRepositoryMsImpl: AppRepositoryMsImpl
    ): AppRepositoryMs = appRepositoryMsImpl

    /**
     * Exposes AppRepositoryNlImpl as AppRepositoryNl.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryNl(
        appRepositoryNlImpl: AppRepositoryNlImpl
    ): AppRepositoryNl = appRepositoryNlImpl

    /**
     * Exposes AppRepositoryNoImpl as AppRepositoryNo.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryNo(
        appRepositoryNoImpl: AppRepositoryNoImpl
    ): AppRepositoryNo = appRepositoryNoImpl

    /**
     * Exposes AppRepositoryPlImpl as AppRepositoryPl.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryPl(
        appRepositoryPlImpl: AppRepositoryPlImpl
    ): AppRepositoryPl = appRepositoryPlImpl

    /**
     * Exposes AppRepositoryRoImpl as AppRepositoryRo.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryRo(
        appRepositoryRoImpl: AppRepositoryRoImpl
    ): AppRepositoryRo = appRepositoryRoImpl

    /**
     * Exposes AppRepositoryRuImpl as AppRepositoryRu.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryRu(
        appRepositoryRuImpl: AppRepositoryRuImpl
    ): AppRepositoryRu = appRepositoryRuImpl

    /**
     * Exposes AppRepositorySkImpl as AppRepositorySk.
     */
    @Provides
    @Singleton
    fun provideAppRepositorySk(
        appRepositorySkImpl: AppRepositorySkImpl
    ): AppRepositorySk = appRepositorySkImpl

    /**
     * Exposes AppRepositoryThImpl as AppRepositoryTh.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryTh(
        appRepositoryThImpl: AppRepositoryThImpl
    ): AppRepositoryTh = appRepositoryThImpl

    /**
     * Exposes AppRepositoryViImpl as AppRepositoryVi.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryVi(
        appRepositoryViImpl: AppRepositoryViImpl
    ): AppRepositoryVi = appRepositoryViImpl

    /**
     * Exposes AppRepositoryEsImpl as AppRepositoryEs.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryEs(
        appRepositoryEsImpl: AppRepositoryEsImpl
    ): AppRepositoryEs = appRepositoryEsImpl

    /**
     * Exposes AppRepositoryKoImpl as AppRepositoryKo.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryKo(
        appRepositoryKoImpl: AppRepositoryKoImpl
    ): AppRepositoryKo = appRepositoryKoImpl

    /**
     * Exposes AppRepositoryPtImpl as AppRepositoryPt.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryPt(
        appRepositoryPtImpl: AppRepositoryPtImpl
    ): AppRepositoryPt = appRepositoryPtImpl

    /**
     * Exposes AppRepositorySvImpl as AppRepositorySv.
     */
    @Provides
    @Singleton
    fun provideAppRepositorySv(
        appRepositorySvImpl: AppRepositorySvImpl
    ): AppRepositorySv = appRepositorySvImpl

    /**
     * Exposes AppRepositoryTrImpl as AppRepositoryTr.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryTr(
        appRepositoryTrImpl: AppRepositoryTrImpl
    ): AppRepositoryTr = appRepositoryTrImpl

    /**
     * Exposes AppRepositoryUkImpl as AppRepositoryUk.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryUk(
        appRepositoryUkImpl: AppRepositoryUkImpl
    ): AppRepositoryUk = appRepositoryUkImpl

    /**
     * Exposes AppRepositoryZhImpl as AppRepositoryZh.
     */
    @Provides
    @Singleton
    fun provideAppRepositoryZh(
        appRepositoryZhImpl: AppRepositoryZhImpl
    ): AppRepositoryZh = appRepositoryZhImpl

    /**
     * Backs the file "GifsDatabase", seeded from the asset "gifs", which has no extension, with
     * GIF_DB_MIGRATION_1_2 as its only upgrade path. Like the language databases, it has no
     * destructive fallback, so an uncovered version change throws on first open. It sits after the
     * repositories, which does not matter to Hilt.
     */
    @Provides
    @Singleton
    fun provideGifDatabase(
        @ApplicationContext context: Context
    ): GifDatabase = Room
        .databaseBuilder(
            context,
            GifDatabase::class.java,
            "GifsDatabase"
        )
        .createFromAsset("gifs")
        .addMigrations(GIF_DB_MIGRATION_1_2)
        .build()

    /**
     * Bound to the "GifsDatabase" file through the singleton GifDatabase.
     */
    @Provides
    @Singleton
    fun provideGifDao(
        gifDatabase: GifDatabase
    ): GifDao = gifDatabase.gifDao

    /**
     * Exposes GifRepositoryImpl under GifRepository, with the same singleton caching as the other
     * repository bindings.
     */
    @Provides
    @Singleton
    fun provideGifRepository(
        gifRepositoryImpl: GifRepositoryImpl
    ): GifRepository = gifRepositoryImpl

    @Provides
    @Singleton
    fun provideApplicationContext(
        @ApplicationContext context: Context
    ): Context = context

}
