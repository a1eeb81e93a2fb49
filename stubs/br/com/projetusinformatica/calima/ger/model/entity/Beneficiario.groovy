/*
 * Stand-in for the host program's beneficiary entity: only the properties the export reads.
 */
package br.com.projetusinformatica.calima.ger.model.entity

class Beneficiario {
    String cpf
    String nome
    Date dataNascimento
    ForCli forcli
}
