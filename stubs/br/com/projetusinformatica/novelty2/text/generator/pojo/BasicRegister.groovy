/*
 * Stand-in for the outside text generator's marker for a record that becomes one line.
 */
package br.com.projetusinformatica.novelty2.text.generator.pojo

interface BasicRegister {
}
