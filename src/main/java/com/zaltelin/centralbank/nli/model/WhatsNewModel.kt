package com.zaltelin.centralbank.nli.model

/** One "What's new" notice: its text. */
class WhatsNewModel(val data: String)
