package com.evmerio.lovemessageforgf.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object Utils {

    /**
     * A context whose resources resolve in the language [lang] (a code such as "fr" or "iw");
     * with no code the context is returned as it is.
     */
    fun changeNewLang(context: Context, lang: String?): Context {
        if (lang.isNullOrEmpty()) return context
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
