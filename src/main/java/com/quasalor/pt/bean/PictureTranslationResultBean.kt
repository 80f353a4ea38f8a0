package com.quasalor.pt.bean

/**
 * Photo translation answer of the new flow: the translated image (URL or Base64 data), null when none was made.
 */
data class PictureTranslationResultBean(var image: String? = null)
