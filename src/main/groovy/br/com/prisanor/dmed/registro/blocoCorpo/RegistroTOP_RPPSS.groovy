/*
 * Holds one person's line of a fixed-layout text record: four alphanumeric fields whose widths and
 * order come from their MapText annotations, filled by the constructor, which turns the annual
 * amount into a digit string with DMEDUtil.formatMoney before storing it.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.util.DMEDUtil

import java.math.BigDecimal

class RegistroTOP_RPPSS implements BasicRegister {

    @MapText(size = 5, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String identificadorRegistro

    @MapText(size = 11, startPos = 2, format = EnumDataFormat.alfaNumeric)
    String cpf

    @MapText(size = 60, startPos = 3, format = EnumDataFormat.alfaNumeric)
    String nome

    @MapText(size = 9, startPos = 4, format = EnumDataFormat.alfaNumeric)
    String valorAnual

    RegistroTOP_RPPSS(String cpf, String nome, BigDecimal valorAnual, String identificadorRegistro) {
        this.cpf = cpf
        this.nome = nome
        // The amount is stored already formatted, so 150.75 becomes "15075".
        this.valorAnual = DMEDUtil.formatMoney(valorAnual)
        this.identificadorRegistro = identificadorRegistro
    }
}
