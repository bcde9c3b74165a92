/*
 * Creates or opens mask.db and builds the app-wide DaoSession over it. While the CITY table is
 * empty, it fills the table from a raw text resource. init must run before instance is read.
 */
package com.app.maskparty.prefs

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.app.maskparty.R
import com.app.maskparty.entity.City
import com.app.maskparty.entity.DaoSession
import org.greenrobot.greendao.database.StandardDatabase

/** Opens the app's local database; the City table is filled from res/raw/cities on first use. */
object SdkInitializer {
    @JvmStatic
    lateinit var instance: DaoSession
        private set

    @JvmStatic
    fun init(context: Context) {
        // onCreate runs only when the database file does not exist yet, and it creates the tables
        // that the DAOs' column names expect.
        val helper = object : SQLiteOpenHelper(context, "mask.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE CITY (CITY_CODE TEXT PRIMARY KEY NOT NULL, CITY_NAME TEXT, PINYIN TEXT)")
                db.execSQL("CREATE TABLE SYS_CONFIG (KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        instance = DaoSession(StandardDatabase(helper.writableDatabase))
        val cityDao = instance.cityDao
        if (cityDao.count() == 0L) {
            // Each line: code,name,pinyin
            val cities = context.resources.openRawResource(R.raw.cities).bufferedReader().readLines()
                .filter { it.isNotBlank() }
                .map { it.split(",").let { (code, name, pinyin) -> City(code, name, pinyin) } }
            // Runs as one transaction, so if any row fails, none is stored and the next init tries
            // the import again.
            cityDao.insertInTx(cities)
        }
    }
}
