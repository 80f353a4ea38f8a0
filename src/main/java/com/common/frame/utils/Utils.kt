package com.common.frame.utils

import android.app.Application

/**
 * 全局的 Application，在 Application.onCreate 中 init 一次；读作 Utils.app 或 Utils.getApp()
 */
object Utils {

    @get:JvmName("app")
    lateinit var app: Application
        private set

    fun getApp(): Application = app

    fun init(application: Application) {
        app = application
    }
}
