package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * The keys isDirect and isLanguageSupported are camelCase, unlike the snake_case keys elsewhere.
 */
data class ProviderModel(
    @b_2("code")
    val code: String,
    @b_2("name")
    val name: String,
    @b_2("logo")
    val logo: String,
    @b_2("isDirect")
    val isDirect: Boolean,
    @b_2("isLanguageSupported")
    val isLanguageSupported: Boolean
)
