/*
 * Maps the CITY and SYS_CONFIG tables to City and SysConfig objects through greenDAO. TextDao does
 * the shared work: it reads each row as a list of strings and binds an entity's strings into
 * statements. Each DAO only says how its entity turns into column values and back. The session
 * builds both DAOs over the same Database and registers each one under its entity class.
 */
package com.app.maskparty.entity

import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.AbstractDaoSession
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseStatement
import org.greenrobot.greendao.database.StandardDatabaseStatement
import org.greenrobot.greendao.internal.DaoConfig

/** The app's greenDAO session over its two tables, CITY and SYS_CONFIG. */
class DaoSession(db: Database) : AbstractDaoSession(db) {
    val cityDao = CityDao(DaoConfig(db, CityDao::class.java), this)
    val sysConfigDao = SysConfigDao(DaoConfig(db, SysConfigDao::class.java), this)

    init {
        registerDao(City::class.java, cityDao)
        registerDao(SysConfig::class.java, sysConfigDao)
    }
}

/** A DAO whose columns are all text, the first being the key. */
abstract class TextDao<T : Any>(config: DaoConfig, session: DaoSession) : AbstractDao<T, String>(config, session) {
    /** The entity's column values, in column order. */
    protected abstract fun valuesOf(entity: T): Array<String?>

    /** Fills the entity (a new one when null) from the column values. */
    protected abstract fun fill(entity: T?, values: List<String?>): T

    /**
     * Reads one string, or null, per property starting at offset: for City at offset 0, it reads
     * columns 0, 1 and 2.
     */
    private fun read(cursor: Cursor, offset: Int) =
        properties.indices.map { if (cursor.isNull(offset + it)) null else cursor.getString(offset + it) }

    override fun readEntity(cursor: Cursor, offset: Int): T = fill(null, read(cursor, offset))
    override fun readEntity(cursor: Cursor, entity: T, offset: Int) {
        fill(entity, read(cursor, offset))
    }

    override fun readKey(cursor: Cursor, offset: Int): String? = if (cursor.isNull(offset)) null else cursor.getString(offset)
    override fun bindValues(stmt: DatabaseStatement, entity: T) {
        // Statements are reused and null values are skipped below, so without clearing, a null
        // field would keep the previous row's value instead of being written as NULL.
        stmt.clearBindings()
        // SQLite parameters count from 1, so value i goes to parameter i + 1, and valuesOf must
        // list its values in the order of the Properties ordinals.
        valuesOf(entity).forEachIndexed { i, v -> if (v != null) stmt.bindString(i + 1, v) }
    }

    override fun bindValues(stmt: SQLiteStatement, entity: T) = bindValues(StandardDatabaseStatement(stmt), entity)

    /**
     * The key is the text in the first column, not the SQLite row id, so inserting leaves it
     * unchanged.
     */
    override fun updateKeyAfterInsert(entity: T, rowId: Long): String? = getKey(entity)
    override fun getKey(entity: T?): String? = entity?.let { valuesOf(it)[0] }
    override fun hasKey(entity: T): Boolean = getKey(entity) != null
    override fun isEntityUpdateable() = true
}

class CityDao(config: DaoConfig, session: DaoSession) : TextDao<City>(config, session) {
    object Properties {
        @JvmField val CityCode = Property(0, String::class.java, "cityCode", true, "CITY_CODE")
        @JvmField val CityName = Property(1, String::class.java, "cityName", false, "CITY_NAME")
        @JvmField val Pinyin = Property(2, String::class.java, "pinyin", false, "PINYIN")
    }

    /**
     * The order must match ordinals 0, 1 and 2 in Properties, because fill reads the same
     * positions back.
     */
    override fun valuesOf(entity: City) = arrayOf(entity.cityCode, entity.cityName, entity.pinyin)
    override fun fill(entity: City?, values: List<String?>) =
        (entity ?: City(null, null, null)).apply { cityCode = values[0]; cityName = values[1]; pinyin = values[2] }

    companion object {
        /**
         * Must equal the table name that SdkInitializer creates.
         */
        const val TABLENAME = "CITY"
    }
}

class SysConfigDao(config: DaoConfig, session: DaoSession) : TextDao<SysConfig>(config, session) {
    object Properties {
        @JvmField val Key = Property(0, String::class.java, "key", true, "KEY")
        @JvmField val Value = Property(1, String::class.java, "value", false, "VALUE")
    }

    override fun valuesOf(entity: SysConfig) = arrayOf(entity.key, entity.value)
    override fun fill(entity: SysConfig?, values: List<String?>) =
        (entity ?: SysConfig(null, null)).apply { key = values[0]; value = values[1] }

    companion object {
        const val TABLENAME = "SYS_CONFIG"
    }
}
