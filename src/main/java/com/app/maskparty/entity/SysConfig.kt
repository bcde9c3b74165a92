package com.app.maskparty.entity

/** A row of the SYS_CONFIG table (SysConfigDao): a value stored under its key. */
data class SysConfig(var key: String?, var value: String?)
