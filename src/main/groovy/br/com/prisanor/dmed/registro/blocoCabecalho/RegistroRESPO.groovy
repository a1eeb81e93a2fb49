/*
 * Builds the responsible-person record of the header block, and the text generator writes its
 * fields by their MapText annotations. The constructor sets the identifier from a constant. When a
 * parameter is given, it copies the CPF, the name and the split phone from the company's
 * responsible person. Extension, fax and e-mail are always set to Constants.VAZIO.
 */
package br.com.prisanor.dmed.registro.blocoCabecalho

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.util.Constants

class RegistroRESPO implements BasicRegister {

    @MapText(size = 5, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String identificadorRegistro
    @MapText(size = 11, startPos = 2, format = EnumDataFormat.alfaNumeric)
    String cpfResponsavel // Informar o CPF do responsável.
    @MapText(size = 60, startPos = 3, format = EnumDataFormat.alfaNumeric)
    String nomeResponsavel  // Informar o nome do responsável.
    @MapText(size = 2, startPos = 4, format = EnumDataFormat.alfaNumeric)
    String dddResponsavel // Informar o DDD (Discagem Direta a Distancia) do telefone do responsável.
    @MapText(size = 9, startPos = 5, format = EnumDataFormat.alfaNumeric)
    String telefoneResponsavel // Informar o telefone do responsável.
    @MapText(size = 6, startPos = 6, format = EnumDataFormat.alfaNumeric)
    String ramalResponsavel // Informar a ligação entre a linha principal e a extensão (número de dígitos variável).
    @MapText(size = 9, startPos = 7, format = EnumDataFormat.alfaNumeric)
    String faxResponsavel // Em se tratando de FAX, informar o número de telefone utilizado pelo responsável.
    @MapText(size = 30, startPos = 8, format = EnumDataFormat.alfaNumeric)
    String emailResponsavel // Informar o endereço de correio eletrônico do responsável.

    RegistroRESPO(DMEDExportacaoParam param) {
        identificadorRegistro = Constants.RESPONSAVEL
        // If param is null, Groovy truth skips this block, so CPF, name, DDD and phone stay null,
        // while the identifier and the three trailing fields are still set.
        if(param) {
            cpfResponsavel = param.empresa.empresaMLF.responsavel.cpf
            nomeResponsavel = param.empresa.empresaMLF.responsavel.nome
            // telefone guarda o DDD nos dois primeiros dígitos
            dddResponsavel = param.empresa.empresaMLF.responsavel?.telefone?.substring(0, 2)
            // For example, telefone "1133334444" gives DDD "11" and phone "33334444". A telefone
            // shorter than two characters makes substring(0, 2) throw.
            telefoneResponsavel = param.empresa.empresaMLF.responsavel?.telefone?.substring(2)
        }
        // These three fields get the same value whether or not param is given.
        ramalResponsavel = Constants.VAZIO
        faxResponsavel = Constants.VAZIO
        emailResponsavel = Constants.VAZIO
    }
}
