/*
 * Stand-in for the host program's company entity: only the properties the export reads.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import br.com.projetusinformatica.calima.mlf.model.entity.EmpresaMLF

class Empresa implements Serializable {
    Long id
    String cnpj
    String razaoSocial
    Responsavel responsavel
    EmpresaMLF empresaMLF
}
