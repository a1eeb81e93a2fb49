/*
 * Serializable holder for the company, dates and flags handed to each DMED header record
 * constructor.
 */
package br.com.prisanor.dmed.dto

import br.com.projetusinformatica.calima.ger.model.entity.Empresa

public class DMEDExportacaoParam implements Serializable {
    Empresa empresa
    Date dtInicial
    Date dtFinal
    boolean retificacao
    String numeroRecibo
    boolean centralizarMatrizFilial
}
