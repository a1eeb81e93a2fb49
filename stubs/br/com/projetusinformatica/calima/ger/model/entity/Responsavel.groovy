/*
 * Stand-in for the host program's responsible-person entity: only the properties the export reads.
 */
package br.com.projetusinformatica.calima.ger.model.entity

class Responsavel implements Serializable {
    String cpf
    String nome
    String telefone
}
