/*
 * Builds one fixed-layout DMED text record from a person's CPF, birth date, name and yearly
 * amount, turning each into a string field that the text generator lays out by its @MapText size
 * and startPos. All conversion happens in the constructor, so every field is already a string
 * before the record is written.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil
import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.util.Constants
import br.com.prisanor.dmed.util.DMEDUtil

import java.math.BigDecimal

@SuppressWarnings('GetterMethodCouldBeProperty')
class RegistroDTOP implements BasicRegister {

	@MapText(size = 06, startPos = 01, format = EnumDataFormat.alfaNumeric)
	String identificadorRegistro

	@MapText(size = 11, startPos = 02, format = EnumDataFormat.alfaNumeric)
	String cpf

	@MapText(size = 8, startPos = 03, format = EnumDataFormat.alfaNumeric)
	String dataNascimento

	@MapText(size = 60, startPos = 04, format = EnumDataFormat.alfaNumeric)
	String nome

	@MapText(size = 9, startPos = 05, format = EnumDataFormat.alfaNumeric)
	String relacaoDependencia

	@MapText(size = 9, startPos = 06, format = EnumDataFormat.alfaNumeric)
	String valorAnual

	RegistroDTOP(String cpf, Date dataNascimento, String nome, BigDecimal valorAnual) {
		this.identificadorRegistro = Constants.DTOP
		this.cpf = cpf
		// The birth date becomes an eight-character yyyyMMdd string to fit size 8, so 5 March 1980
		// gives 19800305.
		this.dataNascimento = DateTimeUtil.format(dataNascimento, 'yyyyMMdd')
		this.nome = nome
		this.valorAnual = DMEDUtil.formatMoney(valorAnual)
		// The dependency relation is not a constructor argument and is always set to
		// Constants.VAZIO.
		this.relacaoDependencia = Constants.VAZIO
	}
}
