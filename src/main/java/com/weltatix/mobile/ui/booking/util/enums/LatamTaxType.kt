package com.weltatix.mobile.ui.booking.util.enums

/**
 * Closed set of two tax-document kinds: a person uses CPF, a company uses CNPJ.
 */
enum class LatamTaxType {
    CPF,  // Cadastro de Pessoas Físicas (Taxpayer Registry of Individuals)
    CNPJ // Cadastro Nacional da Pessoa Jurídica (National Register of Legal Entities)
}
