/*
 * Builds the single declarant header record of the export as a line of fixed-width text fields,
 * each field's width and order given by its MapText annotation. The constructor fills every field
 * once from two sources: company data from the export parameters and declaration settings from the
 * ConfigDMED entity. Most values are copied as they come, while the special-situation flag and the
 * event date are derived. The registroANS indicator is derived as well, but only for the declarant
 * types listed in the class constant.
 */
package br.com.prisanor.dmed.registro.blocoCabecalho

import br.com.projetusinformatica.calima.mlf.model.entity.ConfigDMED
import br.com.projetusinformatica.calima.mlf.model.enumerated.TipoDeclaranteDMEDEnum
import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil
import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.enumerado.SimNaoEnum
import br.com.prisanor.dmed.util.Constants
import org.springframework.util.StringUtils

/**
 * Identificação do Declarante Pessoa Jurídica - DECPJ
 * Este registro define os dados do contribuinte que está apresentando a DMED.
 * Obrigatoriamente deve existir apenas um registro DECPJ no arquivo.
 */
class RegistroDECPJ implements BasicRegister {

    /**
     * Declarant type values for which indicadorRegistroANS is filled; the constructor tests
     * membership with the same value() call it uses to fill tipoDeclarante.
     */
    private static final ArrayList<Integer> HAS_TO_FILL_INDIC_REGISTRO_ANS = Arrays.asList(TipoDeclaranteDMEDEnum.OPERADORA_PLANO_PRIVADO.value(),
                                                                                          TipoDeclaranteDMEDEnum.PRESTADOR_SERVICO_SAUDE_E_OPERADORA_PLANO_PRIVADO.value())

    /**
     * Texto fixo "DECPJ" sem aspas – Alfanumérico
     */
    @MapText(size = 5, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String identificadorRegistro

    /**
     * Informar o CNPJ da matriz ou da filial – Numérico
     */
    @MapText(size = 14, startPos = 2, format = EnumDataFormat.alfaNumeric)
    String cnpjDeclarante

    /**
     * Informar o nome empresarial do Declarante – Alfanumérico
     */
    @MapText(size = 150, startPos = 3, format = EnumDataFormat.alfaNumeric)
    String nomeDeclarante

    /**
     * Informar o Tipo de Declarante, de acordo com a Tabela de Domínios – Numérico
     */
    @MapText(size = 6, startPos = 4, format = EnumDataFormat.alfaNumeric)
    String tipoDeclarante

    /**
     * Registro ANS obtido no cadastro da Operadora junto à ANS. Quando não existir ou não for
     * aceito tal registro, zeros deverão ser informados. Campo deve ser preenchido com zeros para os
     * demais tipos de declarantes – Numérico
     */
    @MapText(size = 6, startPos = 5, format = EnumDataFormat.alfaNumeric)
    String registroANS

    /**
     * Informar o Cadastro Nacional de Estabelecimentos de Saúde, desde que não utilizada a opção do
     * indicador de situação especial. Esse registro deve ser preenchido com zeros no caso em que o
     * principal estabelecimento ou serviço (matriz ou filial) não possua tal registro, no entanto, esta
     * situação não será aceita para Prestador de Serviço de Saúde (tipos de declarante 02, 04 e 05) –
     * Numérico
     */
    @MapText(size = 7, startPos = 6, format = EnumDataFormat.alfaNumeric)
    String registroCNES

    /**
     * Informar CPF do responsável pela pessoa jurídica – Numérico
     */
    @MapText(size = 11, startPos = 7, format = EnumDataFormat.alfaNumeric)
    String cpfResponsavel

    /**
     * Informar a identificação de “S” (sim) ou “N” (não) para a Situação Especial, de acordo com a
     * Tabela de Domínios – Alfanumérico
     */
    @MapText(size = 1, startPos = 8, format = EnumDataFormat.alfaNumeric)
    String indicadorSituacaoEspecial

    /**
     * Data do evento que define a situação especial da pessoa jurídica, de acordo com a tabela de
     * domínio – AAAAMMDD– Numérico
     */
    @MapText(size = 8, startPos = 9, format = EnumDataFormat.alfaNumeric)
    String dataEvento

    /**
     * Indica se o declarante possui registro ANS – “S” (sim) ou “N” (não).
     * Preenchido somente para os tipos de declarante que são operadoras de plano privado.
     */
    @MapText(size = 1, startPos = 10, format = EnumDataFormat.alfaNumeric)
    String indicadorRegistroANS

    /**
     * Neither argument is checked, and the chains param.empresa.responsavel and
     * configDMED.tipoDeclaranteDMED are read without safe navigation, so a null anywhere along
     * them throws a NullPointerException.
     */
    RegistroDECPJ(DMEDExportacaoParam param, ConfigDMED configDMED) {
        this.identificadorRegistro = Constants.DECLARANTE_CNPJ
        this.cnpjDeclarante = param.empresa.cnpj
        this.nomeDeclarante = param.empresa.razaoSocial

        this.tipoDeclarante = configDMED.tipoDeclaranteDMED.value()
        // Stored as given and untrimmed; only the indicator check further down trims it.
        this.registroANS = configDMED.registroANS
        this.registroCNES = configDMED.registroCNES

        this.cpfResponsavel = param.empresa.responsavel.cpf
        // Groovy truth applies, so a null setting gives NAO just as false does; the String field
        // receives the enum constant converted to text.
        this.indicadorSituacaoEspecial = configDMED.indicadorSituacaoEspecial ? SimNaoEnum.SIM : SimNaoEnum.NAO
        // The pattern yields eight characters, four for the year and then two each for month and
        // day, matching the field size of 8.
        this.dataEvento = DateTimeUtil.format(configDMED.dataEvento, 'yyyyMMdd')

        // For any other declarant type this branch is skipped and indicadorRegistroANS stays null.
        if (HAS_TO_FILL_INDIC_REGISTRO_ANS.contains(configDMED.tipoDeclaranteDMED.value()))
            // A null registroANS (through ?.) or one made only of spaces, which trims to an empty
            // string, gives NAO; any other text, such as " 123 ", gives SIM.
            this.indicadorRegistroANS = StringUtils.isEmpty(configDMED.registroANS?.trim()) ? SimNaoEnum.NAO : SimNaoEnum.SIM
    }

}
