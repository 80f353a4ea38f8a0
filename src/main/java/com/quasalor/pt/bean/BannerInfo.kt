package com.quasalor.pt.bean

/**
 * A guide page: the drawable id of its picture.
 */
data class BannerInfo(var img: Int)
