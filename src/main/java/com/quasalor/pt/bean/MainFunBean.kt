package com.quasalor.pt.bean

/**
 * A tab of the main screen: its title, whether it starts selected, and the mode number it opens.
 */
data class MainFunBean(var name: String = "", var select: Boolean = false, var type: Int = 0)
