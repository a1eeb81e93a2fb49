/*
 * Stand-in for the host program's DMED settings entity: only the properties the export reads.
 */
package br.com.projetusinformatica.calima.mlf.model.entity

import br.com.projetusinformatica.calima.mlf.model.enumerated.TipoDeclaranteDMEDEnum

class ConfigDMED {
    Boolean registroOPPAS
    Boolean registroPSS
    TipoDeclaranteDMEDEnum tipoDeclaranteDMED
    String registroANS
    String registroCNES
    Boolean indicadorSituacaoEspecial
    Date dataEvento
}
