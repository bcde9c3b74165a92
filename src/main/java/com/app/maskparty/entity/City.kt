package com.app.maskparty.entity

/** A row of the CITY table (CityDao). */
data class City(var cityCode: String?, var cityName: String?, var pinyin: String?)
