package com.evmerio.lovemessageforgf.presentation.adapter

import android.graphics.Typeface
import com.evmerio.lovemessageforgf.data.model.BgImage

/**
 * Top-level lists, so a single instance of each is shared across the whole process.
 */
val msgTypeFace = ArrayList<Typeface>()
val msgBg = ArrayList<BgImage>()
