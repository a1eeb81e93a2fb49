/*
 * Stand-in for the host program's fiscal-record side of a company: only the properties the export
 * reads.
 */
package br.com.projetusinformatica.calima.mlf.model.entity

import br.com.projetusinformatica.calima.ger.model.entity.Responsavel

class EmpresaMLF implements Serializable {
    Long id
    Responsavel responsavel
}
