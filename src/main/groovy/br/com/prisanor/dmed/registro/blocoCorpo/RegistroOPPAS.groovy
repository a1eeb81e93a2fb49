/*
 * Holds a one-field marker record whose only five-character column is filled with Constants.OPPAS
 * when it is constructed.
 */
package br.com.prisanor.dmed.registro.blocoCorpo

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.util.Constants

@SuppressWarnings('GetterMethodCouldBeProperty')
class RegistroOPPAS implements BasicRegister {

	@MapText(size = 5, startPos = 1, format = EnumDataFormat.alfaNumeric)
	String identificadorRegistro

	/**
	 * No arguments are taken because the line carries nothing but this identifier.
	 */
	public RegistroOPPAS() {
		this.identificadorRegistro = Constants.OPPAS
	}
}
