/*
 * Builds one fixed-width text record of type BRPPSS for a single person. The constructor turns the
 * birth date and the yearly amount into strings. The MapText annotations give each field its width
 * and place for the text generator that writes the line.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil
import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.util.Constants
import br.com.prisanor.dmed.util.DMEDUtil

class RegistroBRPPSS implements BasicRegister {

    /**
     * The startPos values run 1 to 5 in field order, and each size sets that field's width.
     */
    @MapText(size = 6, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String identificadorRegistro

    @MapText(size = 11, startPos = 2, format = EnumDataFormat.alfaNumeric)
    String cpf

    @MapText(size = 8, startPos = 3, format = EnumDataFormat.alfaNumeric)
    String dataNascimento

    @MapText(size = 60, startPos = 4, format = EnumDataFormat.alfaNumeric)
    String nome

    @MapText(size = 9, startPos = 5, format = EnumDataFormat.alfaNumeric)
    String valorAnual

    RegistroBRPPSS(String cpf, Date dataNascimento, String nome, BigDecimal valorAnual) {
        this.identificadorRegistro = Constants.BRPPSS
        this.cpf = cpf
        // For example, 15 March 1980 becomes "19800315", which fills the 8-wide field exactly.
        this.dataNascimento = DateTimeUtil.format(dataNascimento, 'yyyyMMdd')
        this.nome = nome
        // The amount is stored already formatted by DMEDUtil.formatMoney and goes into the 9-wide
        // field.
        this.valorAnual = DMEDUtil.formatMoney(valorAnual)
    }
}
