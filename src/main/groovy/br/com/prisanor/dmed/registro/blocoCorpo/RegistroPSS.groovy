/*
 * Holds a one-field marker record whose only three-character column is filled with Constants.PSS
 * when it is constructed.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.util.Constants

@SuppressWarnings('GetterMethodCouldBeProperty')
class RegistroPSS implements BasicRegister {

	@MapText(size = 3, startPos = 1, format = EnumDataFormat.alfaNumeric)
	String identificadorRegistro

	/**
	 * No arguments are taken because the line carries nothing but this identifier.
	 */
	public RegistroPSS() {
		this.identificadorRegistro = Constants.PSS
	}
}
