/*
 * Builds the opening record that identifies the reported period and the layout version, as
 * fixed-width text fields ordered by their MapText annotations. The constructor always sets the
 * fixed identifier and the layout version from Constants. It fills the years and the rectification
 * data only when export parameters are given.
 */
package br.com.prisanor.dmed.registro.blocoCabecalho

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.dmed.dto.DMEDExportacaoParam
import br.com.prisanor.dmed.enumerado.SimNaoEnum
import br.com.prisanor.dmed.util.Constants
import br.com.prisanor.dmed.util.DMEDUtil

/**
 * Registro inicial de identificação do período informado e definição da versão do layout do arquivo.
 * Necessário informar 1 para cada conjunto de informações de ano calendário
 */
class RegistroInicio implements BasicRegister {

    /**
     * Texto fixo "DMED" sem aspas – Alfanumérico
     */
    @MapText(size = 4, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String identificadorRegistro

    /**
     * Informar ano de referência da Declaração – Numérico
     */
    @MapText(size = 4, startPos = 2, format = EnumDataFormat.alfaNumeric)
    String anoReferencia

    /**
     * Informar ano das informações contidas na Declaração – Numérico
     */
    @MapText(size = 4, startPos = 3, format = EnumDataFormat.alfaNumeric)
    String anoCalendario

    /**
     * Informar se a Declaração é retificadora. Deve ser informado “S” (sim) ou “N” (não) – Alfanumérico.
     */
    @MapText(nameEnumFuncTo = "toStr", size = 1, nameEnumFuncFrom = "fromStr",
            startPos = 4, format = EnumDataFormat.alfaNumeric)
    /**
     * The only enum-typed field in this record; its annotation names toStr and fromStr as the
     * conversion methods between SimNaoEnum and the one-character text.
     */
    SimNaoEnum retificacao

    /**
     * Número do recibo da declaração que está sendo retificada – Numérico
     */
    @MapText(size = 12, startPos = 5, format = EnumDataFormat.alfaNumeric)
    String numeroRecibo

    /**
     * Versão do leiaute do arquivo – Alfanumérico
     */
    @MapText(size = 6, startPos = 6, format = EnumDataFormat.alfaNumeric)
    String versaoArquivo

    /**
     * A null param leaves anoReferencia, anoCalendario, retificacao and numeroRecibo null.
     */
    RegistroInicio(DMEDExportacaoParam param) {
        this.identificadorRegistro = Constants.DMED
        if (param) {
            // The reference year is the year after the end date's year: a dtFinal in 2023 gives
            // "2024".
            this.anoReferencia = (DMEDUtil.getAno(param.dtFinal) + 1) as String
            // Taken from dtInicial rather than dtFinal, so the calendar year follows the start of
            // the period.
            this.anoCalendario = DMEDUtil.getAno(param.dtInicial) as String

            // Null and false both give NAO under Groovy truth.
            this.retificacao = param.retificacao ? SimNaoEnum.SIM : SimNaoEnum.NAO
            // Copied whether or not retificacao is SIM.
            this.numeroRecibo = param.numeroRecibo
        }

        // Set outside the null check so the layout version is present in every case.
        this.versaoArquivo = Constants.VERSAO_ARQUIVO
    }

}
