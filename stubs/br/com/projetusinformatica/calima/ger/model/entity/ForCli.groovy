/*
 * Stand-in for the host program's client entity, the holder of a beneficiary: only the CPF is read.
 */
package br.com.projetusinformatica.calima.ger.model.entity

class ForCli {
    String cpf
}
