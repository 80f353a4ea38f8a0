package com.quasalor.pt.utils

/**
 * The app's name for the frame's resource look-ups.
 */
typealias Res = com.common.frame.utils.Res
