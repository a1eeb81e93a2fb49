/*
 * Stand-in for the outside text generator's field formats: only the one the records use.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated

enum EnumDataFormat {
    alfaNumeric
}
