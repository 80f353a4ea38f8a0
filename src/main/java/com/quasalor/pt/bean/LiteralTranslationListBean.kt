package com.quasalor.pt.bean

/**
 * One entry of the literal-translation language list; nothing reads its fields.
 */
class LiteralTranslationListBean
