package com.quasalor.pt.bean

/**
 * The pay texts of the startup config (dataDictionary.pay), the same object StartBean reads.
 */
class StartPayBean : StartBean.DataDictionaryBean.PayBean()
